/*
 * Two-argument callback that casts the first argument to qo2 and calls a CloseUtils method with
 * the view model, that composer and rv3.z(1). kind selects which method, and the result is always
 * q67.a.
 */
package unnamed;

import com.zenrevan.lenscast.settings.SettingsViewModel;

public final class SettingsAction implements wl2 {
    public final SettingsViewModel viewModel;
    public final byte kind;

    public SettingsAction(SettingsViewModel viewModel, int changed, byte kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        byte kind = this.kind;
        q67 result = q67.a;
        SettingsViewModel viewModel = this.viewModel;
        qo2 composer = (qo2) o;
        ((Integer) o2).getClass();

        // kind 0 calls CloseUtils.k. Any other value calls CloseUtils.d.
        switch (kind) {
            case 0: {
                CloseUtils.k(viewModel, composer, rv3.z(1));
                return result;
            }

            default: {
                CloseUtils.d(viewModel, composer, rv3.z(1));
                return result;
            }
        }
    }
}
