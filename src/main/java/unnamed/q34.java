/*
 * i is the one instance, built when the class loads around Modifier.Companion. The private
 * constructor keeps it the only one.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import unnamed.ui.ModifierView;

/** The empty Modifier (Modifier.Companion) as the settings, automation and capture screens read it. */
public final class q34 extends ModifierView {
    public static final q34 i = new q34();

    private q34() {
        super(Modifier.Companion);
    }
}
