/*
 * Boxes a Compose alignment untyped behind Held; held() returns it unchanged, and only code in
 * this package can construct one.
 */
package unnamed;

import unnamed.ui.Held;

/** An Alignment (two-dimensional, or horizontal for a column), as a capture card's content types it. */
public final class AlignmentSpec implements Held {
    public final Object value;

    AlignmentSpec(Object value) {
        this.value = value;
    }

    @Override
    public Object held() {
        return value;
    }
}
