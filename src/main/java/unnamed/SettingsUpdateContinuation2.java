/*
 * Works as a two-argument coroutine lambda shared by fifteen settings branches, with the byte kind
 * choosing the branch in invoke, create and invokeSuspend alike. invoke casts the incoming
 * settings value and calls create, which builds a fresh instance with the same host and kind and
 * stores the value in argument. invokeSuspend then runs at once on that copy, reads argument back
 * and pushes its values into the StreamingManager, CameraService or StreamWatchdog reached through
 * host. Every branch returns Unit.INSTANCE, never a suspension marker.
 */
package unnamed;

import android.util.Log;

import com.zenrevan.lenscast.data.StreamAuthSettings;

import java.util.ArrayList;

/// Applies one group of persisted settings to the running services; `kind` selects the group.
public final class SettingsUpdateContinuation2 extends ContinuationImpl2 implements Function2 {

    /**
     * Selects the settings group and is copied by create into each new instance, so the copy takes
     * the same branch. Values 0 to 13 have their own cases; any other value runs the
     * AudioHandlerSettings default branch.
     */
    public final byte kind;
    /**
     * Settings value handed to create; it is assigned after construction, and invokeSuspend casts
     * it back to the type that kind implies.
     */
    public Object argument;

    /**
     * Source of every service touched here: host.server for streaming, host.camera for photo
     * settings and host.watchdog for the restart watchdog.
     */
    public final SettingsHost host;

    public SettingsUpdateContinuation2(SettingsHost settingsHost, Continuation continuation, byte kind) {
        // Arity 2 matches the two-parameter invoke; the continuation is the caller's, passed on by
        // create.
        super(2, continuation);
        this.kind = kind;
        this.host = settingsHost;
    }

