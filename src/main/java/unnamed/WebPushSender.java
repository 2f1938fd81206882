package unnamed;

import android.util.Log;

import com.zenrevan.lenscast.core.DetectionAlert;
import com.zenrevan.lenscast.core.push.PushEventWire;
import com.zenrevan.lenscast.core.push.StoredPushSubscription;
import com.squareup.moshi.JsonAdapter;
import unnamed.automation.ArrayUtils;
import kotlin.text.Charsets;
import unnamed.automation.Collections2;
import unnamed.automation.Composition;
import unnamed.automation.Exhaustive;
import unnamed.automation.LazyInitializer;
import unnamed.automation.Logger3;
import unnamed.automation.MiscUtils;
import unnamed.automation.PreferenceCodec;
import unnamed.automation.PreferenceKeys;
import unnamed.automation.PushSender;
import unnamed.automation.StringList;
import kotlin.text.CharsKt;
import kotlin.text.StringsKt;

import java.net.URISyntaxException;
import java.nio.charset.Charset;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.Signature;
import java.security.SignatureException;
import java.security.interfaces.ECPublicKey;
import java.security.spec.ECGenParameterSpec;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Delivers detection alerts as encrypted Web Push messages to the stored browser and
 * UnifiedPush subscriptions.
 *
 * Alerts are coalesced into a single pending slot: a newer payload replaces one that
 * has not been sent yet. Delivery runs on a single background thread. VAPID
 * authorization headers are cached per (endpoint origin, subject).
 */
public final class WebPushSender {

    /** Lazily created JSON adapter for {@link PushEventWire}. */
    public static final SynchronizedLazy wireAdapter;

    /** Source of the current push preferences. */
    public final ValueSource configSource;

    /** Stored push subscriptions. */
    public final PushSubscriptionStore subscriptions;

    /** Holds the VAPID signing keypair. */
    public final KeyStore keyStore;

    /** Outbound POST transport. */
    public final PushSender transport;

    /** Clock in epoch milliseconds, used for the JWT expiry and the cache lifetime. */
    public final ValueSource clock;

    /** Single background thread that runs the delivery loop. */
    public final ExecutorService executor;

    /** Single pending push slot; a newer payload supersedes an undelivered one. */
    public final AtomicReference<PendingPush> pendingJob;

    /** True while a drain is scheduled or running. */
    public final AtomicBoolean draining;

    /** Cached authorization headers keyed by (endpoint origin, subject). */
    public final ConcurrentHashMap<JwtKey, JwtEntry> perEndpointJwt;

    static {
        LazyInitializer initializer = new LazyInitializer((byte) 24);
        wireAdapter = new SynchronizedLazy(initializer);
    }

    /**
     * The transport and clock are fixed here. The single-thread executor means at most one fan-out
     * runs at a time.
     */
    public WebPushSender(
            ValueSource configSource,
            PushSubscriptionStore subscriptions,
            KeyStore keyStore
    ) {
        this.configSource = configSource;
        this.subscriptions = subscriptions;
        this.keyStore = keyStore;
        this.transport = new PushSender();
        this.clock = CurrentTimeSupplier.INSTANCE;
        this.executor = Executors.newSingleThreadExecutor(new NamedThreadFactory((byte) 10));
        this.pendingJob = new AtomicReference<PendingPush>(null);
        this.draining = new AtomicBoolean(false);
        this.perEndpointJwt = new ConcurrentHashMap<>();
    }

