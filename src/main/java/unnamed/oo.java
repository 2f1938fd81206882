package unnamed;

import unnamed.ui.DetectionEventsUi;

/** Text buttons as the settings, automation and capture screens call them. */
public final class oo {
    private oo() {
    }

    /** The detection events' clear button label. */
    public static final Object X = DetectionEventsUi.clearLabel;

    /**
     * TextButton(onClick, modifier, enabled, shape, colors, border, content): the screens give
     * onClick and content and leave the rest to their defaults.
     */
    public static void h(kotlin.jvm.functions.Function0 onClick, Object modifier, boolean enabled, Object shape, Object colors, Object border,
            Object content, qo2 composer, int changed, int defaults) {
        DetectionEventsUi.textButton(onClick, (kotlin.jvm.functions.Function3) content, composer.composer, 0);
    }
}
