/*
 * Stores the arguments of one call to o34.b and replays that call each time invoke runs. The
 * constructor keeps a navigation controller, two targets, five Function1 values and the flags.
 * invoke casts its first argument to qo2 and checks that the second is an Integer. It then passes
 * everything back in constructor order, with the flags ORed with 1 and given to rv3.z.
 */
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
import kotlin.jvm.functions.Function1;

/**
 * Moved unchanged out of CaptureSettingsContent: a navigation host's restart (kind 2), whose host
 * o34 no file holds.
 */
public final class CaptureSettingsContent2 implements wl2 {
	public final byte kind;
	public final Object model, state, flow, flow1, flow2, secondary, extra, label;
	private final int flags;
	public CaptureSettingsContent2(ob4 navController, t34 modifierTarget, f70 startTarget, Function1 composeFunction1, Function1 composeFunction12, Function1 composeFunction13, Function1 composeFunction14, Function1 composeFunction15, int flags) {
        // Always 2. invoke has only a default branch and never reads it.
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
                // composeFunction15 is kept in flow2 but still goes last, as in the constructor.
                o34.b((ob4) this.model, (t34) this.state, (f70) this.flow, (Function1) this.flow1, (Function1) this.secondary, (Function1) this.extra, (Function1) this.label, (Function1) this.flow2, (qo2) obj, rv3.z(this.flags | 1));
                return unit;
        }
    }
}