    /**
     * Encrypts and POSTs one payload to every stored subscription whose kind is enabled.
     * Targets with malformed key material or a 404/410 answer are pruned; three
     * consecutive transport failures abort the fan-out.
     */
    public final void sendFanOut(
            PendingPush pending
    ) throws InvalidAlgorithmParameterException, NoSuchAlgorithmException {
        final PushConfig config = pending.config;
        final byte[] payloadBytes = pending.payload;
        final String topic = pending.topic;
        final String urgency = pending.urgency;
        // Ephemeral P-256 sender keypair shared by all targets of this fan-out.
        KeyPairGenerator generator = KeyPairGenerator.getInstance("EC");
        // secp256r1 is P-256. A fresh keypair is made per fan-out, and every target's payload in
        // it is encrypted with that same keypair.
        generator.initialize(new ECGenParameterSpec("secp256r1"), new SecureRandom());
        final KeyPair senderKeyPair = generator.generateKeyPair();
        // The list is read once, so subscriptions added during this fan-out first receive the next
        // payload.
        List<StoredPushSubscription> targets = subscriptions.list();
        int consecutiveFailures = 0;

        for (StoredPushSubscription target : targets) {
            final OpenTarget kind = target.resolveKind();
            // Preference filter per [PushKind].
            boolean kindEnabled;
            switch (kind) {
                case BROWSER:
                    kindEnabled = config.browserEnabled;
                    break;
                case UNIFIEDPUSH:
                    kindEnabled = config.unifiedPushEnabled;
                    break;
                default:
                    Exhaustive.fail();
                    return;
            }
            if (!kindEnabled) continue;

            final String target_endpoint = target.endpoint;
            final String endpointLabel = Composition.describe(target_endpoint);
            final String target_p256dh = target.p256dh;
            final String target_auth = target.auth;
            // The p256dh key must be an uncompressed P-256 point and the auth secret 16 bytes.
            byte[] p256dhBytes = Base64Codec.decode(
                    target_p256dh, "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_");
            byte[] authBytes;
            final ReceiverKey receiver;
            // 65 bytes = 0x04 prefix + 32-byte x + 32-byte y. auth is decoded only after p256dh
            // decodes. A failed decode or a wrong length leaves receiver null.
            if (p256dhBytes != null
                    && (authBytes = Base64Codec.decode(
                            target_auth, "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_")) != null
                    && p256dhBytes.length == 65 && p256dhBytes[0] == 4 && authBytes.length == 16) {
                receiver = new ReceiverKey(p256dhBytes, authBytes);
            } else {
                receiver = null;
            }
            final boolean receiverValid = (receiver != null);

            // Malformed key material: prune the endpoint instead of sending to it.
            final SendResult outcome;
            if (!receiverValid) {
                Log.w("WebPushSender", "Dropping target with malformed key material at " + endpointLabel);
                subscriptions.prune(target_endpoint, target_p256dh, target_auth);
                // This counts like a 404/410 answer, so it resets the consecutive failure count.
                outcome = SendResult.GONE;
            } else {
                SendResult localOutcome;
                // Each failing stage breaks out of this block with its outcome, skipping the later
                // stages.
                send:
                {
                    byte[] encrypted;
                    try {
                        encrypted = PreferenceCodec.encryptPayload(
                                payloadBytes,
                                receiver,
                                senderKeyPair
                        );
                    } catch (Exception e) {
                        Log.w("WebPushSender", "Push encryption failed for " + endpointLabel + ": " + e.getClass().getSimpleName());
                        // Local failures count as REJECTED rather than TRANSPORT_FAILURE, so they
                        // never trip the circuit breaker.
                        localOutcome = SendResult.REJECTED;
                        break send;
                    }
                    Map baseHeaders;
                    try {
                        FlaggedOutcome aesGcmHeader = new FlaggedOutcome("Content-Encoding", "aes128gcm");
                        // The push service may hold the message for up to 3600 s, one hour.
                        FlaggedOutcome ttlHeader = new FlaggedOutcome("TTL", "3600");
                        FlaggedOutcome urgencyPair = new FlaggedOutcome("Urgency", urgency);
                        FlaggedOutcome topicPair = new FlaggedOutcome("Topic", topic);
                        // The header may come from the per-origin cache. A signing failure rejects
                        // only this target.
                        String authHeader = buildVapidAuthorization(
                                target_endpoint,
                                config
                        );
                        baseHeaders = Collections2.mapOf(
                                aesGcmHeader,
                                ttlHeader,
                                urgencyPair,
                                topicPair,
                                new FlaggedOutcome("Authorization", authHeader)
                        );
                    } catch (Exception e) {
                        Log.w("WebPushSender", "Push header build failed for " + endpointLabel + ": " + e.getClass().getSimpleName());
                        localOutcome = SendResult.REJECTED;
                        break send;
                    }
                    int responseCode;
                    try {
                        responseCode = transport.sendPost(
                                target_endpoint,
                                baseHeaders,
                                encrypted
                        );
                    } catch (Exception e) {
                        Log.w("WebPushSender", "Push transport failed for " + endpointLabel + ": " + e.getClass().getSimpleName());
                        localOutcome = SendResult.TRANSPORT_FAILURE;
                        break send;
                    }
                    if (responseCode == -1) {
                        // The transport reports -1 when no response arrived.
                        Log.w("WebPushSender", "Push POST to " + endpointLabel + " got no response");
                        localOutcome = SendResult.TRANSPORT_FAILURE;
                    } else if (responseCode == 410 || responseCode == 404) {
                        // 404 and 410 both prune the subscription. Any other non-2xx answer is
                        // REJECTED and the subscription is kept.
                        Log.d("WebPushSender", "Push endpoint gone (" + responseCode + "); pruning: " + endpointLabel);
                        subscriptions.prune(target_endpoint, target_p256dh, target_auth);
                        localOutcome = SendResult.GONE;
                    } else {
                        if (200 <= responseCode && responseCode < 300) {
                            localOutcome = SendResult.DELIVERED;
                        } else {
                            Log.w("WebPushSender", "Push POST answered HTTP " + responseCode + " from " + endpointLabel);
                            localOutcome = SendResult.REJECTED;
                        }
                    }
                }
                outcome = localOutcome;
            }

            // Circuit breaker: only transport failures count, any other outcome resets it.
            switch (outcome) {
                case TRANSPORT_FAILURE:
                    // The third transport failure in a row returns, so the remaining targets get
                    // nothing for this payload. Example: fail, fail, delivered, fail leaves the
                    // count at 1.
                    if (++consecutiveFailures >= 3) {
                        Log.w("WebPushSender", "Aborting push fan-out after " + consecutiveFailures + " consecutive transport failures");
                        return;
                    }
                    break;
                default:
                    consecutiveFailures = 0;
                    break;
            }
        }
    }

