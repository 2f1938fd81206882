package unnamed;

import unnamed.ui.RootContent;

/** The app's root composable content, as MainActivity's content (DispatchLambda kind 8) hands it to AppTheme. */
public final class zs3 {
    private zs3() {
    }

    public static final e41 mainContent = new e41(-1203405546, false, new RootContent());
}
