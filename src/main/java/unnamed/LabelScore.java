/*
 * Holds an immutable detection result, and toString prints both fields in the data-class style,
 * for example LabelScore(label=cup, confidence=0.8).
 */
package unnamed;

/** One object the detector found: its class label and confidence (0..1). */
public final class LabelScore {
    public final String label;
    public final float confidence;

    public LabelScore(String label, float confidence) {
        this.label = label;
        this.confidence = confidence;
    }

    @Override
    public String toString() {
        return "LabelScore(label=" + label + ", confidence=" + confidence + ")";
    }
}
