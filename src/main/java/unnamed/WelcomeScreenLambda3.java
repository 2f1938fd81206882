/*
 * Composes one trust button per instance. invoke reads the kind and passes accept to
 * AddDeviceUi.trustButton. The click lambda calls the matching view model method, and the composer
 * unwrapped from the argument is passed along.
 */
package unnamed;

import com.zenrevan.lenscast.companion.ui.AddDeviceViewModel;
import kotlin.jvm.functions.Function2;
import unnamed.ui.AddDeviceUi;

/** The trust dialog's buttons: kind 0 Trust (the view model pins the certificate), 1 Cancel (it declines). */
public final class WelcomeScreenLambda3 implements Function2<Object, Object, Object> {
    public final AddDeviceViewModel model;
    public final byte kind;

    public WelcomeScreenLambda3(AddDeviceViewModel model, byte kind) {
        this.model = model;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        AddDeviceViewModel model = this.model;
        // Any kind other than 0 counts as decline, not only 1.
        boolean accept = this.kind == 0;
        AddDeviceUi.trustButton(accept, () -> {
            if (accept) {
                model.onTofuAccepted();
            } else {
                model.onTofuDeclined();
            }
            return kotlin.Unit.INSTANCE;
        }, ((qo2) composer).composer, 0);
        return q67.a;
    }
}
