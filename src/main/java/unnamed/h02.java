/*
 * Wraps a ProvidableCompositionLocal so screens can pass it around as a Held value. held() returns
 * the local itself, and provides() builds the ProvidedValue that a CompositionLocalProvider call
 * takes.
 */
package unnamed;

import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.ProvidedValue;
import unnamed.ui.Held;

/** A composition local (the app theme's, ru3.b) as the settings, automation and capture screens type it. */
public final class h02 implements Held {
    public final ProvidableCompositionLocal local;

    public h02(ProvidableCompositionLocal local) {
        this.local = local;
    }

    @Override
    public Object held() {
        return local;
    }

    @SuppressWarnings("unchecked")
    public ProvidedValue provides(Object value) {
        return local.provides(value);
    }
}
