/*
 * Shows a short Android toast for a CompanionError handed to showErrorToast, choosing its text
 * from six strings fixed at construction. The error's messageRes is matched against five known
 * string resource ids, and every other id falls back to defaultMessage. The error arrives as a
 * plain Object and is cast, and the continuation argument is never read.
 */
package unnamed;

import android.content.Context;
import android.widget.Toast;

import com.zenrevan.lenscast.R;

public final class CompanionErrorToaster implements Emitter {
    public final Context context;
    public final String forbiddenMessage;
    public final String authMessage;
    public final String audioMessage;
    public final String talkbackMessage;
    public final String loginMessage;
    public final String defaultMessage;

    public CompanionErrorToaster(Context context, String forbiddenMessage,
                                 String authMessage, String audioMessage,
                                 String talkbackMessage, String loginMessage,
                                 String defaultMessage) {
        this.context = context;
        this.forbiddenMessage = forbiddenMessage;
        this.authMessage = authMessage;
        this.audioMessage = audioMessage;
        this.talkbackMessage = talkbackMessage;
        this.loginMessage = loginMessage;
        this.defaultMessage = defaultMessage;
    }

    @Override
    public final Object showErrorToast(Object obj, Continuation continuation) {
        CompanionError error = (CompanionError) obj;
        if (error != null) {
            int messageRes = error.messageRes;
            // Ids are tested in a fixed order; for example companion_live_audio_failed yields
            // audioMessage, while an id outside the chain yields defaultMessage.
            String message = messageRes == R.string.companion_live_forbidden ? forbiddenMessage
                    : messageRes == R.string.companion_live_control_auth ? authMessage
                    : messageRes == R.string.companion_live_audio_failed ? audioMessage
                    : messageRes == R.string.companion_live_talkback_failed ? talkbackMessage
                    : messageRes == R.string.companion_live_talkback_needs_login ? loginMessage : defaultMessage;
            // Duration 0 is Toast.LENGTH_SHORT; after showing it the method returns Unit.INSTANCE.
            Toast.makeText(context, message, 0).show();
            return Unit.INSTANCE;
        }
        // A null error shows no toast and goes to Errors.fail; the method then returns null
        // instead of Unit.
        Errors.fail();
        return null;
    }
}
