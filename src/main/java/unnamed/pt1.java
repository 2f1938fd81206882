/*
 * c returns an eq0 that the implementing owner provides; the interface holds no state of its own.
 */
package unnamed;

/** An owner with its own default creation extras (HasDefaultViewModelProviderFactory); c() reads them. */
public interface pt1 {
    eq0 c();
}
