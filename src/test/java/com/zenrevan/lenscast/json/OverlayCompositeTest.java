/*
 * Checks that an OverlayComposite built over a Preference whose readers both return
 * ZoneList.DEFAULT turns a parsed StreamingSettingsDto into a single PreferenceUpdate. The request
 * carries an unrecognised overlay position, a font size and one masking zone of an unrecognised
 * type. The resulting ZoneList must keep the stored position and take the other two fields.
 */
package com.zenrevan.lenscast.json;

import static org.junit.Assert.assertEquals;

import com.zenrevan.lenscast.streaming.model.StreamingSettingsDto;
import java.util.Collections;
import java.util.List;
import org.junit.Test;
import unnamed.ComposeFunction1;
import unnamed.OverlayComposite;
import unnamed.OverlayPosition;
import unnamed.Preference;
import unnamed.PreferenceUpdate;
import unnamed.StreamingSettingsJsonAdapters;
import unnamed.ZoneList;

public class OverlayCompositeTest {
    @Test
    public void unknownPositionKeepsStoredOneAndTakesOtherFields() throws Exception {
        ComposeFunction1 stored = editor -> ZoneList.DEFAULT;
        Preference pref = new Preference(stored, stored);
        OverlayComposite bridge = new OverlayComposite(pref, Collections.singleton("overlayPosition"));
        StreamingSettingsDto req = StreamingSettingsJsonAdapters.streamingSettingsAdapter.fromJson(
                "{\"overlayPosition\":\"FOO\",\"overlayFontSize\":40,\"maskingZones\":[{\"type\":\"BAR\"}]}");

        List updates = bridge.buildUpdates(req, Collections.singleton("overlayPosition"), null);

        assertEquals(1, updates.size());
        ZoneList zones = (ZoneList) ((PreferenceUpdate) updates.get(0)).value;
        assertEquals(OverlayPosition.TOP_LEFT, zones.overlayPosition);
        assertEquals(40, zones.overlayFontSize);
        // The zone of type BAR is still counted, so an unknown zone type does not drop the entry.
        assertEquals(1, zones.maskingZones.size());
    }
}
