package unnamed;

import com.zenrevan.lenscast.companion.model.DiscoveredService;
import com.zenrevan.lenscast.companion.ui.AddDeviceMode;
import com.zenrevan.lenscast.companion.ui.AddDeviceViewModel;

/**
 * A reference to a one-argument method of the add-device view model (name and JVM signature as
 * Kotlin's function references keep them), as the add-device form holds its callbacks. kind picks
 * the method, with the numbers of ViewModelActionDispatcher's add-device kinds (that merged class,
 * not built, holds the same edits inline): 1 onFingerprintChange, 2 onAuthKindChange,
 * 3 onTokenChange, 4 onUsernameChange, 5 onPasswordChange, 6 onModeChanged, 7 onQrDecoded,
 * 8 onDiscoveredTap, 9 onNameChange, 10 onHostChange, 11 onPortChange, 12 onUseTlsChange.
 */
public final class AddDeviceFormAction extends FunctionReference implements il2, im2 {
    public final byte kind;

    public AddDeviceFormAction(int arity, Object receiver, Class owner, String name, String signature, int flags,
            byte kind) {
        super(arity, receiver, owner, name, signature, flags);
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        AddDeviceViewModel model = (AddDeviceViewModel) this.receiver;
        switch (this.kind) {
            case 1: model.onFingerprintChange((String) value); break;
            case 2: model.onAuthKindChange((CredentialType) value); break;
            case 3: model.onTokenChange((String) value); break;
            case 4: model.onUsernameChange((String) value); break;
            case 5: model.onPasswordChange((String) value); break;
            case 6: model.onModeChanged((AddDeviceMode) value); break;
            case 7: model.onQrDecoded((String) value); break;
            case 8: model.onDiscoveredTap((DiscoveredService) value); break;
            case 9: model.onNameChange((String) value); break;
            case 10: model.onHostChange((String) value); break;
            case 11: model.onPortChange((String) value); break;
            case 12: model.onUseTlsChange((Boolean) value); break;
            default: throw new IllegalStateException("Unknown action " + this.kind);
        }
        return q67.a;
    }
}
