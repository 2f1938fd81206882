package com.zenrevan.lenscast.streaming.web;

import com.zenrevan.lenscast.core.push.StoredPushSubscription;
import com.zenrevan.lenscast.streaming.model.UnifiedPushRegisterResponseDto;
import com.zenrevan.lenscast.streaming.model.UnifiedPushRemoveResponseDto;
import com.zenrevan.lenscast.streaming.model.UnifiedPushTargetDto;
import com.zenrevan.lenscast.streaming.model.UnifiedPushTargetsResponseDto;

import fi.iki.elonen.NanoHTTPD;

import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.security.interfaces.ECPublicKey;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.ApiRouter;
import unnamed.ApiRoutes;
import unnamed.Base64Codec;
import unnamed.HttpMethod;
import unnamed.KeyStore;
import unnamed.MoshiHolder;
import unnamed.OpenTarget;
import unnamed.PushSubscriptionStore;
import unnamed.automation.MiscUtils;
import unnamed.automation.PreferenceCodec;

/**
 * UnifiedPush targets over the web API (WebApiStack.unifiedPush): GET /api/unifiedpush/targets,
 * POST /api/unifiedpush/register (RegisterRequest) and POST /api/unifiedpush/remove (RemoveRequest).
 * Targets go to the PushSubscriptionStore that WebPushSender sends to, as kind "unifiedpush": at
 * most MAX_TARGETS, one per endpoint, an endpoint held by a browser subscription is refused, and
 * replacedEndpoint drops the target that the distributor replaced.
 */
public final class UnifiedPushWebHandler implements ApiRoutes {
    public static final int MAX_TARGETS = 16;

    public final PushSubscriptionStore store;
    public final KeyStore keys;

    public UnifiedPushWebHandler(PushSubscriptionStore store, KeyStore keys) {
        this.store = store;
        this.keys = keys;
    }

    @Override
    public final void register(ApiRouter router) {
        router.add(HttpMethod.GET, "/api/unifiedpush/targets", (session, params, body) -> targets());
        router.add(HttpMethod.POST, "/api/unifiedpush/register", (session, params, body) -> registerTarget(body));
        router.add(HttpMethod.POST, "/api/unifiedpush/remove", (session, params, body) -> remove(body));
    }

    public final NanoHTTPD.Response targets() {
        List<UnifiedPushTargetDto> list = new ArrayList<>();
        for (StoredPushSubscription subscription : store.load()) {
            if (subscription.resolveKind() == OpenTarget.UNIFIEDPUSH) {
                list.add(new UnifiedPushTargetDto(subscription.endpoint, subscription.instance != null ? subscription.instance : "default",
                        subscription.label, subscription.distributor, subscription.createdAtMs));
            }
        }
        String vapid = PreferenceCodec.base64UrlEncode(MiscUtils.encodePublicKey((ECPublicKey) keys.keyPair.getPublic()));
        return ApiRouter.json(UnifiedPushTargetsResponseDto.class, new UnifiedPushTargetsResponseDto(list, list.size(), MAX_TARGETS, vapid));
    }

