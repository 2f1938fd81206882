/*
 * Serves UnifiedPush target management on the web API against the same store that browser
 * subscriptions use. The listing filters to unifiedpush entries and adds the target cap and the
 * base64url public key. Registration is handed to a LensWebHandler built from the same store and
 * sender, and its result is always sent with status 200. Removal rebuilds the list under the store
 * lock, keeping every entry except unifiedpush entries with the given endpoint.
 */
package com.zenrevan.lenscast.streaming.web;

import com.zenrevan.lenscast.core.push.StoredPushSubscription;
import com.zenrevan.lenscast.streaming.model.UnifiedPushRemoveResponseDto;
import com.zenrevan.lenscast.streaming.model.UnifiedPushTargetDto;
import com.zenrevan.lenscast.streaming.model.UnifiedPushTargetsResponseDto;

import fi.iki.elonen.NanoHTTPD;

import java.io.IOException;
import java.security.interfaces.ECPublicKey;
import java.util.ArrayList;
import java.util.List;

import unnamed.ApiRouter;
import unnamed.ApiRoutes;
import unnamed.HttpMethod;
import unnamed.KeyStore;
import unnamed.LensWebHandler;
import unnamed.MoshiHolder;
import unnamed.OpenTarget;
import unnamed.PushSubscriptionStore;
import unnamed.WebPushSender;
import unnamed.automation.MiscUtils;
import unnamed.automation.PreferenceCodec;

/**
 * UnifiedPush targets over the web API (WebApiStack.unifiedPush): GET /api/unifiedpush/targets,
 * POST /api/unifiedpush/register (RegisterRequest, through
 * LensWebHandler.registerUnifiedPush, which always answers a register response) and POST
 * /api/unifiedpush/remove (RemoveRequest). Targets go to the PushSubscriptionStore that
 * WebPushSender sends to, as kind "unifiedpush".
 */
public final class UnifiedPushWebHandler implements ApiRoutes {
    /**
     * Reported to clients as the cap in the targets response. Nothing in this class counts
     * registrations against it.
     */
    public static final int MAX_TARGETS = 16;

    public final PushSubscriptionStore store;
    public final KeyStore keys;
    /**
     * Built once per handler from the same store, so registrations it makes are the entries that
     * targets() and remove() later read.
     */
    public final LensWebHandler registrar;

    public UnifiedPushWebHandler(PushSubscriptionStore store, KeyStore keys, WebPushSender notifier) {
        this.store = store;
        this.keys = keys;
        this.registrar = new LensWebHandler(store, notifier);
    }

    @Override
    public final void register(ApiRouter router) {
        router.add(HttpMethod.GET, "/api/unifiedpush/targets", (session, params, body) -> targets());
        // The status is fixed at 200 whatever registerUnifiedPush returns. Any failure has to be
        // carried in the returned body.
        router.add(HttpMethod.POST, "/api/unifiedpush/register", (session, params, body) -> ApiRouter.json(NanoHTTPD.Response.Status.OK, registrar.registerUnifiedPush(body)));
        router.add(HttpMethod.POST, "/api/unifiedpush/remove", (session, params, body) -> remove(body));
    }

    public final NanoHTTPD.Response targets() {
        List<UnifiedPushTargetDto> list = new ArrayList<>();
        for (StoredPushSubscription subscription : store.load()) {
            if (subscription.resolveKind() == OpenTarget.UNIFIEDPUSH) {
                // Entries stored without an instance are reported with the instance "default".
                list.add(new UnifiedPushTargetDto(subscription.endpoint, subscription.instance != null ? subscription.instance : "default",
                        subscription.label, subscription.distributor, subscription.createdAtMs));
            }
        }
        // Computed on every call from the KeyStore pair. The cast fails with ClassCastException if
        // the public key is not an EC key.
        String vapid = PreferenceCodec.base64UrlEncode(MiscUtils.encodePublicKey((ECPublicKey) keys.keyPair.getPublic()));
        return ApiRouter.json(UnifiedPushTargetsResponseDto.class, new UnifiedPushTargetsResponseDto(list, list.size(), MAX_TARGETS, vapid));
    }

    public final NanoHTTPD.Response remove(String body) throws IOException {
        UnifiedPushWebHandler$RemoveRequest request = body == null || body.isEmpty() ? null
                : MoshiHolder.moshi.adapter(UnifiedPushWebHandler$RemoveRequest.class).fromJson(body);
        // A null or empty body, or JSON without endpoint, ends in IllegalArgumentException.
        // Malformed JSON makes fromJson throw first.
        if (request == null || request.endpoint == null) {
            throw new IllegalArgumentException("endpoint is required");
        }
        boolean removed;
        synchronized (store) {
            List<StoredPushSubscription> kept = new ArrayList<>();
            for (StoredPushSubscription subscription : store.load()) {
                // Only unifiedpush entries with the trimmed endpoint are dropped. A browser entry
                // with the same endpoint is kept.
                if (!(subscription.endpoint.equals(request.endpoint.trim()) && subscription.resolveKind() == OpenTarget.UNIFIEDPUSH)) {
                    kept.add(subscription);
                }
            }
            // removed compares against a second load(). When nothing matched, nothing is cached or
            // saved, and the response still reports success with removed false rather than an
            // error status.
            removed = kept.size() != store.load().size();
            if (removed) {
                store.cached = kept;
                store.save(kept);
            }
        }
        return ApiRouter.json(UnifiedPushRemoveResponseDto.class, new UnifiedPushRemoveResponseDto(true, removed));
    }
}
