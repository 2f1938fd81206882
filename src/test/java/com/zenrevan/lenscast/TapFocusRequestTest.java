/*
 * Builds a fresh Moshi with no adapters added, so finding TapFocusRequest's adapter depends on the
 * class's generated adapter alone. The tests pin the exact JSON written and require both
 * coordinates on read.
 */
package com.zenrevan.lenscast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.app.Application;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.Moshi;
import com.zenrevan.lenscast.streaming.model.TapFocusRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The tap-focus body of the web API goes through its generated adapter, found by Moshi. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TapFocusRequestTest {
    private final JsonAdapter<TapFocusRequest> adapter =
            new Moshi.Builder().build().adapter(TapFocusRequest.class);

    @Test
    public void readsAndWritesTheWireNames() throws Exception {
        TapFocusRequest request = adapter.fromJson("{\"x\":0.25,\"y\":0.75}");
        assertEquals(new TapFocusRequest(0.25, 0.75), request);
        // An exact string match, so property order and number formatting are part of what is
        // checked.
        assertEquals("{\"x\":0.25,\"y\":0.75}", adapter.toJson(request));
    }

    @Test
    public void refusesMissingOrNullCoordinates() {
        // A missing y fails once the object ends.
        assertThrows(JsonDataException.class, () -> adapter.fromJson("{\"x\":0.5}"));
        // An explicit null y fails too; neither coordinate has a default.
        assertThrows(JsonDataException.class, () -> adapter.fromJson("{\"x\":0.5,\"y\":null}"));
    }
}
