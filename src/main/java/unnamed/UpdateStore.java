/*
 * Has no fields or methods and its constructor does nothing, so every instance is the same as any
 * other.
 */
package unnamed;

/**
 * The app's update store (ServiceFactory case 10): its downloads live in the cache's "updates"
 * directory, which ServiceFactory creates before handing the store out. The update check and
 * download code that would read it is not in the tree.
 */
public final class UpdateStore {
    public UpdateStore() {
    }
}
