/*
 * Checks the mapper that turns a PUT of the web auth config into new stored auth settings. Each
 * test builds a mapper with `mapper(...)` and invokes it on stored settings. The mapper reports
 * its outcome through the three shared BooleanRef fields. The second test reuses them across two
 * calls and sees `credentialsChanged` go from true back to false, so each invocation rewrites the
 * flags rather than only setting them.
 */
package com.zenrevan.lenscast.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.zenrevan.lenscast.data.StreamAuthSettings;
import com.zenrevan.lenscast.streaming.web.AuthWebHandler$AuthConfigDto;

import org.junit.Test;

import unnamed.AuthSettingsMapper;
import unnamed.AuthValidationException;
import unnamed.BooleanRef;

/** PUT of the web auth config: enabling needs credentials, a rename needs a new password. */
public class AuthSettingsMapperTest {
    private final BooleanRef viewerChanged = new BooleanRef();
    private final BooleanRef credentialsChanged = new BooleanRef();
    private final BooleanRef authTurnedOff = new BooleanRef();

    /**
     * The same username goes into the DTO and in as the mapper's second argument. `newHash` and
     * `newHa1` are the hash values the mapper is expected to store when a password is given.
     */
    private AuthSettingsMapper mapper(boolean enabled, String username, String password, String newHash, String newHa1) {
        AuthWebHandler$AuthConfigDto config = new AuthWebHandler$AuthConfigDto(enabled, username, password, false, null, "", false);
        return new AuthSettingsMapper(config, username, viewerChanged, null, newHash, newHa1, credentialsChanged, authTurnedOff);
    }

    @Test
    public void rejectsEnablingWithoutPasswordAndRenamingWithoutNewPassword() {
        // Auth is off and no credentials are stored, so turning it on with an empty password has
        // nothing to fall back on and is refused.
        StreamAuthSettings empty = new StreamAuthSettings(false, "", "", "", null, null);
        AuthValidationException missing = assertThrows(AuthValidationException.class,
                () -> mapper(true, "admin", "", null, null).invoke(empty));
        assertEquals("Username and password are required to enable authentication", missing.getMessage());

        // Auth is on for "admin" with stored hashes. Asking for "root" with an empty password is a
        // rename without a new password, so it is refused with its own message.
        StreamAuthSettings stored = new StreamAuthSettings(true, "admin", "hash", "ha1", null, null);
        AuthValidationException rename = assertThrows(AuthValidationException.class,
                () -> mapper(true, "root", "", null, null).invoke(stored));
        assertEquals("Password is required when changing the username", rename.getMessage());
    }

    @Test
    public void newPasswordReplacesHashesAndDisablingIsReported() {
        StreamAuthSettings stored = new StreamAuthSettings(true, "admin", "hash", "ha1", null, null);
        // Same username with a new password: the enabled flag and username stay, and the hashes
        // handed to the mapper replace the stored ones.
        StreamAuthSettings updated = (StreamAuthSettings) mapper(true, "admin", "secret", "hash2", "ha1-2").invoke(stored);
        assertEquals(new StreamAuthSettings(true, "admin", "hash2", "ha1-2", null, null), updated);
        assertTrue(credentialsChanged.value);
        assertFalse(authTurnedOff.value);

        // Disabling with an empty password is accepted. The result is not checked, only the flags:
        // credentials are reported unchanged and auth reported turned off.
        mapper(false, "admin", "", null, null).invoke(stored);
        assertFalse(credentialsChanged.value);
        assertTrue(authTurnedOff.value);
    }
}
