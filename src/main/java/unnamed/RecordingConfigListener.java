/*
 * Forwards audio recording configuration changes to AudioCaptureSource, picking out the entry
 * whose session id equals the owner's AudioRecord session.
 */
package unnamed;

import android.media.AudioManager;
import android.media.AudioRecordingConfiguration;

import java.util.List;

public final class RecordingConfigListener extends AudioManager.AudioRecordingCallback {
    public final AudioCaptureSource owner;

    public RecordingConfigListener(AudioCaptureSource owner) {
        this.owner = owner;
    }

    public final void onRecordingConfigChanged(List configs) {
        // only the configuration of the owner's own recording session is forwarded
        for (AudioRecordingConfiguration configuration : (List<AudioRecordingConfiguration>) configs) {
            if (AudioRecordingApi.clientSessionId(configuration) == this.owner.audioRecord.getAudioSessionId()) {
                this.owner.updateClientState(ContentCaptureHelper.clientState(configuration));
                // Only the first matching entry is used; if no entry matches, no update is sent.
                break;
            }
        }
    }
}
