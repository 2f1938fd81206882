/*
 * Exposes browser Web Push subscription management on the web API, keeping the entries in the
 * shared PushSubscriptionStore beside UnifiedPush entries. register binds four routes to this
 * object. The list route filters the store down to browser entries. subscribe and unsubscribe each
 * reload the whole list under a lock on the store, rebuild it, assign it to store.cached and then
 * save it. Entries of other kinds always pass through untouched, and an endpoint already held by a
 * non-browser entry is refused rather than taken over. The key route sends the public half of the
 * KeyStore's key pair as base64url text.
 */
package com.zenrevan.lenscast.streaming.web;

import com.squareup.moshi.JsonAdapter;
import com.zenrevan.lenscast.core.push.StoredPushSubscription;
import com.zenrevan.lenscast.streaming.model.PushSubscriptionDto;
import com.zenrevan.lenscast.streaming.model.PushSubscriptionsResponseDto;
import com.zenrevan.lenscast.streaming.model.SuccessResponse;
import com.zenrevan.lenscast.streaming.model.VapidPublicKeyDto;

import fi.iki.elonen.NanoHTTPD;

import java.io.IOException;
import java.security.interfaces.ECPublicKey;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import unnamed.ApiRouter;
import unnamed.ApiRoutes;
import unnamed.HttpMethod;
import unnamed.KeyStore;
import unnamed.MoshiHolder;
import unnamed.OpenTarget;
import unnamed.PushKeys;
import unnamed.PushSubscriptionStore;
import unnamed.automation.MiscUtils;
import unnamed.automation.PreferenceCodec;

/**
 * Browser Web Push over the web API: GET /api/push/vapid-public-key (the VAPID key a browser
 * subscribes with), GET /api/push/subscriptions, POST /api/push/subscribe (SubscribeRequest) and
 * POST /api/push/unsubscribe {endpoint}. Subscriptions go to the PushSubscriptionStore that
 * WebPushSender sends to, as kind "browser".
 */
public final class PushWebHandler implements ApiRoutes {
    /**
     * Also the monitor that subscribe and unsubscribe hold while they load, rebuild and save the
     * list. Any other writer needs the same lock for its change to survive their save.
     */
    public final PushSubscriptionStore store;
    /**
     * Only the public key of keyPair is read here. It is cast to ECPublicKey on every key request,
     * so a pair of any other key type fails each such request with ClassCastException.
     */
    public final KeyStore keys;

    public PushWebHandler(PushSubscriptionStore store, KeyStore keys) {
        this.store = store;
        this.keys = keys;
    }

    @Override
    public final void register(ApiRouter router) {
        // The public key is read and encoded on every request rather than once, so the response
        // always reflects the pair KeyStore holds at that moment.
        router.add(HttpMethod.GET, "/api/push/vapid-public-key", (session, params, body) -> ApiRouter.json(VapidPublicKeyDto.class,
                new VapidPublicKeyDto(PreferenceCodec.base64UrlEncode(MiscUtils.encodePublicKey((ECPublicKey) keys.keyPair.getPublic())))));
        router.add(HttpMethod.GET, "/api/push/subscriptions", (session, params, body) -> list());
        // The session and query params are ignored by the handlers. subscribe and unsubscribe see
        // only the raw request body, which may be null or empty.
        router.add(HttpMethod.POST, "/api/push/subscribe", (session, params, body) -> subscribe(body));
        router.add(HttpMethod.POST, "/api/push/unsubscribe", (session, params, body) -> unsubscribe(body));
    }

    /**
     * Returns only endpoint and creation time for each browser entry; keys and labels are never
     * sent back. The count is the list size, so an empty store gives an empty list with count 0.
     */
    public final NanoHTTPD.Response list() {
        List<PushSubscriptionDto> list = new ArrayList<>();
        for (StoredPushSubscription subscription : store.load()) {
            if (subscription.resolveKind() == OpenTarget.BROWSER) {
                list.add(new PushSubscriptionDto(subscription.endpoint, subscription.createdAtMs));
            }
        }
        return ApiRouter.json(PushSubscriptionsResponseDto.class, new PushSubscriptionsResponseDto(list, list.size()));
    }