    /** The answer is always a register response: success with the target count, or why not. */
    public final NanoHTTPD.Response registerTarget(String body) {
        UnifiedPushWebHandler$RegisterRequest request;
        try {
            request = body == null || body.isEmpty() ? null : MoshiHolder.moshi.adapter(UnifiedPushWebHandler$RegisterRequest.class).fromJson(body);
        } catch (IOException | RuntimeException e) {
            request = null;
        }
        if (request == null) {
            return answer(NanoHTTPD.Response.Status.BAD_REQUEST, false, count(store.load()), "invalid JSON");
        }
        String endpoint = request.endpoint == null ? "" : request.endpoint.trim();
        String instance = request.instance == null || request.instance.trim().isEmpty() ? "default" : request.instance.trim();
        if (!validKeys(endpoint, request.p256dh, request.auth) || instance.length() > 64 || instance.chars().anyMatch(Character::isISOControl)) {
            return answer(NanoHTTPD.Response.Status.BAD_REQUEST, false, count(store.load()), "invalid endpoint, key material, or instance");
        }
        synchronized (store) {
            List<StoredPushSubscription> kept = new ArrayList<>();
            StoredPushSubscription existing = null;
            String replaced = request.replacedEndpoint == null ? null : request.replacedEndpoint.trim();
            for (StoredPushSubscription subscription : store.load()) {
                if (subscription.endpoint.equals(endpoint)) {
                    existing = subscription;
                } else if (!(subscription.endpoint.equals(replaced) && subscription.resolveKind() == OpenTarget.UNIFIEDPUSH)) {
                    kept.add(subscription);
                }
            }
            if (existing != null && existing.resolveKind() != OpenTarget.UNIFIEDPUSH) {
                return answer(NanoHTTPD.Response.Status.CONFLICT, false, count(kept), "endpoint is already registered as a browser subscription");
            }
            // Only a new endpoint is held back by the limit; a known one is updated in place.
            if (existing == null && count(kept) >= MAX_TARGETS) {
                return answer(NanoHTTPD.Response.Status.CONFLICT, false, count(kept), "UnifiedPush target limit reached (" + MAX_TARGETS + ")");
            }
            kept.add(new StoredPushSubscription(endpoint, request.p256dh.trim(), request.auth.trim(), System.currentTimeMillis(),
                    Collections.emptyList(), OpenTarget.UNIFIEDPUSH.getWireName(), instance, trimmed(request.label, 64), trimmed(request.distributor, 128)));
            store.cached = kept;
            if (!store.save(kept)) {
                return answer(NanoHTTPD.Response.Status.INTERNAL_ERROR, false, count(kept), "failed to persist the UnifiedPush target");
            }
            return answer(NanoHTTPD.Response.Status.OK, true, count(kept), null);
        }
    }

    public final NanoHTTPD.Response remove(String body) throws IOException {
        UnifiedPushWebHandler$RemoveRequest request = body == null || body.isEmpty() ? null
                : MoshiHolder.moshi.adapter(UnifiedPushWebHandler$RemoveRequest.class).fromJson(body);
        if (request == null || request.endpoint == null) {
            throw new IllegalArgumentException("endpoint is required");
        }
        boolean removed;
        synchronized (store) {
            List<StoredPushSubscription> kept = new ArrayList<>();
            for (StoredPushSubscription subscription : store.load()) {
                if (!(subscription.endpoint.equals(request.endpoint.trim()) && subscription.resolveKind() == OpenTarget.UNIFIEDPUSH)) {
                    kept.add(subscription);
                }
            }
            removed = kept.size() != store.load().size();
            if (removed) {
                store.cached = kept;
                store.save(kept);
            }
        }
        return ApiRouter.json(UnifiedPushRemoveResponseDto.class, new UnifiedPushRemoveResponseDto(true, removed));
    }

    private static NanoHTTPD.Response answer(NanoHTTPD.Response.IStatus status, boolean success, int count, String error) {
        return ApiRouter.json(status, MoshiHolder.moshi.adapter(UnifiedPushRegisterResponseDto.class)
                .toJson(new UnifiedPushRegisterResponseDto(success, count, error)));
    }

    private static int count(List<StoredPushSubscription> subscriptions) {
        int count = 0;
        for (StoredPushSubscription subscription : subscriptions) {
            if (subscription.resolveKind() == OpenTarget.UNIFIEDPUSH) {
                count++;
            }
        }
        return count;
    }

    /** An http(s) endpoint with a host, an uncompressed P-256 point and a 16-byte auth secret. */
    private static boolean validKeys(String endpoint, String p256dh, String auth) {
        if (p256dh == null || auth == null) {
            return false;
        }
        byte[] point = Base64Codec.decode(p256dh.trim(), PushWebHandler.BASE64URL);
        byte[] secret = Base64Codec.decode(auth.trim(), PushWebHandler.BASE64URL);
        try {
            URI uri = new URI(endpoint);
            return uri.getScheme() != null && uri.getScheme().toLowerCase().startsWith("http") && uri.getHost() != null
                    && point != null && point.length == 65 && point[0] == 4 && secret != null && secret.length == 16;
        } catch (URISyntaxException e) {
            return false;
        }
    }

    private static String trimmed(String value, int max) {
        if (value == null || value.trim().isEmpty()) {
            return null;
        }
        String text = value.trim();
        return text.length() > max ? text.substring(0, max) : text;
    }
}
