package unnamed;

import androidx.navigation.NavBackStackEntry;
import kotlin.jvm.functions.Function4;
import unnamed.ui.SettingsUi;

/**
 * The settings destinations' content: kind 0 the streaming settings ("settings" route), kind 1 the
 * app settings with the update check ("app-settings"). Both show this device's settings; with a
 * companion device argument both are that device's (of the app settings, those its settings API carries).
 */
public final class SettingsScreenLambda implements Function4<Object, Object, Object, Object, Object> {
    public final ob4 navController;
    public final Object appContext;
    public final Object context;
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
        boolean thisDevice = entry.getArguments() == null || entry.getArguments().getString("device") == null;
        if (thisDevice && this.kind == 0) {
            SettingsUi.SettingsRoute(entry, this.navController.controller, composer.composer, 0);
        } else if (thisDevice) {
            SettingsUi.AppSettingsRoute(entry, this.navController.controller, composer.composer, 0);
        } else if (this.kind == 0) {
            unnamed.ui.RemoteSettingsUi.RemoteSettingsRoute(entry, this.navController.controller, composer.composer, 0);
        } else {
            unnamed.ui.RemoteSettingsUi.RemoteAppSettingsRoute(entry, this.navController.controller, composer.composer, 0);
        }
        return q67.a;
    }
}
