/*
 * Supplies the Compose vector icon the server status row draws while the server is running, taken
 * from the material icons library.
 */
package unnamed;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.WifiKt;
import androidx.compose.ui.graphics.vector.ImageVector;

/** The server status row's icon while the server runs: material's Filled.Wifi. */
public final class ServerIcons {
    private ServerIcons() {
    }

    public static ImageVector runningIcon() {
        return WifiKt.getWifi(Icons.Filled.INSTANCE);
    }
}
