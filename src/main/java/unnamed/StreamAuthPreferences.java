/*
 * Maps StreamAuthSettings to and from the DataStore preference keys. read turns a Preferences
 * snapshot into settings. write applies settings to a MutablePreferences. Both take Object and
 * cast, so a wrong argument type fails with ClassCastException.
 */
package unnamed;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;

import com.zenrevan.lenscast.data.StreamAuthSettings;

/**
 * The web login settings in the settings DataStore (the auth_* keys): read is SettingsMapper's
 * kind 12, write SettingsCodec's kind 8, each moved out of that merged class.
 */
public final class StreamAuthPreferences {
    private StreamAuthPreferences() {
    }

    public static StreamAuthSettings read(Object input) {
        Preferences preferences = (Preferences) input;
        // getClass() throws NullPointerException on a null input before any key is read.
        preferences.getClass();
        // A missing or non-TRUE enabled value reads as false.
        boolean enabled = Boolean.TRUE.equals(preferences.get(PrefKeys.AUTH_ENABLED));
        String storedUsername = (String) preferences.get(PrefKeys.AUTH_USERNAME);
        // Missing username, password hash and Digest HA1 ("token") become empty strings. The
        // viewer's username and hash ("hash" and "salt") stay null when absent.
        String username = storedUsername == null ? "" : storedUsername;
        String storedPassword = (String) preferences.get(PrefKeys.AUTH_PASSWORD_HASH);
        String password = storedPassword == null ? "" : storedPassword;
        // A missing digest reads as "", and write removes the key for "". Reading and writing back
        // therefore keeps the key absent.
        String storedToken = (String) preferences.get(PrefKeys.AUTH_RTSP_DIGEST_HA1);
        String token = storedToken != null ? storedToken : "";
        String hash = (String) preferences.get(PrefKeys.AUTH_VIEWER_USERNAME);
        String salt = (String) preferences.get(PrefKeys.AUTH_VIEWER_PASSWORD_HASH);
        return new StreamAuthSettings(enabled, username, password, token, hash, salt);
    }

    /**
     * The first argument is the mutable store and the second the settings; swapping them fails at
     * the casts.
     */
    public static void write(Object arg1, Object arg2) {
        // Writes the auth settings into the preference store.
        Preferences.Key<Object> viewerPasswordHashKey = PrefKeys.AUTH_VIEWER_PASSWORD_HASH;
        Preferences.Key<Object> viewerUsernameKey = PrefKeys.AUTH_VIEWER_USERNAME;
        Preferences.Key<Object> rtspDigestKey = PrefKeys.AUTH_RTSP_DIGEST_HA1;
        MutablePreferences store = (MutablePreferences) arg1;
        StreamAuthSettings auth = (StreamAuthSettings) arg2;
        String viewerPasswordHash = auth.viewerPasswordHash;
        String viewerUsername = auth.viewerUsername;
        String rtspDigestHa1 = auth.rtspDigestHa1;
        // enabled and username are always written, even when the username is empty.
        store.set(PrefKeys.AUTH_ENABLED, auth.enabled);
        store.set(PrefKeys.AUTH_USERNAME, auth.username);
        // An empty password hash leaves the stored one in place rather than clearing it.
        if (auth.passwordHash.length() > 0) {
            store.set(PrefKeys.AUTH_PASSWORD_HASH, auth.passwordHash);
        }
        // An empty RTSP digest removes the stored key instead of storing an empty value.
        if (rtspDigestHa1.length() > 0) {
            store.set(rtspDigestKey, rtspDigestHa1);
        } else {
            store.remove(rtspDigestKey);
        }
        // Viewer credentials are kept only as a pair. If either part is null or empty,
        // both keys are removed.
        if (viewerUsername == null || viewerUsername.length() == 0 || viewerPasswordHash == null || viewerPasswordHash.length() == 0) {
            store.remove(viewerUsernameKey);
            store.remove(viewerPasswordHashKey);
        } else {
            store.set(viewerUsernameKey, viewerUsername);
            store.set(viewerPasswordHashKey, viewerPasswordHash);
        }
    }
}
