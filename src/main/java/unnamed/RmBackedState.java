/*
 * State object that only holds the resource manager it was built from.
 */
package unnamed;

public final class RmBackedState extends BaseState {
        public final ResourceManager source;

        public RmBackedState(ResourceManager source) { this.source = source; }
    }
