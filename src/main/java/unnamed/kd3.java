/*
 * Holds one qt1, created once when the class loads, around the constructor function Compose uses
 * to create layout nodes.
 */
package unnamed;

import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.functions.Function0;

/** The layout node factory (ComposeUiNode.Constructor) the settings, automation and capture screens create their nodes with. */
public final class kd3 {
    private kd3() {
    }

    public static final qt1 Y0 = new qt1(ComposeUiNode.Companion.getConstructor());
}
