/*
 * Holds no state and no behaviour, and its package-private constructor keeps other packages from
 * creating it.
 */
package unnamed;

/** Material3's ButtonDefaults as the capture screen names it (fx.a); its colours come from fx's methods. */
public final class o83 {
    o83() {
    }
}
