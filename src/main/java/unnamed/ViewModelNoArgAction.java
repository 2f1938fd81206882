/*
 * Dispatches a() to one of three AddDeviceViewModel methods, chosen by kind, and always returns
 * q67.a afterwards. The receiver fixed at construction is the model acted on.
 */
package unnamed;

import com.zenrevan.lenscast.companion.ui.AddDeviceViewModel;

/**
 * A reference to a no-argument method of the add-device view model; kind picks it: 0 onTestClicked,
 * 1 onSaveClicked, 2 onTofuDeclined.
 */
public final class ViewModelNoArgAction extends FunctionReference implements gl2, im2 {
    public final byte kind;

    public ViewModelNoArgAction(int arity, Object receiver, Class owner, String name, String signature, int flags,
            byte kind) {
        super(arity, receiver, owner, name, signature, flags);
        this.kind = kind;
    }

    @Override
    public Object a() {
        AddDeviceViewModel model = (AddDeviceViewModel) this.receiver;
        switch (this.kind) {
            case 0: model.onTestClicked(); break;
            case 1: model.onSaveClicked(); break;
            case 2: model.onTofuDeclined(); break;
            // The constructor accepts a kind outside 0 to 2, so such a kind only fails when a()
            // runs.
            default: throw new IllegalStateException("Unknown action " + this.kind);
        }
        return q67.a;
    }
}
