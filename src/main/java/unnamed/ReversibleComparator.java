/*
 * Base comparator whose toReversed wraps it in a ReversedComparator; the int constructor ignores
 * its argument.
 */
package unnamed;

import java.util.Comparator;

public abstract class ReversibleComparator implements Comparator {
    public ReversibleComparator() {
    }

    public ReversibleComparator toReversed() {
        return new ReversedComparator(this);
    }

    public ReversibleComparator(int dummy) {
        this();
    }
}
