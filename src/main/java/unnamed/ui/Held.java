/*
 * Lets a wrapper hand Compose the value it stands for; unwrap passes anything that is not a Held,
 * null included, through unchanged.
 */
package unnamed.ui;

/**
 * A Compose value (measure policy, alignment, arrangement) under a screen's name for it, where
 * Java cannot implement the Compose type itself (its methods take inline-class values). The
 * helpers that hand it to Compose take held().
 */
public interface Held {
    Object held();

    /** The Compose value behind value, or value itself. */
    static Object unwrap(Object value) {
        return value instanceof Held ? ((Held) value).held() : value;
    }
}
