/*
 * Creates one shared eq0 around CreationExtras.Empty when the class loads; the class itself has no
 * instances.
 */
package unnamed;

import androidx.lifecycle.viewmodel.CreationExtras;

/** The empty CreationExtras (b) as the screens read it. */
public final class cq0 {
    public static final eq0 b = new eq0(CreationExtras.Empty.INSTANCE);

    private cq0() {
    }
}
