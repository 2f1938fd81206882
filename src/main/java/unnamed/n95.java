/*
 * One function type whose meaning is fixed by kind. Kinds 8 and 9 need a WindowInsetsHolder
 * argument, kind 22 a LensDto, and kind 23 any Number. Kinds 22 and 23 return a Boolean.
 */
package unnamed;

import androidx.compose.foundation.layout.WindowInsetsHolder;

/**
 * The window insets a padding follows, as the camera screen picks them for z62.V: kind 8 the
 * navigation bars, kind 9 the status bars. Kinds 22 and 23 are the zoom stops' lens filters: a back
 * lens that reports its zoom ratio, and a ratio above zero.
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
            case 22:
                // True only for a lens whose isFront is false and whose zoomRatio is not null. A
                // back lens with no ratio gives false.
                return !((com.zenrevan.lenscast.streaming.model.LensDto) holder).isFront
                        && ((com.zenrevan.lenscast.streaming.model.LensDto) holder).zoomRatio != null;
            case 23:
                // Any Number is accepted: 0.5 passes, while 0 and negative values fail.
                return ((Number) holder).floatValue() > 0.0F;
            default:
                // An unknown kind throws only when b is called.
                throw new IllegalStateException("kind " + kind);
        }
    }
}
