/*
 * Records whether the saved-state registry is attached to its owner and holds the fields for
 * restoring state. performAttach may succeed once, and only while the owner's lifecycle is still
 * INITIALIZED; it notifies the registry, then adds a lifecycle observer.
 */
package unnamed;

import android.os.Bundle;

import java.util.LinkedHashMap;

/**
 * Attaches the saved-state registry to its owner's lifecycle.
 */
public final class np5 {
   public final SavedStateOwner owner;
   public final FileSystemWrapper registry;
   public final ConfigProvider components;
   public final LinkedHashMap providers;
   public boolean attached;
   public Bundle restoredState;
   public boolean restored;
   public boolean restoreAllowed;

   public np5(SavedStateOwner owner, FileSystemWrapper registry) {
      this.owner = owner;
      this.registry = registry;
      this.components = new ConfigProvider((byte)26);
      this.providers = new LinkedHashMap<>();
      this.restoreAllowed = true;
   }

   public final void performAttach() {
      pk3 lifecycleOwner = this.owner;
      // The lifecycle is checked first, so a late second call reports the initialization error
      // rather than the already-attached one.
      if (((androidx.lifecycle.a)lifecycleOwner.getLifecycle()).i == LifecycleState2.INITIALIZED) {
         if (!this.attached) {
            this.registry.onAttach();
            lifecycleOwner.getLifecycle().a(new CameraLifecycleObserver(this, (byte)3));
            // Set last, so a repeat call while still INITIALIZED fails with the already-attached
            // error.
            this.attached = true;
         } else {
            CoroutineErrors.stateError("SavedStateRegistry was already attached.");
         }
      } else {
         CoroutineErrors.stateError("Restarter must be created only during owner's initialization stage");
      }

   }
}
