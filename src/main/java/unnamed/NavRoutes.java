/*
 * Holds the device query argument once, built from RootGraph.deviceArgument() when the class
 * loads, so every route shares one instance.
 */
package unnamed;

import unnamed.ui.RootGraph;

/** Route parts the navigation graph shares. */
public final class NavRoutes {
    /** The optional "device" query argument: the companion device a screen shows (null = this device). */
    public static final w94 deviceArgument = new w94(RootGraph.deviceArgument());

    private NavRoutes() {
    }
}
