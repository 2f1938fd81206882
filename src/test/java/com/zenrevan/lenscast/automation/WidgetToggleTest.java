/*
 * Drives the stream widget through Robolectric's widget manager. One widget is created and an
 * update broadcast draws it. Two clicks on its toggle must then start and stop the web stream.
 * Each wait joins three conditions: the receiver's coroutines have all finished, the manager's
 * webServerActive flag has the expected value, and the widget's status text matches. The web
 * server is started on a free port and stopped at once, so the manager exists but is idle before
 * the first click. The finally block stops it again and closes the test camera.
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

import java.util.Iterator;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowLooper;

import standin.TestPatternCamera;
import unnamed.StreamingManager;

/** The widget's toggle button starts the stream through the automation receiver, and stops it again; the widget follows. */
@RunWith(RobolectricTestRunner.class)
public class WidgetToggleTest {

    @Test
    public void toggleStartsAndStopsTheStream() throws Exception {
        MainApplication app = (MainApplication) RuntimeEnvironment.getApplication();
        ShadowAppWidgetManager widgets = Shadows.shadowOf(AppWidgetManager.getInstance(app));
        // The returned id addresses the update broadcast and every later getViewFor lookup.
        int id = widgets.createWidget(StreamWidgetProvider.class, R.layout.stream_widget);
        StreamingManager manager = LiveApp.webOnFreePort(app);
        manager.stopWeb();
        try {
            // Sent to the provider class with only this widget's id, so the provider draws this
            // widget.
            app.sendBroadcast(new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setClass(app, StreamWidgetProvider.class)
                    .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, new int[]{id}));
            // Runs the provider's update on the main looper before the label is read.
            ShadowLooper.idleMainLooper();
            assertEquals("Start Stream", text(widgets.getViewFor(id), R.id.stream_widget_toggle));

            // The click goes to the automation receiver, whose effect shows only later, hence the
            // await that follows.
            widgets.getViewFor(id).findViewById(R.id.stream_widget_toggle).performClick();
            // The label is compared only after all three conditions hold, so a refresh that is
            // still running is not read.
            assertTrue(LiveApp.await(() -> receiverIdle() && (Boolean) manager.webServerActive.getValue()
                    && "Streaming".equals(text(widgets.getViewFor(id), R.id.stream_widget_status))));
            assertEquals("Stop Stream", text(widgets.getViewFor(id), R.id.stream_widget_toggle));

            widgets.getViewFor(id).findViewById(R.id.stream_widget_toggle).performClick();
            assertTrue(LiveApp.await(() -> receiverIdle() && !(Boolean) manager.webServerActive.getValue()
                    && "Idle".equals(text(widgets.getViewFor(id), R.id.stream_widget_status))));
        } finally {
            manager.stopWeb();
            TestPatternCamera.close();
        }
    }

    /** The receiver's work refreshes the widget off the main thread; its refresh is whole once no work runs. */
    private static boolean receiverIdle() {
        // The scope job's children are the receiver's launched tasks; an empty list also counts as
        // idle.
        Iterator<Job> work = JobKt.getJob(AutomationReceiver.scope.getCoroutineContext()).getChildren().iterator();
        while (work.hasNext()) {
            if (work.next().isActive()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Throws ClassCastException if the id does not name a TextView in the widget layout.
     */
    private static String text(View widget, int viewId) {
        return ((TextView) widget.findViewById(viewId)).getText().toString();
    }
}
