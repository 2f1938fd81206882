/*
 * Five layout slot constants; $ENTRIES hands the values() array to gb1.
 */
package unnamed;

public enum g04 {
    TopBar,
    MainContent,
    Snackbar,
    Fab,
    BottomBar;

    private static final fb1 $ENTRIES = new gb1(values());
}