    /**
     * Applies EncodedSettings in a fixed order: enabled flag, port, codec, resolution, then mode.
     * The port and codec steps restart running components themselves, so the later resolution
     * reconfigure sees the new port and codec already in place.
     */
    private final Object applyEncodedSettings(Object obj) {
        EncodedSettings encodedSettings = (EncodedSettings) this.argument;
        // Rethrows if the resumed value carries a failure, before any setting is applied.
        CoroutineUtils.throwOnFailure(obj);
        StreamingManager manager = this.host.server;

        boolean enabled = encodedSettings.enabled;
        // getAndSet stores the new flag and reports whether it differed, so state publication and
        // the disabled callback run once per real transition rather than on every emission.
        if (manager.encodedServer.enabled.getAndSet(enabled) != enabled) {
            manager.encodedEnabledState.update(null, enabled);
            if (!enabled) {
                manager.onEncodedDisabled();
            }
        }

        int port = encodedSettings.port;
        EncodedStreamServer encodedServer = manager.encodedServer;
        // The port is stored even when the server is stopped, so its next start binds to it; a
        // running server is stopped and started again with a state publish after each step.
        if (port != encodedServer.port) {
            encodedServer.port = port;
            // Rebind on the new port only when the server is enabled and already running
            if (encodedServer.enabled.get() && encodedServer.server != null) {
                encodedServer.stop();
                encodedServer.publishState();
                encodedServer.start();
                encodedServer.publishState();
            }
        }

        // Pushes the format to the encoded server through ConfigLambda tag 15, before the hub's
        // own codec switch below.
        EncodedStreamServer.reconfigureDefault(manager.encodedServer, null, new ConfigLambda(encodedSettings.format, (byte) 15), 1);
        EncodedStreamHub hub = manager.encodedHub;
        // The hub's codec is only touched on change, and encoders restart under hub.lock only
        // while the hub is running; a stopped hub just keeps the new codec for its next start.
        if (encodedSettings.format != hub.codec) {
            hub.codec = encodedSettings.format;
            synchronized (hub.lock) {
                if (hub.running.get()) {
                    hub.restartMainEncoder(hub.width, hub.height);
                    SubStreamEncoder subEncoder = hub.subEncoder;
                    if (subEncoder != null) {
                        subEncoder.stop();
                        // Clamping the constant 500000 into 500000..8000000 always yields 500000,
                        // so the sub-stream restarts at 640x480 and 500000 bps with the hub's
                        // frame rate and new codec, whatever the main stream's size.
                        int bitrate = MathUtils.clampInt(500000, 500000, 8000000);
                        int frameRate = hub.frameRate;
                        subEncoder.width = 640;
                        subEncoder.height = 480;
                        subEncoder.bitrate = bitrate;
                        subEncoder.frameRate = frameRate;
                        subEncoder.codec = hub.codec;
                        // If prepare fails the sub-encoder is dropped from the hub instead of
                        // started, so later code sees a null subEncoder; the main encoder has
                        // already been restarted by then.
                        if (!subEncoder.encoder.prepare()) {
                            hub.subEncoder = null;
                            Log.e("EncodedStreamHub",
                                    "Sub-stream encoder restart failed; /sub stays idle until the next lifecycle change");
                        } else {
                            subEncoder.start();
                        }
                    }
                }
            }
        }

        EncodedStreamServer resizedServer = manager.encodedServer;
        // The encoded server is reconfigured with WHILE_ACTIVE and ConfigLambda tag 12 only when
        // either dimension differs from its current resolution.
        if (resizedServer.currentResolution.width != encodedSettings.zone.getWidth()
                || resizedServer.currentResolution.height != encodedSettings.zone.getHeight()) {
            resizedServer.reconfigure(RestartPolicy.WHILE_ACTIVE, new ConfigLambda(encodedSettings.zone, (byte) 12));
        }
        EncodedStreamHub resizedHub = manager.encodedHub;
        int width = encodedSettings.zone.getWidth();
        int height = encodedSettings.zone.getHeight();
        // Hub dimensions are written unconditionally and only now, so the main encoder restart
        // above used the previous width and height.
        resizedHub.width = width;
        resizedHub.height = height;

        // Mode is applied last, after port, codec and size are settled.
        this.host.server.setMode(encodedSettings.mode);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each branch casts the first argument to its group's type, builds a copy through create
        // and runs its body at once; a value of the wrong type throws ClassCastException before
        // any copy exists. The invokeSuspend result is dropped and Unit returned.
        switch (this.kind) {
            case 0: {
                WhipSettings whipSettings = (WhipSettings) obj;
                ((SettingsUpdateContinuation2) create((Continuation) obj2, whipSettings)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            }
            case 1: {
                MdnsSettings mdnsSettings = (MdnsSettings) obj;
                ((SettingsUpdateContinuation2) create((Continuation) obj2, mdnsSettings)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            }
            case 2: {
                PhotoConfig photoConfig = (PhotoConfig) obj;
                ((SettingsUpdateContinuation2) create((Continuation) obj2, photoConfig)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            }
            case 3: {
                ServerFlags serverFlags = (ServerFlags) obj;
                ((SettingsUpdateContinuation2) create((Continuation) obj2, serverFlags)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            }
            case 4: {
                StreamAuthSettings streamAuthSettings = (StreamAuthSettings) obj;
                ((SettingsUpdateContinuation2) create((Continuation) obj2, streamAuthSettings)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            }
            case 5: {
                MotionSettings motionSettings = (MotionSettings) obj;
                ((SettingsUpdateContinuation2) create((Continuation) obj2, motionSettings)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            }
            case 6: {
                String str = (String) obj;
                ((SettingsUpdateContinuation2) create((Continuation) obj2, str)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            }
            case 7: {
                ExposureSettings exposureSettings = (ExposureSettings) obj;
                ((SettingsUpdateContinuation2) create((Continuation) obj2, exposureSettings)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            }
            case 8: {
                WatchdogSettings watchdogSettings = (WatchdogSettings) obj;
                ((SettingsUpdateContinuation2) create((Continuation) obj2, watchdogSettings)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            }
            case 9: {
                TlsSettings tlsSettings = (TlsSettings) obj;
                ((SettingsUpdateContinuation2) create((Continuation) obj2, tlsSettings)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            }
            case 10: {
                AudioSettings audioSettings = (AudioSettings) obj;
                ((SettingsUpdateContinuation2) create((Continuation) obj2, audioSettings)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            }
            case 11: {
                OverlayUpdate overlayUpdate = (OverlayUpdate) obj;
                ((SettingsUpdateContinuation2) create((Continuation) obj2, overlayUpdate)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            }
            case 12: {
                RotationSettings rotationSettings = (RotationSettings) obj;
                ((SettingsUpdateContinuation2) create((Continuation) obj2, rotationSettings)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            }
            case 13: {
                EncodedSettings encodedSettings = (EncodedSettings) obj;
                ((SettingsUpdateContinuation2) create((Continuation) obj2, encodedSettings)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            }
            default: {
                AudioHandlerSettings audioHandlerSettings = (AudioHandlerSettings) obj;
                ((SettingsUpdateContinuation2) create((Continuation) obj2, audioHandlerSettings)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            }
        }
    }

    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        switch (this.kind) {
            case 0: {
                SettingsUpdateContinuation2 copy = new SettingsUpdateContinuation2(this.host, continuation, (byte) 0);
                copy.argument = obj;
                return copy;
            }
            case 1: {
                SettingsUpdateContinuation2 copy = new SettingsUpdateContinuation2(this.host, continuation, (byte) 1);
                copy.argument = obj;
                return copy;
            }
            case 2: {
                SettingsUpdateContinuation2 copy = new SettingsUpdateContinuation2(this.host, continuation, (byte) 2);
                copy.argument = obj;
                return copy;
            }
            case 3: {
                SettingsUpdateContinuation2 copy = new SettingsUpdateContinuation2(this.host, continuation, (byte) 3);
                copy.argument = obj;
                return copy;
            }
            case 4: {
                SettingsUpdateContinuation2 copy = new SettingsUpdateContinuation2(this.host, continuation, (byte) 4);
                copy.argument = obj;
                return copy;
            }
            case 5: {
                SettingsUpdateContinuation2 copy = new SettingsUpdateContinuation2(this.host, continuation, (byte) 5);
                copy.argument = obj;
                return copy;
            }
            case 6: {
                SettingsUpdateContinuation2 copy = new SettingsUpdateContinuation2(this.host, continuation, (byte) 6);
                copy.argument = obj;
                return copy;
            }
            case 7: {
                SettingsUpdateContinuation2 copy = new SettingsUpdateContinuation2(this.host, continuation, (byte) 7);
                copy.argument = obj;
                return copy;
            }
            case 8: {
                SettingsUpdateContinuation2 copy = new SettingsUpdateContinuation2(this.host, continuation, (byte) 8);
                copy.argument = obj;
                return copy;
            }
            case 9: {
                SettingsUpdateContinuation2 copy = new SettingsUpdateContinuation2(this.host, continuation, (byte) 9);
                copy.argument = obj;
                return copy;
            }
            case 10: {
                SettingsUpdateContinuation2 copy = new SettingsUpdateContinuation2(this.host, continuation, (byte) 10);
                copy.argument = obj;
                return copy;
            }
            case 11: {
                SettingsUpdateContinuation2 copy = new SettingsUpdateContinuation2(this.host, continuation, (byte) 11);
                copy.argument = obj;
                return copy;
            }
            case 12: {
                SettingsUpdateContinuation2 copy = new SettingsUpdateContinuation2(this.host, continuation, (byte) 12);
                copy.argument = obj;
                return copy;
            }
            case 13: {
                SettingsUpdateContinuation2 copy = new SettingsUpdateContinuation2(this.host, continuation, (byte) 13);
                copy.argument = obj;
                return copy;
            }
            default: {
                SettingsUpdateContinuation2 copy = new SettingsUpdateContinuation2(this.host, continuation, (byte) 14);
                copy.argument = obj;
                return copy;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.kind) {
            case 0: {
                WhipSettings whipSettings = (WhipSettings) this.argument;
                CoroutineUtils.throwOnFailure(obj);
                StreamingManager manager = this.host.server;
                WhipPublisher whip = manager.whipPublisher;
                // URL, token and STUN server are each trimmed and compared separately, so changing
                // two of them in one update calls reconnect twice.
                String url = Strings.trim(whipSettings.url).toString();
                if (!Equality.areEqual(url, whip.url)) {
                    whip.url = url;
                    whip.reconnect();
                }
                String token = Strings.trim(whipSettings.token).toString();
                if (!Equality.areEqual(token, whip.token)) {
                    whip.token = token;
                    whip.reconnect();
                }
                // The manager keeps the untrimmed STUN value while the publisher gets the trimmed
                // one.
                manager.stunServer = whipSettings.stunServer;
                String stunServer = Strings.trim(whipSettings.stunServer).toString();
                if (!Equality.areEqual(stunServer, whip.stunServer)) {
                    whip.stunServer = stunServer;
                    whip.reconnect();
                }
                boolean enabled = whipSettings.enabled;
                // On a real transition to disabled the publisher is stopped before the state is
                // published and onWhipDisabled runs; an unchanged flag skips all of it.
                boolean changed = whip.enabled.getAndSet(enabled) != enabled;
                if (changed && !enabled) {
                    whip.stop();
                }
                if (changed) {
                    manager.whipEnabledState.update(null, enabled);
                    if (!enabled) {
                        manager.onWhipDisabled();
                    }
                }
                return Unit.INSTANCE;
            }
            case 1: {
                MdnsSettings mdnsSettings = (MdnsSettings) this.argument;
                CoroutineUtils.throwOnFailure(obj);
                StreamingManager manager = this.host.server;
                MdnsPublisher publisher = manager.mdnsPublisher;
                String serviceName = Strings.trim(mdnsSettings.serviceName).toString();
                // A new service name is re-registered by stop then start only while publishing is
                // both enabled and active; otherwise it waits for the next start.
                if (!Equality.areEqual(serviceName, publisher.serviceName)) {
                    publisher.serviceName = serviceName;
                    if (publisher.enabled.get() && publisher.active.get()) {
                        publisher.stop();
                        publisher.start();
                    }
                }
                boolean enabled = mdnsSettings.enabled;
                // Same transition pattern as the WHIP branch: stop on disable, then publish the
                // state and notify the manager.
                boolean changed = publisher.enabled.getAndSet(enabled) != enabled;
                if (changed && !enabled) {
                    publisher.stop();
                }
                if (changed) {
                    manager.mdnsEnabledState.update(null, enabled);
                    if (!enabled) {
                        manager.onMdnsDisabled();
                    }
                }
                return Unit.INSTANCE;
            }
            case 2: {
                PhotoConfig photoConfig = (PhotoConfig) this.argument;
                CoroutineUtils.throwOnFailure(obj);
                CameraService camera = this.host.camera;
                // The raw request is kept on the camera; the normalized copy below is only
                // compared here, not stored.
                camera.requestedPhotoConfig = photoConfig;
                boolean hdrSupported = (Boolean) camera.hdrSupported.getValue();
                // Quality is forced into 60..100, so 40 becomes 60 and 120 becomes 100; HDR stays
                // on only when the camera reports support.
                int quality = MathUtils.clampInt(photoConfig.quality, 60, 100);
                boolean hdr = photoConfig.hdr && hdrSupported;
                PhotoConfig normalized = new PhotoConfig(quality, photoConfig.fastCapture, hdr, photoConfig.captureFormat);
                PhotoConfig applied = camera.appliedPhotoConfig;
                // A null applied config means nothing has been applied yet, so no rebind happens.
                // Otherwise a difference asks for a session with RebindIfFree and applies only to
                // an active one, else logs the deferral.
                if (applied != null && !applied.equals(normalized)) {
                    SessionState session = CallResults.unwrap(camera.acquireSession(BindMode.RebindIfFree));
                    if (session instanceof ActiveSession) {
                        camera.applyPhotoConfig((ActiveSession) session);
                    } else {
                        Log.d("CameraService", "applyPhotoCaptureConfig: deferred until next active session");
                    }
                }
                return Unit.INSTANCE;
            }
            case 3: {
                ServerFlags serverFlags = (ServerFlags) this.argument;
                CoroutineUtils.throwOnFailure(obj);
                StreamingManager manager = this.host.server;

                boolean networkAccess = serverFlags.networkAccess;
                // A change updates the published state and the HTTP server settings; streaming
                // network access is only stopped when access is turned off while streaming.
                if (manager.networkAccessEnabled.getAndSet(networkAccess) != networkAccess) {
                    manager.networkAccessState.update(null, networkAccess);
                    manager.httpServer.settings.networkAccessEnabled = networkAccess;
                    if (!networkAccess && manager.streaming.get()) {
                        manager.stopNetworkAccess();
                    }
                }

                boolean discovery = serverFlags.mdnsDiscovery;
                if (manager.discoveryEnabled.getAndSet(discovery) != discovery) {
                    // Discovery starts only when enabled, streaming and network access all hold;
                    // every other transition stops it, including enabling while idle.
                    if (discovery && manager.streaming.get() && manager.networkAccessEnabled.get()) {
                        manager.startDiscovery(manager.port);
                    } else {
                        manager.stopDiscovery();
                    }
                    Log.d("StreamingManager", "mDNS service discovery ".concat(discovery ? "enabled" : "disabled"));
                }

                boolean adaptive = serverFlags.adaptiveBitrate;
                AdaptiveBitrate adaptiveBitrate = manager.adaptiveBitrate;
                if (adaptiveBitrate.enabled.getAndSet(adaptive) != adaptive) {
                    // Turning adaptation off returns to the default quality and base level
                    if (!adaptive) {
                        adaptiveBitrate.quality = 70;
                        adaptiveBitrate.level = adaptiveBitrate.baseLevel;
                    }
                    // apply(true) runs on every transition, after the quality and level reset for
                    // the off case.
                    adaptiveBitrate.apply(true);
                    Log.d("AdaptiveBitrate", "Adaptive bitrate ".concat(adaptive ? "enabled" : "disabled"));
                }
                // Logged on every ServerFlags update, changed or not.
                Log.d("StreamingManager", "Adaptive bitrate ".concat(adaptive ? "enabled" : "disabled"));

                boolean encodedAdaptive = serverFlags.encodedAdaptiveBitrate;
                if (manager.encodedAdaptiveBitrate.getAndSet(encodedAdaptive) != encodedAdaptive) {
                    Log.d("StreamingManager", "Encoded adaptive bitrate ".concat(encodedAdaptive ? "enabled" : "disabled"));
                }
                // A new bitrate job is launched only if none exists or the last one is no longer
                // active, so repeated enabled updates keep one job; disabling cancels it.
                TaskHandle job = manager.encodedBitrateJob;
                if (encodedAdaptive) {
                    if (job == null || !job.isActive()) {
                        manager.encodedBitrateJob = Coroutines.launch(manager.scope, null, null, new StreamingManagerTask(manager, null, (byte) 1), 3);
                    }
                } else if (job != null) {
                    job.cancel(null);
                }
                if (!encodedAdaptive) {
                    // With adaptation off the configured bitrate is restored only if the hub
                    // drifted from it; with it on, adjustEncodedBitrate runs at once instead of
                    // waiting for the job.
                    if (manager.encodedHub.bitrate != manager.configuredEncodedBitrate) {
                        manager.encodedHub.setBitrate(manager.configuredEncodedBitrate);
                        Log.d("StreamingManager", "Encoded bitrate restored to configured " + manager.configuredEncodedBitrate + " bps");
                    }
                } else {
                    manager.adjustEncodedBitrate();
                }

                LimitDefaults limitDefaults = StreamLimits.DEFAULTS;
                // Stored in the static throttleLimit after clamping to 0..120, so 150 becomes 120
                // and a negative value 0.
                StreamLimits.throttleLimit = MathUtils.clampInt(serverFlags.throttleLimit, 0, 120);
                return Unit.INSTANCE;
            }
            case 4: {
                StreamAuthSettings streamAuthSettings = (StreamAuthSettings) this.argument;
                CoroutineUtils.throwOnFailure(obj);
                StreamingManager manager = this.host.server;
                StreamAuthenticator authenticator = manager.authenticator;
                boolean enabled = streamAuthSettings.enabled;
                // Stream credentials only apply while auth is enabled; blank values count as unset
                String username = enabled ? streamAuthSettings.username : null;
                String password = enabled ? streamAuthSettings.password : null;
                authenticator.username = username == null || Strings.isBlank(username) ? null : username;
                authenticator.password = password == null || Strings.isBlank(password) ? null : password;
                // Admin credentials are set whatever the enabled flag says, with null or blank
                // again mapped to null.
                String adminUsername = streamAuthSettings.adminUsername;
                String adminPassword = streamAuthSettings.adminPassword;
                authenticator.adminUsername = adminUsername == null || Strings.isBlank(adminUsername) ? null : adminUsername;
                authenticator.adminPassword = adminPassword == null || Strings.isBlank(adminPassword) ? null : adminPassword;
                EncodedStreamServer encodedServer = manager.encodedServer;
                // The encoded server is reconfigured through ConfigLambda tag 14 on every auth
                // update, changed or not.
                EncodedStreamServer.reconfigureDefault(encodedServer, null, new ConfigLambda(encodedServer, (byte) 14), 1);
                return Unit.INSTANCE;
            }
            case 5: {
                MotionSettings motionSettings = (MotionSettings) this.argument;
                CoroutineUtils.throwOnFailure(obj);
                StreamingManager manager = this.host.server;
                MotionSettingsUpdate.apply(manager, motionSettings);
                return Unit.INSTANCE;
            }
            case 6: {
                String str = (String) this.argument;
                CoroutineUtils.throwOnFailure(obj);
                RtspServer rtspServer = this.host.server.rtspServer;
                // The path is replaced and the RTSP server restarted on every update, even with an
                // unchanged path.
                rtspServer.path = str;
                rtspServer.restart();
                return Unit.INSTANCE;
            }
            case 7: {
                ExposureSettings exposureSettings = (ExposureSettings) this.argument;
                CoroutineUtils.throwOnFailure(obj);
                StreamingManager manager = this.host.server;
                SoundSettingsUpdate.apply(manager, exposureSettings);
                return Unit.INSTANCE;
            }
            case 8: {
                WatchdogSettings watchdogSettings = (WatchdogSettings) this.argument;
                CoroutineUtils.throwOnFailure(obj);
                StreamWatchdog watchdog = this.host.watchdog;
                // Disabling stops the watchdog before reschedule; the restart limit (1..20, so 0
                // becomes 1) and check interval (3..30 seconds) are clamped and stored after
                // rescheduling.
                watchdog.enabled = watchdogSettings.enabled;
                if (!watchdog.enabled) {
                    watchdog.stop();
                }
                watchdog.reschedule(null);
                watchdog.maxRestarts = MathUtils.clampInt(watchdogSettings.maxRestarts, 1, 20);
                watchdog.checkIntervalSeconds = MathUtils.clampInt(watchdogSettings.checkIntervalSeconds, 3, 30);
                return Unit.INSTANCE;
            }
            case 9: {
                TlsSettings tlsSettings = (TlsSettings) this.argument;
                CoroutineUtils.throwOnFailure(obj);
                StreamingManager manager = this.host.server;
                boolean tlsEnabled = tlsSettings.tlsEnabled;
                boolean changed = false;
                // Holding serverLock keeps the TLS flip, server recreation and URL updates
                // together against other holders of the lock; changed carries the outcome out, so
                // the encoded server is cycled after the lock is released.
                synchronized (manager.serverLock) {
                    if (manager.tlsEnabled != tlsEnabled) {
                        changed = true;
                        // The base URL is captured before the flag flips, so the active server is
                        // told of a new URL only when the scheme change altered it.
                        String previousUrl = manager.baseUrl();
                        manager.tlsEnabled = tlsEnabled;
                        StreamServer newServer = manager.createServer(manager.port);
                        String currentUrl = manager.baseUrl();
                        if (!currentUrl.equals(previousUrl)) {
                            StreamServer activeServer = manager.activeServer;
                            if (activeServer != null) {
                                activeServer.updateBaseUrl(currentUrl);
                            }
                        }
                        Boolean restarted = manager.restartServer(new ServerLambda(manager, newServer, (byte) 7));
                        // restartServer returns a nullable Boolean; only an explicit FALSE logs an
                        // error, a null result does not.
                        if (Equality.areEqual(restarted, Boolean.FALSE)) {
                            Log.e("StreamingManager",
                                    "Failed to restart streaming server for TLS ".concat(manager.tlsEnabled ? "on" : "off"));
                        }
                        // Republish URLs with the new scheme
                        if (!Strings.isBlank((CharSequence) manager.streamUrlState.getValue())) {
                            manager.streamUrlState.update(null, manager.streamUrl());
                        }
                        // The secondary URL is republished only while its enabled state is true.
                        if ((Boolean) manager.secondaryUrlEnabledState.getValue()) {
                            manager.secondaryUrlState.update(null, manager.secondaryUrl());
                        }
                        Log.d("StreamingManager", "TLS " + (manager.tlsEnabled ? "enabled" : "disabled") + "; restart=" + restarted);
                    }
                }
                // After a TLS change a running encoded server is cycled: getAndSet(false) guards
                // stop and getAndSet(true) guards start, so each runs once and is followed by a
                // state publish.
                if (changed && manager.encodedServer.running.get()) {
                    EncodedStreamServer encodedServer = manager.encodedServer;
                    if (encodedServer.running.getAndSet(false)) {
                        encodedServer.stop();
                        encodedServer.publishState();
                    }
                    if (!encodedServer.running.getAndSet(true)) {
                        encodedServer.start();
                        encodedServer.publishState();
                    }
                }
                // Runs on every update, whether or not TLS changed.
                this.host.server.setTlsFlag(tlsSettings.serverEnabled);
                this.host.server.refreshEndpoints();
                return Unit.INSTANCE;
            }
            case 10: {
                AudioSettings audioSettings = (AudioSettings) this.argument;
                CoroutineUtils.throwOnFailure(obj);
                StreamingManager manager = this.host.server;
                boolean enabled = audioSettings.enabled;
                boolean echoCancellation = audioSettings.echoCancellation;
                // Audio activity is sampled before the new values land, so the WHIP reconnect
                // below fires only when this update flips it.
                boolean wasAudioActive = manager.isAudioActive();
                manager.audioEnabled.set(enabled);
                // Bitrate is clamped to 32..320 kbps and channels to 1..2, so 16 becomes 32 and 6
                // channels become 2, before both the atomics and AudioConfig receive them.
                int bitrate = MathUtils.clampInt(audioSettings.bitrateKbps, 32, 320);
                manager.audioBitrate.set(bitrate);
                int channels = MathUtils.clampInt(audioSettings.channels, 1, 2);
                manager.audioChannels.set(channels);
                manager.echoCancellation.set(echoCancellation);
                AudioConfig audioConfig = new AudioConfig(enabled, bitrate, channels, echoCancellation);
                AudioConfig previous = manager.audioConfig;
                manager.audioConfig = audioConfig;
                // Capture and the encoded server are touched only when the combined config differs
                // from the previous one.
                if (!audioConfig.equals(previous)) {
                    manager.refreshCapture();
                    EncodedStreamServer encodedServer = manager.encodedServer;
                    boolean audioToggled = encodedServer.audioEnabled != enabled;
                    encodedServer.audioEnabled = enabled;
                    // Toggling audio uses WHILE_ACTIVE; a bitrate or channel change alone uses
                    // AUDIO_LADDER, both passing the clamped bitrate.
                    encodedServer.reconfigure(audioToggled ? RestartPolicy.WHILE_ACTIVE : RestartPolicy.AUDIO_LADDER, new IntConfigLambda(bitrate, (byte) 1));
                    if (manager.isAudioActive() != wasAudioActive) {
                        manager.whipPublisher.reconnect();
                    }
                }
                return Unit.INSTANCE;
            }
            case 11: {
                OverlayUpdate overlayUpdate = (OverlayUpdate) this.argument;
                CoroutineUtils.throwOnFailure(obj);
                StreamingManager manager = this.host.server;
                // Opacity is clamped to 10..100, so 0 becomes 10; the overlay config is stored as
                // given.
                manager.overlay.opacity = MathUtils.clampInt(overlayUpdate.opacity, 10, 100);
                OverlayConfig config = overlayUpdate.config;
                manager.overlayConfig = config;
                Log.d("StreamingManager", "Overlay settings updated: enabled=" + config.enabled + ", position=" + config.position);
                return Unit.INSTANCE;
            }
            case 12: {
                RotationSettings rotationSettings = (RotationSettings) this.argument;
                CoroutineUtils.throwOnFailure(obj);
                StreamingManager manager = this.host.server;
                // Degrees go through Rotations.fromDegrees; mirroring is stored separately.
                manager.rotation = Rotations.fromDegrees(rotationSettings.degrees);
                manager.mirrored = rotationSettings.mirrored;
                return Unit.INSTANCE;
            }
            case 13:
                // applyEncodedSettings does its own throwOnFailure and returns Unit.INSTANCE.
                return applyEncodedSettings(obj);
            default: {
                // Reached for kind 14 and any other value outside 0..13.
                AudioHandlerSettings audioHandlerSettings = (AudioHandlerSettings) this.argument;
                CoroutineUtils.throwOnFailure(obj);
                StreamingManager manager = this.host.server;
                AudioHandler handler = manager.audioHandler;
                String name = Strings.trim(audioHandlerSettings.name).toString();
                // Same rename-then-restart and enabled-transition pattern as the mDNS branch,
                // applied to the audio handler.
                if (!Equality.areEqual(name, handler.name)) {
                    handler.name = name;
                    if (handler.enabled.get() && handler.active.get()) {
                        handler.stop();
                        handler.start();
                    }
                }
                boolean enabled = audioHandlerSettings.enabled;
                boolean changed = handler.enabled.getAndSet(enabled) != enabled;
                if (changed && !enabled) {
                    handler.stop();
                }
                if (changed) {
                    manager.audioHandlerEnabledState.update(null, enabled);
                    if (!enabled) {
                        manager.onAudioHandlerDisabled();
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}
