/*
 * Bundles the graph factory, the two adapters and a lazy creation result for a camera graph, with
 * equality based only on the two adapters.
 */
package unnamed;

/**
 * Encapsulates information about necessary objects to be used with a [CameraGraph].
 */
public final class UseCaseCameraConfig {

   public final LazyValue lazyCreationResult;
   public final ComposeFunction1 cameraGraphFactory;
   public final SessionConfigAdapter sessionConfigAdapter;
   public final GraphStateAdapter graphStateToCameraStateAdapter;

   public UseCaseCameraConfig(ComposeFunction1 cameraGraphFactory, GraphStateAdapter graphStateToCameraStateAdapter, SessionConfigAdapter sessionConfigAdapter, LazyValue lazyCreationResult) {
      // Throws NullPointerException at construction when the factory is null.
      cameraGraphFactory.getClass();
      this.cameraGraphFactory = cameraGraphFactory;
      this.graphStateToCameraStateAdapter = graphStateToCameraStateAdapter;
      this.sessionConfigAdapter = sessionConfigAdapter;
      this.lazyCreationResult = lazyCreationResult;
   }

   @Override
   public final boolean equals(Object other) {
      Class otherClass;
      if (this == other) {
         return true;
      }
      if (other != null) {
         otherClass = other.getClass();
      } else {
         otherClass = null;
      }
      if (!UseCaseCameraConfig.class.equals(otherClass)) {
         return false;
      }
      UseCaseCameraConfig config = (UseCaseCameraConfig)other;
      // The adapters are compared by reference, and cameraGraphFactory and lazyCreationResult are
      // ignored, so two configs with different factories can be equal.
      if (this.sessionConfigAdapter != config.sessionConfigAdapter) {
         return false;
      } else {
         return this.graphStateToCameraStateAdapter == config.graphStateToCameraStateAdapter;
      }
   }

   @Override
   public final int hashCode() {
      // Hashes the same two fields that equality uses, which keeps it consistent with equals; both
      // adapters must be non-null here.
      return (this.sessionConfigAdapter.hashCode() * 31 + this.graphStateToCameraStateAdapter.hashCode()) * 31;
   }

   @Override
   public final String toString() {
      // The sessionProcessor entry is a fixed literal null.
      return "UseCaseCameraConfig(cameraGraphFactory=" + this.cameraGraphFactory + ", graphStateToCameraStateAdapter=" + this.graphStateToCameraStateAdapter + ", sessionConfigAdapter=" + this.sessionConfigAdapter + ", sessionProcessor=null, lazyCreationResult=" + this.lazyCreationResult + ")";
   }
}
