/*
 * An immutable pair made of a label and a count.
 */
package unnamed;

public final class LabeledCount extends CaptureUtils {
    public final int count;
    public final String label;

    public LabeledCount(String label, int count) {
        this.label = label;
        this.count = count;
    }
}
