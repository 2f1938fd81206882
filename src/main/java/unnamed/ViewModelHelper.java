/*
 * Holds a composition-local key whose default comes from LocalDefaultFactory kind 2, and reads the
 * current ViewModelOwner through it.
 */
package unnamed;

public abstract class ViewModelHelper {
    public static final LocalKey viewModelKey;

    static {
        LocalDefaultFactory routerKey = new LocalDefaultFactory((byte) 2);
        viewModelKey = new LocalKey(routerKey);
    }

    public static ViewModelOwner getViewModel(unnamed.Composer composer) {
        return (ViewModelOwner) composer.consume(viewModelKey);
    }
}