    /**
     * Background loop: sends pending payloads until the slot is empty. Only one drain
     * runs at a time, guarded by {@link #draining}.
     */
    public final void drainPending() {
        try {
            while (true) {
                // getAndSet takes and empties the slot in one step, so a job reaches only one
                // fan-out.
                PendingPush job = pendingJob.getAndSet(null);
                if (job == null) return; // slot is empty
                try {
                    // Exceptions from key generation or the fan-out are caught below, so the loop
                    // goes on to the next pending job.
                    this.sendFanOut(job);
                } catch (Exception e) {
                    // One payload failure shouldn't kill the dispatcher.
                    Log.w("WebPushSender", "Push fan-out failed: " + e.getClass().getSimpleName());
                }
            }
        } finally {
            // The flag is cleared before the re-check. An enqueue from here on starts its own
            // drain, and the compareAndSet below lets only one of the two submit.
            draining.set(false);
            // A job may have landed after the last empty check while the flag was still
            // set; resubmit the drain in that case.
            if (pendingJob.get() != null && draining.compareAndSet(false, true)) {
                executor.execute(new DrainRunnable(this, (byte) 1));
            }
        }
    }

    /**
     * Builds the push payload for one alert and hands it to the background drain.
     * Returns false when no enabled kind has a subscriber or the payload cannot be
     * made to fit the size cap.
     *
     * @param alert the detected alert.
     * @param eventId the event id carried in the payload.
     * @param clipAvailable whether a clip is available for the event.
     */
    public final boolean enqueueAlert(
            DetectionAlert alert,
            String eventId,
            boolean clipAvailable
    ) {
        // Read once and carried in the job, so the fan-out filters targets by this snapshot, not
        // by the config at send time.
        PushConfig latestConfig = (PushConfig) configSource.get();
        // Bail cheaply if neither target kind is enabled and reachable.
        List<StoredPushSubscription> allSubs = subscriptions.list();
        // Each kind is counted in its own pass. A count wrapping negative means int overflow and
        // throws.
        int browserCountTemp = 0;
        for (StoredPushSubscription sub : allSubs) {
            if (sub.resolveKind() == OpenTarget.BROWSER && ++browserCountTemp < 0) {
                PreferenceKeys.throwCountOverflow();
                throw null;
            }
        }
        int browserCount = browserCountTemp;
        int unifiedPushCount = 0;
        for (StoredPushSubscription sub : allSubs) {
            if (sub.resolveKind() == OpenTarget.UNIFIEDPUSH && ++unifiedPushCount < 0) {
                PreferenceKeys.throwCountOverflow();
                throw null;
            }
        }
        boolean eligible = (latestConfig.browserEnabled && browserCount > 0)
                || (latestConfig.unifiedPushEnabled && unifiedPushCount > 0);
        if (!eligible) return false;

        final DetectionKind kind = alert.kind;
        final String lowerName = kind.name().toLowerCase(Locale.US);
        // Label: the lower-cased enum name with a title-cased first character.
        String kindLabel;
        // Example: MOTION gives "motion", then "Motion".
        if (lowerName.length() > 0) {
            StringBuilder builder = new StringBuilder();
            char first = lowerName.charAt(0);
            String firstUpper = CharsKt.uppercase(first, Locale.US);
            // Upper-casing one char can yield several chars. There the first is kept as is and the
            // rest are lower-cased.
            if (firstUpper.length() > 1) {
                if (first != '\u0149') {
                    char head = firstUpper.charAt(0);
                    String rest = firstUpper.substring(1).toLowerCase(Locale.ROOT);
                    firstUpper = head + rest;
                }
            } else {
                // For a single-char result, title case replaces plain upper case. The two differ
                // for some characters.
                String rootUpper = String.valueOf(first).toUpperCase(Locale.ROOT);
                if (firstUpper.equals(rootUpper)) {
                    firstUpper = String.valueOf(Character.toTitleCase(first));
                }
            }
            kindLabel = builder.append(firstUpper).append(lowerName.substring(1)).toString();
        } else {
            kindLabel = lowerName;
        }
        // Title: "LensCast <Kind> alert".
        final String title = "LensCast " + kindLabel + " alert";
        // Body: zones · labels · battery.
        StringList bodyParts = PreferenceKeys.newList();
        if (!alert.zones.isEmpty()) {
            bodyParts.add(CollectionUtils.joinToString(
                    alert.zones,
                    ", ",
                    null,
                    null,
                    null,
                    62
            ));
        }
        if (!alert.labels.isEmpty()) {
            bodyParts.add(CollectionUtils.joinToString(
                    alert.labels,
                    ", ",
                    null,
                    null,
                    null,
                    62
            ));
        }
        final Number battery = alert.batteryPercent;
        if (battery != null) {
            bodyParts.add("battery " + battery.intValue() + "%");
        }
        // Example: zone "Door", label "person", battery 40 gives "Door · person · battery 40%".
        String body = CollectionUtils.joinToString(PreferenceKeys.immutableCopy(
                bodyParts
        ), " · ", null, null, null, 62) + "";
        // With no zones, labels or battery the body falls back, e.g. "Motion event detected".
        if (body.length() == 0) {
            body = kindLabel + " event detected";
        }
        // Example: "lenscast-motion". The same string is sent as the Topic header.
        final String tag = "lenscast-" + lowerName;

        final String wireKind = kind.wireName();
        PushEventWire buildWire = new PushEventWire(
                title,
                body,
                tag,
                eventId,
                wireKind,
                alert.timestampMs,
                clipAvailable,
                "#/events"
        );

        // Payloads are capped at 3993 bytes: drop characters from the end of the body
        // (and trailing whitespace) until the JSON fits.
        byte[] utf8Once = ((JsonAdapter) wireAdapter.getValue()).toJson(buildWire).getBytes(Charsets.UTF_8);
        // Each pass strips trailing whitespace, re-serializes and, if still too big, drops (size −
        // 3992) chars from the body end. Example: 4100 bytes drops 108 chars. A char can take
        // several UTF-8 or JSON-escape bytes, so passes repeat until the payload fits or the body
        // is empty.
        if (utf8Once.length > 3993) {
            String body_ctx = buildWire.body;
            while (true) {
                CharSequence trimmed = "";
                if (body_ctx.length() <= 0) {
                    // An emptied body ends trimming, and the size check below decides.
                    buildWire = PushEventWire.copyWithBody(buildWire, "");
                    break;
                }
                for (int end = body_ctx.length() - 1; end >= 0; end--) {
                    if (!CharsKt.isWhitespace(body_ctx.charAt(end))) {
                        trimmed = body_ctx.subSequence(0, end + 1);
                        break;
                    }
                }
                PushEventWire attempt = PushEventWire.copyWithBody(buildWire, trimmed.toString());
                byte[] utf8Attempt = ((JsonAdapter) wireAdapter.getValue()).toJson(attempt).getBytes(Charsets.UTF_8);
                if (utf8Attempt.length <= 3993) {
                    buildWire = attempt;
                    break;
                }
                // This drops one char more than the byte excess, and never more than the body
                // holds.
                int over = utf8Attempt.length - 3992;
                if (over > body_ctx.length()) {
                    over = body_ctx.length();
                }
                body_ctx = StringsKt.dropLast(body_ctx, over);
            }
        }

        // Re-serialize after trimming.
        byte[] finalUtf8 = ((JsonAdapter) wireAdapter.getValue()).toJson(buildWire).getBytes(Charsets.UTF_8);
        // Title, tag and the other fields can exceed the cap even with an empty body. The alert is
        // then dropped.
        if (finalUtf8.length > 3993) {
            Log.w("WebPushSender", "Dropping push payload " + finalUtf8.length + " B over the 3993 B cap");
            return false;
        }

        // The tag doubles as the push topic.
        final String eventTopic = buildWire.tag;
        // Motion and tamper alerts are sent with high urgency.
        final String type = buildWire.type;
        final String urgency = (!type.equals(DetectionKind.MOTION.wireName())
                && !type.equals(DetectionKind.TAMPER.wireName()))
                ? "normal"
                : "high";

        // Coalescing handoff: stash the pending job and ensure the drain loop is running.
        PendingPush job = new PendingPush(finalUtf8, latestConfig, eventTopic, urgency);
        // This overwrites any job the drain has not taken yet, and that earlier alert is never
        // sent.
        pendingJob.set(job);
        // A drain is already scheduled or running. It takes this job, or its finally re-check
        // resubmits.
        if (!draining.compareAndSet(false, true)) {
            return true;
        }
        DrainRunnable drain = new DrainRunnable(this, (byte) 0);
        this.executor.execute(drain);
        return true;
    }

