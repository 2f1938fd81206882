/*
 * Base for interaction handlers: by default it has no target and accepts every event in any
 * context.
 */
package unnamed;

public abstract class AbstractInteractionHandler {
    static {
        // Loading the class reads these two statics and builds a preview-stage channel.
        Object defaults = DefaultsRegistry.instance;
        Object channel = ReleaseChannel.current;
        new ReleaseChannel(ReleaseStage.PREVIEW);
    }

    public InteractionTarget getTarget() {
        return null;
    }

    public boolean accepts(InteractionEvent request, InteractionContext context) {
        return true;
    }
}
