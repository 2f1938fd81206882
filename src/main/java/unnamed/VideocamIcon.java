/*
 * A static holder that cannot be instantiated; cached is null until first assigned.
 */
package unnamed;

import androidx.compose.ui.graphics.vector.ImageVector;

/** The device card's Outlined.Videocam icon, built on its first composition and kept here. */
public final class VideocamIcon {
    public static ImageVector cached;

    private VideocamIcon() {
    }
}
