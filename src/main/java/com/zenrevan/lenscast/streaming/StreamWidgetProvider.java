package com.zenrevan.lenscast.streaming;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;

import unnamed.automation.StreamUtils;

public final class StreamWidgetProvider extends AppWidgetProvider {
    public static final int $stable;

    static {
        $stable = 0;
    }

    @Override
    public final void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        // appWidgetIds is not passed on, so the same update runs whichever ids the system reports.
        StreamUtils.updateStreamWidget(context);
    }
}
