package unnamed;

import android.content.Context;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.os.Build;

import com.zenrevan.lenscast.MainApplication;
import com.zenrevan.lenscast.R;
import com.zenrevan.lenscast.settings.SettingsViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Moved unchanged out of CaptureSettingsContent: a navigation host's restart (kind 2), whose host
 * o34 no file holds.
 */
public final class CaptureSettingsContent2 implements wl2 {
	public final byte kind;
	public final Object model, state, flow, flow1, flow2, secondary, extra, label;
	private final int flags;
	public CaptureSettingsContent2(ob4 navController, t34 modifierTarget, f70 startTarget, il2 composeFunction1, il2 composeFunction12, il2 composeFunction13, il2 composeFunction14, il2 composeFunction15, int flags) {
        this.kind = 2;
		this.model = navController;
		this.state = modifierTarget;
		this.flow = startTarget;
		this.flow1 = composeFunction1;
		this.secondary = composeFunction12;
		this.extra = composeFunction13;
		this.label = composeFunction14;
		this.flow2 = composeFunction15;
		this.flags = flags;
	}
	@Override
    public final Object invoke(Object obj, Object obj2) {
        final je0 emptyKey = u51.a;
        final q67 unit = q67.a;
        switch (this.kind) {
            default:
                ((Integer) obj2).getClass();
                o34.b((ob4) this.model, (t34) this.state, (f70) this.flow, (il2) this.flow1, (il2) this.secondary, (il2) this.extra, (il2) this.label, (il2) this.flow2, (qo2) obj, rv3.z(this.flags | 1));
                return unit;
        }
    }
}
