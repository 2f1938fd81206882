package com.zenrevan.lenscast.streaming.web;

import com.zenrevan.lenscast.streaming.model.SuccessResponse;

import fi.iki.elonen.NanoHTTPD;

import java.io.IOException;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import unnamed.ApiRouter;
import unnamed.ApiRoutes;
import unnamed.HttpMethod;
import unnamed.MoshiHolder;
import unnamed.SettingsStore;
import unnamed.Siren;

/**
 * POST /api/siren {"siren": true|false}: sounds the deterrence siren for the siren duration
 * setting (sirenDurationSeconds, 5..60 s; a new start restarts the count), or silences it.
 */
public final class DeterrenceWebHandler implements ApiRoutes {
    /** The settings' siren_duration_seconds (StreamingSettingsDto.sirenDurationSeconds). */
    public static final SettingsStore.Setting<Integer> SIREN_DURATION_SECONDS = SettingsStore.intSetting("siren_duration_seconds", 10, 5, 60);

    public final Siren siren;
    public final SettingsStore settings;
    private final ScheduledExecutorService timer = Executors.newSingleThreadScheduledExecutor(task -> {
        Thread thread = new Thread(task, "SirenTimer");
        thread.setDaemon(true);
        return thread;
    });
    private ScheduledFuture<?> pendingStop;

    public DeterrenceWebHandler(Siren siren, SettingsStore settings) {
        this.siren = siren;
        this.settings = settings;
    }

    @Override
    public final void register(ApiRouter router) {
        router.add(HttpMethod.POST, "/api/siren", (session, params, body) -> siren(body));
    }

    public final synchronized NanoHTTPD.Response siren(String body) throws IOException {
        DeterrenceWebHandler$DeterrenceRequest request = body == null || body.isEmpty() ? null
                : MoshiHolder.moshi.adapter(DeterrenceWebHandler$DeterrenceRequest.class).fromJson(body);
        if (request == null || request.siren == null) {
            throw new IllegalArgumentException("Invalid siren JSON (expected {\"siren\": true})");
        }
        if (pendingStop != null) {
            pendingStop.cancel(false);
            pendingStop = null;
        }
        if (request.siren) {
            siren.start();
            pendingStop = timer.schedule(siren::stop, settings.get(SIREN_DURATION_SECONDS), TimeUnit.SECONDS);
        } else {
            siren.stop();
        }
        return ApiRouter.json(SuccessResponse.class, new SuccessResponse(true, null));
    }
}
