/*
 * Composable content lambda that draws one fixed piece of UI chosen by the kind byte: a text label
 * from a string resource, a back-arrow icon, or nothing. invoke reads the change bits and skips
 * drawing when the composer check fails. Otherwise it dispatches on kind, and most branches go
 * through the shared label helper.
 */
package unnamed;

import com.zenrevan.lenscast.R;

public final class ResourceLabelContent implements SuspendFunction2 {
    // Selects which label or icon this instance draws.
    public final byte kind;

    public ResourceLabelContent(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composable, Object changed) {
        qo2 composer = (qo2)composable;
        // The second argument is unboxed as an Integer. Bit 0, and whether the low two bits differ
        // from 2, are passed to composer.S; when it returns false only composer.V runs and nothing
        // is drawn.
        int dirty = (Integer)changed;
        if(!composer.S(dirty & 1, (dirty & 3) != 2)) {
            composer.V();
        }
        else {
            switch(this.kind) {
                case 0: {
                    // Kinds 0 to 4 draw the companion authentication labels: the token and basic
                    // auth kinds, then token, username and password.
                    label(R.string.companion_auth_kind_token, composer);
                    break;
                }
                case 1: {
                    label(R.string.companion_auth_kind_basic, composer);
                    break;
                }
                case 2: {
                    label(R.string.companion_token, composer);
                    break;
                }
                case 3: {
                    label(R.string.companion_username, composer);
                    break;
                }
                case 4: {
                    label(R.string.companion_password, composer);
                    break;
                }
                case 5:
                case 6:
                case 7:
                case 8:
                case 9:
                case 10:
                case 11:
                case 12: {
                    // These variants draw nothing.
                    break;
                }
                case 13: {
                    // Kinds 13 to 28 draw settings labels and hints, except 15, which draws a
                    // back-arrow icon.
                    label(R.string.settings_app_title, composer);
                    break;
                }
                case 14: {
                    label(R.string.settings_username, composer);
                    break;
                }
                case 15: {
                    // The icon's description text comes from the nav_back string, resolved through
                    // the same composer as the labels.
                    IconView.show(NavIcons.backArrow(), FlowBuilder.resolveString(R.string.nav_back, composer), null, 0L, composer, 0, 12);
                    break;
                }
                case 16: {
                    label(R.string.settings_password, composer);
                    break;
                }
                case 17: {
                    label(R.string.settings_password_hint, composer);
                    break;
                }
                case 18: {
                    label(R.string.settings_streaming_port, composer);
                    break;
                }
                case 19: {
                    label(R.string.settings_rtsp_port, composer);
                    break;
                }
                case 20: {
                    label(R.string.settings_rtmp_push_url, composer);
                    break;
                }
                case 21: {
                    label(R.string.settings_rtmp_url_hint, composer);
                    break;
                }
                case 22: {
                    label(R.string.settings_whip_url, composer);
                    break;
                }
                case 23: {
                    label(R.string.settings_whip_url_hint, composer);
                    break;
                }
                case 24: {
                    label(R.string.settings_whip_token, composer);
                    break;
                }
                case 25: {
                    label(R.string.settings_whip_stun, composer);
                    break;
                }
                case 26: {
                    label(R.string.settings_whip_stun_hint, composer);
                    break;
                }
                case 27: {
                    label(R.string.settings_srt_url, composer);
                    break;
                }
                case 28: {
                    label(R.string.settings_srt_url_hint, composer);
                    break;
                }
                default: {
                    // Any kind above 28, and any negative byte, falls through to the automation
                    // title.
                    label(R.string.automation_title, composer);
                    break;
                }
            }
        }

        // The fixed q67.a value is returned whichever branch ran, including the skipped path.
        return q67.a;
    }

    private static void label(int resId, qo2 composer) {
        // Resolves the resource to a string with the current composer and passes it to
        // SettingsApplier.text, with the other styling arguments left null, zero or false.
        SettingsApplier.text(FlowBuilder.resolveString(resId, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 0x3FFFE);
    }
}
