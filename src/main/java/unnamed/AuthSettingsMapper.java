/*
 * Builds the next StreamAuthSettings from the current settings and an incoming auth config, and
 * rejects bad combinations with AuthValidationException. Besides returning the new settings,
 * invoke writes three BooleanRef outputs for the caller to read afterwards: whether viewer
 * credentials changed, whether the main credentials changed, and whether authentication went from
 * on to off.
 */
package unnamed;

import com.zenrevan.lenscast.data.StreamAuthSettings;
import com.zenrevan.lenscast.streaming.web.AuthWebHandler$AuthConfigDto;

public final class AuthSettingsMapper implements ComposeFunction1 {
    public final AuthWebHandler$AuthConfigDto config;
    public final BooleanRef viewerEnabledFlag;
    public final String username;
    public final String viewerUsername;
    public final String defaultUsername;
    public final String defaultPassword;
    public final BooleanRef usernameChangedFlag;
    public final BooleanRef authEnabledFlag;

    public AuthSettingsMapper(AuthWebHandler$AuthConfigDto config, String username, BooleanRef viewerEnabledFlag, String viewerUsername, String defaultUsername, String defaultPassword, BooleanRef usernameChangedFlag, BooleanRef authEnabledFlag) {
        this.config = config;
        this.username = username;
        this.viewerEnabledFlag = viewerEnabledFlag;
        this.viewerUsername = viewerUsername;
        this.defaultUsername = defaultUsername;
        this.defaultPassword = defaultPassword;
        this.usernameChangedFlag = usernameChangedFlag;
        this.authEnabledFlag = authEnabledFlag;
    }

    @Override // unnamed.ComposeFunction1
    public final Object invoke(Object obj) {
        String viewerPasswordValue;
        StreamAuthSettings current = (StreamAuthSettings) obj;
        current.getClass();
        String passwordSalt = current.rtspDigestHa1;
        String passwordHash = current.passwordHash;
        String currentUsername = current.username;
        AuthWebHandler$AuthConfigDto config = this.config;
        boolean enabled = config.enabled;
        String newViewerPassword = config.viewerPassword;
        String newViewerUsername = config.viewerUsername;
        Boolean viewerEnabled = config.viewerEnabled;
        String newPassword = config.password;
        String username = this.username;
        // Enabling needs a username plus either a new password or an existing hash; e.g. enabled
        // with username "cam", an empty new password and an empty stored hash throws.
        if (enabled && (username.length() == 0 || (newPassword.length() == 0 && passwordHash.length() == 0))) {
            throw new AuthValidationException("Username and password are required to enable authentication");
        }
        // A renamed user with no new password is rejected only when a non-blank rtspDigestHa1 is
        // stored.
        if (enabled && !Equality.areEqual(username, currentUsername) && newPassword.length() == 0 && !StringUtils.isBlank(passwordSalt)) {
            throw new AuthValidationException("Password is required when changing the username");
        }
        String resultViewerUsername = current.viewerUsername;
        String currentViewerUsername = resultViewerUsername == null ? "" : resultViewerUsername;
        String resultViewerPassword = current.viewerPasswordHash;
        String currentViewerPassword = resultViewerPassword == null ? "" : resultViewerPassword;
        // The viewer block runs only when the config touches viewer settings; otherwise the
        // current viewer username and hash pass through unchanged, including null.
        if (viewerEnabled != null || newViewerUsername != null || newViewerPassword.length() > 0) {
            boolean disabled = Equality.areEqual(viewerEnabled, Boolean.FALSE);
            BooleanRef booleanRef = this.viewerEnabledFlag;
            // Turning the viewer off clears both values and reports a change only if some viewer
            // credential existed before.
            if (disabled) {
                booleanRef.value = currentViewerUsername.length() > 0 || currentViewerPassword.length() > 0;
                resultViewerUsername = null;
                resultViewerPassword = null;
            } else {
                if (newViewerUsername != null) {
                    // A blank or whitespace-only new viewer name falls back to the current one, so
                    // " " keeps the stored name.
                    String trimmed = StringUtils.trimmed(newViewerUsername).toString();
                    viewerPasswordValue = currentViewerPassword;
                    if (trimmed != null) {
                        if (trimmed.length() <= 0) {
                            trimmed = null;
                        }
                        resultViewerUsername = trimmed;
                        if (trimmed == null) {
                            resultViewerUsername = currentViewerUsername;
                        }
                    } else {
                        resultViewerUsername = currentViewerUsername;
                    }
                } else {
                    viewerPasswordValue = currentViewerPassword;
                    resultViewerUsername = currentViewerUsername;
                }
                // The viewerUsername field, when non-null, replaces the stored viewer password
                // hash as the value written back.
                String replacement = this.viewerUsername;
                if (replacement != null) {
                    viewerPasswordValue = replacement;
                }
                if (resultViewerUsername.length() == 0 || viewerPasswordValue.length() == 0) {
                    throw new AuthValidationException("Viewer username and password are required");
                }
                // A viewer change is reported when a new viewer password was sent or the trimmed
                // name differs from the stored one.
                booleanRef.value = newViewerPassword.length() > 0 || !resultViewerUsername.equals(currentViewerUsername);
                resultViewerPassword = viewerPasswordValue;
            }
        }
        // Without a supplied value the stored password hash is kept.
        String password = this.defaultUsername;
        if (password == null) {
            password = passwordHash;
        }
        String replacementSalt = this.defaultPassword;
        // The supplied defaultPassword wins; otherwise the stored rtspDigestHa1 is kept when auth
        // stays enabled or the username is unchanged, and it becomes empty when auth is disabled
        // under a new username.
        String salt = replacementSalt == null ? (enabled || Equality.areEqual(username, currentUsername)) ? passwordSalt : "" : replacementSalt;
        StreamAuthSettings updated = new StreamAuthSettings(enabled, username, password, salt, resultViewerUsername, resultViewerPassword);
        boolean credentialsChanged = true;
        BooleanRef booleanRef2 = this.usernameChangedFlag;
        // Credentials count as unchanged only when no new password was given and the username
        // matches; e.g. the same name with an empty password gives false.
        if (newPassword.length() <= 0 && Equality.areEqual(username, currentUsername)) {
            credentialsChanged = false;
        }
        booleanRef2.value = credentialsChanged;
        // True only for an enabled-to-disabled transition.
        this.authEnabledFlag.value = current.enabled && !enabled;
        return updated;
    }
}