    /**
     * Returns the VAPID {@code Authorization} header for the endpoint's origin and the
     * configured subject. A cached header is reused until shortly before its JWT
     * expires; otherwise a new ES256 JWT is signed and cached.
     */
    public final String buildVapidAuthorization(
            String endpoint,
            PushConfig config
    ) throws URISyntaxException, InvalidKeyException, NoSuchAlgorithmException, SignatureException {
        // The cache key uses the endpoint's origin, so endpoints sharing an origin and subject
        // share one header.
        String aud = PreferenceCodec.normalizeOrigin(endpoint);
        JwtKey cacheKey = new JwtKey(aud, config.subject);
        long now = ((Number) clock.get()).longValue();

        JwtEntry hit = perEndpointJwt.get(cacheKey);
        // Entries expire 42,900,000 ms after minting, which is the 43,200 s JWT lifetime minus 300
        // s. A reused header therefore always has at least five minutes left.
        if (hit != null && now < hit.expiresAtMs) {
            return hit.authorization;
        }

        // Cold or expired: mint, encode, cache. The JWT is valid for 12 hours.
        KeyPair senderKeyPair = this.keyStore.keyPair;
        String subject = config.subject;
        // exp is in seconds. Example: now = 1,000,000 ms gives 1,000 + 43,200 = 44,200.
        String claim = "{\"aud\":" + PreferenceCodec.jsonString(PreferenceCodec.normalizeOrigin(endpoint))
                + ",\"exp\":" + (now / 1000L + 43200L)
                + ",\"sub\":" + PreferenceCodec.jsonString(subject) + "}";
        Charset utf8 = Charsets.UTF_8;
        byte[] headerBytes = "{\"typ\":\"JWT\",\"alg\":\"ES256\"}".getBytes(utf8);
        String headerB64 = PreferenceCodec.base64UrlEncode(headerBytes);
        byte[] claimBytes = claim.getBytes(utf8);
        String bodyB64 = PreferenceCodec.base64UrlEncode(claimBytes);
        String signingInput = headerB64 + "." + bodyB64;

        // ECDSA-SHA256 signature; the DER output is re-encoded to raw r||s.
        PrivateKey priv = senderKeyPair.getPrivate();
        Signature signer = Signature.getInstance("SHA256withECDSA");
        signer.initSign(priv);
        byte[] signingInputBytes = signingInput.getBytes(utf8);
        signer.update(signingInputBytes);
        byte[] derSig = signer.sign();
        DerCursor cursor = new DerCursor();
        // Offset 2 skips the 0x30 sequence tag and a one-byte length. ES256 DER signatures are at
        // most 72 bytes, so the length fits in one byte.
        cursor.offset = 2;
        if (derSig[0] == 48) {
            // r and then s are read in order through the shared cursor.
            byte[] r = PreferenceCodec.readDerInt32(derSig, cursor);
            byte[] s = PreferenceCodec.readDerInt32(
                    derSig,
                    cursor
            );
            // An ES256 JWS signature is r||s, 32 bytes each, 64 in total.
            byte[] rawSig = ArrayUtils.concat(r, s);
            String rB64 = PreferenceCodec.base64UrlEncode(rawSig);

            byte[] rawPub = KeyStore.encodedParams;
            PublicKey publicKey = senderKeyPair.getPublic();
            byte[] cpub = MiscUtils.encodePublicKey((ECPublicKey) publicKey);
            String kB64 = PreferenceCodec.base64UrlEncode(cpub);

            String header = "vapid t=" + signingInput + "." + rB64 + ", k=" + kB64;
            // Coarse cap on the cache size instead of an LRU.
            if (perEndpointJwt.size() > 64) {
                // Clearing every entry past 64 forces each origin to re-sign on its next send.
                perEndpointJwt.clear();
            }
            // Cached until 5 minutes before the JWT expires.
            perEndpointJwt.put(
                    cacheKey,
                    new JwtEntry(header, now + 42900000L)
            );
            return header;
        }
        Logger3.log("not a DER sequence");
        return null;
    }

}
