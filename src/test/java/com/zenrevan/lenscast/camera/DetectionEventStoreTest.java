/*
 * Two events are written through one DetectionEventStore into a temp JSON file. A second store on
 * the same file reads them, so the result comes from the file and not from memory. With 50 as the
 * count argument both come back: b, added later at 2000, comes first, and a keeps its PHOTO action
 * list. With 1, only one event comes back.
 */
package com.zenrevan.lenscast.camera;

import static org.junit.Assert.assertEquals;

import com.zenrevan.lenscast.capture.DetectionEvent;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

import unnamed.DetectionEventStore;

/** Detection events are kept newest first in their file and read back by the next store. */
public class DetectionEventStoreTest {
    @Test
    public void eventsSurviveInTheFileNewestFirst() throws Exception {
        File file = new File(Files.createTempDirectory("events").toFile(), "detection_events.json");
        DetectionEventStore store = new DetectionEventStore(file, () -> 0);
        // a has time 1000 and one dispatched action; b, at 2000, is added after it, so newest
        // first puts b ahead.
        store.add(new DetectionEvent("a", "MOTION", "camera", 1000L, null, Arrays.asList("PHOTO"), Collections.emptyList(), Collections.emptyList(), null, null));
        store.add(new DetectionEvent("b", "SOUND", "camera", 2000L, null, Collections.emptyList(), Collections.emptyList(), Arrays.asList("dog"), null, null));

        // Read through a new store on the same file, so only what was written survives.
        List recent = DetectionEventStore.recentEvents(new DetectionEventStore(file, () -> 0), 50, 2);

        assertEquals(2, recent.size());
        assertEquals("b", ((DetectionEvent) recent.get(0)).id);
        assertEquals(Arrays.asList("PHOTO"), ((DetectionEvent) recent.get(1)).dispatchedActions);
        assertEquals(1, DetectionEventStore.recentEvents(store, 1, 2).size());
    }
}
