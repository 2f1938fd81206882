/*
 * Acts as the content of the settings destinations. On each composition it reads the back stack
 * entry's arguments. Without a device argument it shows this device's settings screen, with
 * callbacks that pop the back stack or navigate to detection-settings. With one, it shows a
 * companion device's remote settings route chosen by kind.
 */
package unnamed;

import androidx.navigation.NavBackStackEntry;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;

/**
 * The settings destinations' content: kind 0 the "settings" route, kind 1 "app-settings". For this
 * device both show the settings screen (streaming, the app settings and the update
 * check); with a companion device argument, kind 0 that device's streaming settings and kind 1 its
 * app settings (those its settings API carries).
 */
public final class SettingsScreenLambda implements Function4<Object, Object, Object, Object, Object> {
    public final ob4 navController;
    public final Object appContext;
    public final Object context;
    /**
     * This only matters when a device argument is present: 0 selects the remote streaming
     * settings, and any other value the remote app settings.
     */
    public final byte kind;

    public SettingsScreenLambda(ob4 navController, Object appContext, Object context, byte kind) {
        this.navController = navController;
        this.appContext = appContext;
        this.context = context;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object entryArg, Object composerArg, Object changedArg) {
        qo2 composer = (qo2) composerArg;
        NavBackStackEntry entry = (NavBackStackEntry) entryArg;
        // No arguments bundle, or one without a "device" string, means this device whatever the
        // kind.
        boolean thisDevice = entry.getArguments() == null || entry.getArguments().getString("device") == null;
        if (thisDevice) {
            // The settings screen holds both: back pops it, its Detection row opens the detection settings.
            Function0<Object> onBack = () -> this.navController.controller.popBackStack();
            Function0<Object> onOpen = () -> {
                this.navController.controller.navigate("detection-settings");
                return q67.a;
            };
            // changed is 0 here; only SettingsScreenRestart sets its low bit.
            SettingsScreen.settingsScreen(onBack, onOpen, (UiComposer) Composer.of(composer.composer), 0);
        } else if (this.kind == 0) {
            unnamed.ui.RemoteSettingsUi.RemoteSettingsRoute(entry, this.navController.controller, composer.composer, 0);
        } else {
            unnamed.ui.RemoteSettingsUi.RemoteAppSettingsRoute(entry, this.navController.controller, composer.composer, 0);
        }
        return q67.a;
    }
}
