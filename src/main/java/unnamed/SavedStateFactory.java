/*
 * Implements ViewModelFactory with a constructor that accepts a StateSource but keeps no reference
 * to it.
 */
package unnamed;

public final class SavedStateFactory implements ViewModelFactory {
    public SavedStateFactory(StateSource handle) {
    }
}
