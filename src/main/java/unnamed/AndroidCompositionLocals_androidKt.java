/*
 * Wraps Compose's LocalContext composition local once, at class load, in an l61 held in the static
 * field b.
 */
package unnamed;

/** The Android composition locals as the screens read them: b is LocalContext. */
public final class AndroidCompositionLocals_androidKt {
    public static final l61 b = new l61(androidx.compose.ui.platform.AndroidCompositionLocals_androidKt.getLocalContext());

    private AndroidCompositionLocals_androidKt() {
    }
}
