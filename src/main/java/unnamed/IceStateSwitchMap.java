/*
 * Lookup table that turns a PeerConnection.IceConnectionState ordinal into a fixed case number,
 * from NEW as 1 through CLOSED as 7. It is built once when the class loads, so a switch can index
 * it with state.ordinal().
 */
package unnamed;

import org.webrtc.PeerConnection;

public abstract class IceStateSwitchMap {
    public static final int[] $SwitchMap$org$webrtc$PeerConnection$IceConnectionState;

    static {
        int[] iArr = new int[PeerConnection.IceConnectionState.values().length];
        // Each store sits in its own try, so a constant missing from the runtime enum raises
        // NoSuchFieldError only for that slot, which keeps its default 0. Sizing the array by
        // values().length covers every ordinal.
        try {
            iArr[PeerConnection.IceConnectionState.NEW.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            iArr[PeerConnection.IceConnectionState.CHECKING.ordinal()] = 2;
        } catch (NoSuchFieldError ignored2) {
        }
        try {
            iArr[PeerConnection.IceConnectionState.CONNECTED.ordinal()] = 3;
        } catch (NoSuchFieldError ignored3) {
        }
        try {
            iArr[PeerConnection.IceConnectionState.COMPLETED.ordinal()] = 4;
        } catch (NoSuchFieldError ignored4) {
        }
        try {
            iArr[PeerConnection.IceConnectionState.DISCONNECTED.ordinal()] = 5;
        } catch (NoSuchFieldError ignored5) {
        }
        try {
            iArr[PeerConnection.IceConnectionState.FAILED.ordinal()] = 6;
        } catch (NoSuchFieldError ignored6) {
        }
        try {
            iArr[PeerConnection.IceConnectionState.CLOSED.ordinal()] = 7;
        } catch (NoSuchFieldError ignored7) {
        }
        $SwitchMap$org$webrtc$PeerConnection$IceConnectionState = iArr;
    }
}
