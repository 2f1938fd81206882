/*
 * Keeps a NavHostController in a final field so the form can pass it around under one type.
 */
package unnamed;

import androidx.navigation.NavHostController;

/** The navigation controller as the add-device form names it. */
public final class jt3 {
    public final NavHostController controller;

    public jt3(NavHostController controller) {
        this.controller = controller;
    }
}