    /**
     * Stores the browser's subscription (replacing an earlier one with the same endpoint). The
     * endpoint and the key material WebPushSender encrypts to pass PushKeys' check
     * (PushKeys.isValid, as the UnifiedPush register).
     */
    public final NanoHTTPD.Response subscribe(String body) throws IOException {
        // The adapter is looked up from the shared Moshi instance on each call.
        JsonAdapter<PushWebHandler$SubscribeRequest> adapter = MoshiHolder.moshi.adapter(PushWebHandler$SubscribeRequest.class);
        // A null or empty body is treated like a body with missing fields and ends in
        // IllegalArgumentException. Malformed JSON makes fromJson throw instead, before any field
        // check.
        PushWebHandler$SubscribeRequest request = body == null || body.isEmpty() ? null : adapter.fromJson(body);
        if (request == null || request.endpoint == null || request.p256dh == null || request.auth == null) {
            throw new IllegalArgumentException("endpoint, p256dh and auth are required");
        }
        // The endpoint is trimmed before both the validity check and the duplicate comparison. An
        // endpoint sent with surrounding spaces therefore replaces the stored trimmed entry
        // instead of being added beside it.
        String endpoint = request.endpoint.trim();
        if (!PushKeys.isValid(endpoint, request.p256dh.trim(), request.auth.trim())) {
            throw new IllegalArgumentException("Invalid endpoint or key material");
        }
        // Load, rebuild and save run as one step with respect to every other block that locks the
        // same store, so two subscribes cannot both start from the same old list.
        synchronized (store) {
            List<StoredPushSubscription> kept = new ArrayList<>();
            for (StoredPushSubscription subscription : store.load()) {
                // Comparison is exact string equality on the trimmed endpoint. Stored endpoints
                // written by this method are always trimmed.
                if (subscription.endpoint.equals(endpoint)) {
                    if (subscription.resolveKind() != OpenTarget.BROWSER) {
                        // Returns before anything is cached or saved, so the existing UnifiedPush
                        // entry stays as it was.
                        return ApiRouter.error(NanoHTTPD.Response.Status.CONFLICT, "Endpoint is registered as a UnifiedPush target");
                    }
                    // The earlier browser entry is dropped. Its labels and createdAtMs are not
                    // carried over, and the replacement gets the current time.
                    continue;
                }
                kept.add(subscription);
            }
            // Missing labels become an empty list, so a stored entry never holds null labels from
            // this path.
            List<String> labels = request.labels != null ? request.labels : Collections.emptyList();
            // The new entry is appended last. Resubscribing an existing endpoint therefore moves
            // it to the end of the stored order.
            kept.add(new StoredPushSubscription(endpoint, request.p256dh.trim(), request.auth.trim(), System.currentTimeMillis(), labels,
                    OpenTarget.BROWSER.getWireName(), null, null, null));
            // cached is replaced before save runs. When save reports failure, the 500 goes out
            // while the in-memory list already holds the new entry.
            store.cached = kept;
            if (!store.save(kept)) {
                return ApiRouter.error(NanoHTTPD.Response.Status.INTERNAL_ERROR, "Failed to persist the subscription");
            }
        }
        return ApiRouter.json(SuccessResponse.class, new SuccessResponse(true, null));
    }

    /**
     * The body is parsed as a generic Map, so only the endpoint key is read and any other keys are
     * ignored. A missing, null or non-string endpoint, such as a number, is rejected.
     */
    public final NanoHTTPD.Response unsubscribe(String body) throws IOException {
        Map request = body == null || body.isEmpty() ? null : MoshiHolder.moshi.adapter(Map.class).fromJson(body);
        Object endpoint = request == null ? null : request.get("endpoint");
        if (!(endpoint instanceof String)) {
            throw new IllegalArgumentException("endpoint is required");
        }
        synchronized (store) {
            List<StoredPushSubscription> kept = new ArrayList<>();
            for (StoredPushSubscription subscription : store.load()) {
                // Drops only browser entries with the trimmed endpoint. A UnifiedPush entry with
                // the same endpoint is kept.
                if (!(subscription.endpoint.equals(((String) endpoint).trim()) && subscription.resolveKind() == OpenTarget.BROWSER)) {
                    kept.add(subscription);
                }
            }
            // load() is called a second time to compare sizes. Example: 3 stored entries with 1
            // match leave 2 kept, the sizes differ and the list is saved. Equal sizes mean nothing
            // matched, and the 404 returns with the store unchanged.
            if (kept.size() == store.load().size()) {
                return ApiRouter.error(NanoHTTPD.Response.Status.NOT_FOUND, "Subscription not found");
            }
            store.cached = kept;
            store.save(kept);
        }
        return ApiRouter.json(SuccessResponse.class, new SuccessResponse(true, null));
    }
}
