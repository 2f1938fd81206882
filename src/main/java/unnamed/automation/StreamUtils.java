/*
 * Rebuilds the home-screen stream widget from the app's current streaming state: it reads the
 * broadcast state, sets the status and toggle labels, and wires two buttons to broadcasts that
 * AutomationReceiver handles. actionIntent builds each of those broadcasts and is reused for both
 * buttons. updateStreamWidget returns quietly when its prerequisites are missing, so an early call
 * leaves the widget as it was.
 */
package unnamed.automation;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.RemoteViews;

import com.zenrevan.lenscast.MainApplication;
import com.zenrevan.lenscast.R;
import com.zenrevan.lenscast.streaming.StreamWidgetProvider;

/**
 * The home-screen widget's refresh, as StreamWidgetProvider calls it (StreamUtils.updateStreamWidget,
 * as in the merged unnamed.MediaUtils): the stream state,
 * a toggle that sends the opposite action and a photo button, each a broadcast to AutomationReceiver.
 */
public final class StreamUtils {
    private StreamUtils() {
    }

    public static void updateStreamWidget(Context context) {
        // The application object is reached through the application context, so any Context works
        // here, whether it belongs to an Activity or to a receiver.
        Context applicationContext = context.getApplicationContext();
        MainApplication application = applicationContext instanceof MainApplication ? (MainApplication) applicationContext : null;
        // Does nothing if the application is not MainApplication or there is no widget manager.
        if (application == null) {
            return;
        }
        AppWidgetManager manager = AppWidgetManager.getInstance(context);
        if (manager == null) {
            return;
        }
        boolean streaming;
        try {
            // A null state value fails the unboxing cast and lands in the catch, so it is also
            // shown as idle.
            streaming = (Boolean) application.getStreamingManager().broadcastState.getValue();
        } catch (Throwable error) {
            // A failed state read is logged and shown as idle.
            Log.w("StreamWidgetProvider", "Widget state read failed: " + error.getMessage());
            streaming = false;
        }
        // A fresh RemoteViews is filled completely on every call, so the status, the toggle and
        // the photo button are all set each time.
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.stream_widget);
        views.setTextViewText(R.id.stream_widget_status, streaming ? "Streaming" : "Idle");
        views.setTextViewText(R.id.stream_widget_toggle, streaming ? "Stop Stream" : "Start Stream");
        // The toggle button sends the action opposite to the current state.
        views.setOnClickPendingIntent(R.id.stream_widget_toggle,
                actionIntent(context, streaming ? "com.zenrevan.lenscast.action.STOP_STREAM" : "com.zenrevan.lenscast.action.START_STREAM"));
        views.setOnClickPendingIntent(R.id.stream_widget_photo, actionIntent(context, "com.zenrevan.lenscast.action.CAPTURE_PHOTO"));
        // Updates every widget instance of the provider at once.
        manager.updateAppWidget(manager.getAppWidgetIds(new ComponentName(context, StreamWidgetProvider.class)), views);
    }

    /** The action's hash is the request code, so each action keeps its own PendingIntent. */
    public static PendingIntent actionIntent(Context context, String action) {
        // The receiver is named by its class name within this context's package, which makes the
        // broadcast explicit to that one component.
        Intent intent = new Intent().setClassName(context, "com.zenrevan.lenscast.automation.AutomationReceiver").setAction(action);
        // FLAG_UPDATE_CURRENT | FLAG_IMMUTABLE
        return PendingIntent.getBroadcast(context, action.hashCode(), intent, 201326592);
    }
}
