/*
 * Gives Compose alignments and node setters the names the rule editor and camera screen use. Every
 * later constant only aliases an earlier one, so each pair names the same object.
 */
package unnamed;

import androidx.compose.ui.Alignment;
import unnamed.ui.Held;

/** The alignments and layout-node setters as the rule editor's screen and cards name them. */
public final class ContentKeys {
    /** Alignment.Start: bias -1. */
    public static final HorizontalBias START = new HorizontalBias(-1.0f);
    /** Alignment.CenterVertically. */
    public static final VerticalBias CENTER = () -> Alignment.Companion.getCenterVertically();
    /**
     * Same instance as CENTER, not a new lambda.
     */
    public static final VerticalBias CENTER_VERTICALLY = CENTER;
    /** Alignment.Top. */
    public static final VerticalBias TOP = () -> Alignment.Companion.getTop();
    /**
     * Each setter is read from UiDefaults once, when this class is initialised.
     */
    public static final NodeUpdater SET_MEASURE_POLICY = UiDefaults.setMeasurePolicy;
    public static final NodeUpdater SET_LOCALS = UiDefaults.setLocalMap;
    /**
     * SET_LOCALS and SET_LOCAL_MAP both read UiDefaults.setLocalMap.
     */
    public static final NodeUpdater SET_LOCAL_MAP = UiDefaults.setLocalMap;
    public static final NodeUpdater SET_KEY_HASH = UiDefaults.setCompositeKeyHash;
    /**
     * Both key-hash names read UiDefaults.setCompositeKeyHash.
     */
    public static final NodeUpdater SET_COMPOSITE_KEY_HASH = UiDefaults.setCompositeKeyHash;
    public static final NodeUpdater SET_MODIFIER = UiDefaults.setModifier;
    /** The same, as the camera screen's server status rows name them. */
    public static final VerticalBias centerAlignment = CENTER;
    /**
     * Aliases START, so its bias is also -1.
     */
    public static final HorizontalBias startAlignment = START;
    public static final NodeUpdater measurePolicySetter = SET_MEASURE_POLICY;
    public static final NodeUpdater localsSetter = SET_LOCALS;
    public static final NodeUpdater keyHashSetter = SET_KEY_HASH;
    public static final NodeUpdater modifierSetter = SET_MODIFIER;

    private ContentKeys() {
    }
}
