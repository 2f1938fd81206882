/*
 * Checks that the home-screen widget follows the web stream. The test makes a widget, stops the
 * stream, sends the update broadcast a launcher would send, and reads the status and toggle labels
 * from the widget's views. It then starts the stream, updates again, and expects the opposite
 * labels. Status is read before toggle each time, and the stream is always stopped in finally.
 */
package com.zenrevan.lenscast.automation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.zenrevan.lenscast.MainApplication;
import com.zenrevan.lenscast.R;
import com.zenrevan.lenscast.streaming.StreamWidgetProvider;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAppWidgetManager;

import unnamed.StreamingManager;

/** The home-screen widget shows whether the app streams, and its toggle offers the opposite. */
@RunWith(RobolectricTestRunner.class)
public class StreamWidgetTest {

    @Test
    public void widgetFollowsTheWebStream() throws Exception {
        MainApplication app = (MainApplication) RuntimeEnvironment.getApplication();
        ShadowAppWidgetManager widgets = Shadows.shadowOf(AppWidgetManager.getInstance(app));
        // Binds a widget of this provider and layout and gives its id.
        int id = widgets.createWidget(StreamWidgetProvider.class, R.layout.stream_widget);
        StreamingManager manager = LiveApp.webOnFreePort(app);
        // webOnFreePort leaves the stream running, so it is stopped here for the idle case.
        manager.stopWeb();
        update(app, id);
        assertEquals("Idle", text(widgets.getViewFor(id), R.id.stream_widget_status));
        assertEquals("Start Stream", text(widgets.getViewFor(id), R.id.stream_widget_toggle));

        try {
            assertTrue(manager.startWeb());
            update(app, id);
            // Polled rather than read once, since the streaming state may reach the widget only
            // after the update broadcast.
            assertTrue(LiveApp.await(() -> "Streaming".equals(text(widgets.getViewFor(id), R.id.stream_widget_status))));
            assertEquals("Stop Stream", text(widgets.getViewFor(id), R.id.stream_widget_toggle));
        } finally {
            manager.stopWeb();
        }
    }

    /** What the launcher sends to refresh the widget. */
    private static void update(MainApplication app, int id) {
        // setClass sends the broadcast straight to the app's provider, with the widget's id in the
        // extra.
        app.sendBroadcast(new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setClass(app, StreamWidgetProvider.class)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, new int[]{id}));
        // Idling runs the provider's receiver before the views are read.
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
    }

    private static String text(View widget, int viewId) {
        return ((TextView) widget.findViewById(viewId)).getText().toString();
    }
}
