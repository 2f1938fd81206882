/*
 * Exercises Moshi adapters from the app's shared MoshiHolder on three wire types: a release, an
 * automation rule and a settings response. Each test parses literal JSON, checks that omitted
 * optional fields take their defaults, writes the result back and parses it again to compare. The
 * release tests also pin the exact error messages for a missing or a null required field. The
 * round-trip checks rely on the data classes having value equality.
 */
package com.zenrevan.lenscast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.zenrevan.lenscast.automation.schedule.AutomationRule;
import com.zenrevan.lenscast.automation.schedule.AutomationTriggerKind;
import com.zenrevan.lenscast.automation.schedule.ConditionMode;
import com.zenrevan.lenscast.automation.schedule.MissedRunPolicy;
import com.zenrevan.lenscast.streaming.model.SettingsResponseDto;
import com.zenrevan.lenscast.update.model.GitHubRelease;

import org.junit.Test;

import unnamed.MoshiHolder;

/** The update checker's GitHub release response through its generated adapters and the app's Moshi. */
public class JsonLayerTest {
    /**
     * Fetched once per test instance, so a class with no generated or registered adapter fails
     * here.
     */
    private final JsonAdapter<GitHubRelease> adapter = MoshiHolder.moshi.adapter(GitHubRelease.class);

    @Test
    public void releaseRoundTripsWithDefaults() throws Exception {
        // The unknown key checks that extra fields are skipped rather than rejected; prerelease
        // and the asset's digest are left out to exercise defaults.
        GitHubRelease release = adapter.fromJson("{\"tag_name\":\"v2.1.0\",\"name\":\"2.1.0\",\"body\":\"notes\","
                + "\"html_url\":\"http://127.0.0.1/r\",\"unknown\":1,"
                + "\"assets\":[{\"name\":\"app.apk\",\"browser_download_url\":\"http://127.0.0.1/a.apk\",\"size\":42}]}");

        // Confirms the generated adapter is in use rather than a reflective one; its toString
        // doubles as the failure message.
        assertTrue(adapter.toString(), adapter.toString().contains("GeneratedJsonAdapter(GitHubRelease)"));
        assertEquals("v2.1.0", release.getTagName());
        // prerelease is absent from the input, so false comes from the class default.
        assertFalse(release.getPrerelease());
        assertEquals(42L, release.getAssets().get(0).getSize());
        // An absent digest reads as null rather than failing.
        assertEquals(null, release.getAssets().get(0).getDigest());
        // The written JSON must parse back into an equal release, so no field is lost or renamed
        // on the way out.
        assertEquals(release, adapter.fromJson(adapter.toJson(release)));
        // Output uses the JSON names, not the Kotlin property names.
        assertTrue(adapter.toJson(release).contains("\"browser_download_url\":\"http://127.0.0.1/a.apk\""));
    }

    @Test
    public void missingRequiredPropertyAndUnexpectedNullFail() {
        JsonDataException missing = assertThrows(JsonDataException.class,
                () -> adapter.fromJson("{\"name\":\"n\",\"body\":\"b\",\"html_url\":\"u\",\"assets\":[]}"));
        // The message names the Kotlin property, its JSON name and the reader's path, here the
        // root $.
        assertEquals("Required value 'tagName' (JSON name 'tag_name') missing at $", missing.getMessage());

        JsonDataException unexpectedNull = assertThrows(JsonDataException.class,
                () -> adapter.fromJson("{\"tag_name\":\"v1\",\"name\":null}"));
        assertEquals("Non-null value 'name' was null at $.name", unexpectedNull.getMessage());
    }

    @Test
    public void automationRuleRoundTripsWithWireIdsAndDefaults() throws Exception {
        JsonAdapter<AutomationRule> rules = MoshiHolder.moshi.adapter(AutomationRule.class);
        // Trigger and condition mode arrive as lowercase wire ids; missedRunPolicy, lastFiredAt
        // and the action's params are left out to exercise defaults.
        AutomationRule rule = rules.fromJson("{\"id\":\"r1\",\"name\":\"Night\",\"enabled\":true,"
                + "\"triggerType\":\"motion_detected\",\"conditionMode\":\"any\",\"actions\":[{\"type\":\"photo\"}],"
                + "\"conditions\":[{\"type\":\"illuminance\",\"params\":{\"max\":\"10\"}}]}");

        assertEquals(AutomationTriggerKind.MOTION_DETECTED, rule.triggerType);
        assertEquals(ConditionMode.ANY, rule.conditionMode);
        // An absent policy defaults to CATCH_UP.
        assertEquals(MissedRunPolicy.CATCH_UP, rule.missedRunPolicy);
        assertEquals("10", rule.conditions.get(0).params.get("max"));
        // An action without params gets an empty map, not null.
        assertTrue(rule.actions.get(0).params.isEmpty());
        assertNull(rule.lastFiredAt);
        String json = rules.toJson(rule);
        // The default policy is written out explicitly in its wire form.
        assertTrue(json, json.contains("\"missedRunPolicy\":\"catch_up\""));
        assertEquals(rule, rules.fromJson(json));
    }

    @Test
    public void settingsResponseTakesDefaultsAndRoundTrips() throws Exception {
        JsonAdapter<SettingsResponseDto> settings = MoshiHolder.moshi.adapter(SettingsResponseDto.class);
        // camera is an empty object and streaming gives only port, token and one zone, so every
        // other field relies on its default.
        SettingsResponseDto dto = settings.fromJson("{\"camera\":{},\"streaming\":{\"port\":9090,"
                + "\"apiToken\":\"t\",\"maskingZones\":[{\"type\":\"BLUR\",\"width\":0.5}]}}");

        assertEquals(9090, dto.streaming.getPort());
        // rtspPort is absent, so 8554 comes from the default.
        assertEquals(8554, dto.streaming.getRtspPort());
        // The token reads into a wrapper whose value holds the string.
        assertEquals("t", dto.streaming.getApiToken().value);
        assertEquals("BLUR", dto.streaming.getMaskingZones().get(0).type);
        assertEquals(dto, settings.fromJson(settings.toJson(dto)));
        // An explicit null port is rejected rather than replaced by the default.
        assertThrows(JsonDataException.class, () -> settings.fromJson("{\"camera\":{},\"streaming\":{\"port\":null}}"));
    }
}
