package unnamed;

import androidx.compose.foundation.layout.WindowInsetsHolder;

/**
 * The window insets a padding follows, as the camera screen picks them for z62.V: kind 8 the
 * navigation bars, kind 9 the status bars.
 */
public final class n95 implements kn1 {
    public final int kind;

    public n95(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object b(Object holder) {
        switch (kind) {
            case 8:
                return ((WindowInsetsHolder) holder).getNavigationBars();
            case 9:
                return ((WindowInsetsHolder) holder).getStatusBars();
            default:
                throw new IllegalStateException("kind " + kind);
        }
    }
}
