package unnamed;

import com.zenrevan.lenscast.R;

/**
 * A part of the camera screen (CameraScreenKt) that nothing calls yet, moved here unchanged: the
 * stream-kind chip reads a StreamKind with a protocol and a status, which the tree's StreamKind
 * (the enum of the two servers) does not hold.
 */
public final class CameraScreenKt2 {
    private CameraScreenKt2() {
    }

    /**
     * This is one chip for a stream kind. Its label follows the protocol and its color follows the
     * ordinal of kind.status.
     */
    public static final void StreamKindChip(StreamKind kind, xy1 icon, in1 onClick, yj0 composer, int changed) {
        composer.Y(1166755177);
        int dirty = changed | (composer.f(kind) ? 4 : 2) | (composer.f(icon) ? 32 : 16) | (composer.h(onClick) ? 256 : 128);
        int notChanged = 0;
        if (composer.O(dirty & 1, (dirty & 0x93) != 146)) {
            StreamProtocol protocol = kind.protocol;
            int labelRes;
            switch (protocol) {
                case WEB:
                    labelRes = R.string.camera_stream_kind_web;
                    break;
                case RTSP:
                    labelRes = R.string.camera_stream_kind_rtsp;
                    break;
                default:
                    on0.f();
                    return;
            }
            String label = t53.v(labelRes, composer);
            tr2 modifier = tc4.f(qr2.b, 52.0F);
            StreamStatus status = kind.status;
            // Ordinal 0 uses sf0.i. 1 uses dimColor as is, and 2 passes dimColor through pf0.b
            // with 0.45. Any other ordinal, like any protocol other than WEB or RTSP, ends the
            // pass through on0.f() without the restart hook.
            int statusIndex = status.ordinal();
            long color;
            switch (statusIndex) {
                case 0:
                    color = sf0.i;
                    break;
                default:
                    color = CameraScreenKt.dimColor;
                    switch (statusIndex) {
                        case 1:
                            break;
                        case 2:
                            color = pf0.b(color, 0.45F);
                            break;
                        default:
                            on0.f();
                            return;
                    }
                    break;
            }
            yv3 shape = zv3.a;
            // The first test checks that kind's slot reads exactly 4 and the second that onClick's
            // slot reads 256, their "changed" values. jc is rebuilt only then, or when the slot
            // holds the tj0.a sentinel.
            int invalid = ((dirty & 0xe) == 4 ? 1 : 0) | ((dirty & 0x380) == 256 ? 1 : notChanged);
            Object remembered = composer.L();
            if (invalid != 0 || remembered == tj0.a) {
                remembered = new jc(kind, onClick, (byte) 10);
                composer.g0(remembered);
            }
            cr4.c((in1) remembered, modifier, false, shape, color, 0L, 0.0F, null, null,
                    z62.N(88976062, new ta0(kind, label, icon, (byte) 4), composer), composer, 48, 996);
        } else {
            composer.R();
        }
        so3 scope = composer.r();
        if (scope != null) {
            scope.d = new ta0(kind, icon, onClick, changed, (byte) 5);
        }
    }
}
