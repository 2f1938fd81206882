/*
 * Applies one settings record per invocation to the camera and streaming parts reachable from an
 * ActionRunner. Each instance carries a kind from 0 to 14 that is fixed at construction. create
 * copies runner and kind into a fresh instance holding the incoming value in argument, and invoke
 * calls create and then invokeSuspend. invokeSuspend casts argument to the record type for that
 * kind and writes its fields into the StreamingManager, LensRefresher or StreamWatchdog. Kind 0
 * returns a value built from an ActionState, and every other kind returns q67.a after its side
 * effects.
 */
package unnamed;

import kotlin.coroutines.Continuation;

import android.util.Log;

import com.zenrevan.lenscast.data.StreamAuthSettings;

import java.util.ArrayList;

// Suspend lambda that applies one kind of settings update; kind selects the handler
public final class SettingsUpdateContinuation extends bn6 implements wl2 {

    /**
     * Set by create right after construction and read only in invokeSuspend; its runtime type must
     * match the kind, for example a RoiSettings for kind 7, or the cast there throws
     * ClassCastException.
     */
    public Object argument;
    /**
     * create passes this on unchanged for 0 to 13 and maps any other value to 14, which the
     * default branches treat as RTSP settings.
     */
    public final byte kind;
    /**
     * Shared by every instance made through create, so all kinds change the same managers and
     * watchdog.
     */
    public final ActionRunner runner;

    public SettingsUpdateContinuation(ActionRunner actionRunner, Continuation continuation, byte kind) {
        // The 2 matches the two parameters invoke receives, the settings value and the
        // continuation.
        super(2, continuation);
        this.kind = kind;
        this.runner = actionRunner;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Each call yields a new instance and never writes this instance's argument; a kind of,
        // say, 20 comes back as 14.
        switch (this.kind) {
            case 0:
                SettingsUpdateContinuation task = new SettingsUpdateContinuation(this.runner, continuation, (byte) 0);
                task.argument = value;
                return task;
            case 1:
                SettingsUpdateContinuation task2 = new SettingsUpdateContinuation(this.runner, continuation, (byte) 1);
                task2.argument = value;
                return task2;
            case 2:
                SettingsUpdateContinuation task3 = new SettingsUpdateContinuation(this.runner, continuation, (byte) 2);
                task3.argument = value;
                return task3;
            case 3:
                SettingsUpdateContinuation task4 = new SettingsUpdateContinuation(this.runner, continuation, (byte) 3);
                task4.argument = value;
                return task4;
            case 4:
                SettingsUpdateContinuation task5 = new SettingsUpdateContinuation(this.runner, continuation, (byte) 4);
                task5.argument = value;
                return task5;
            case 5:
                SettingsUpdateContinuation task6 = new SettingsUpdateContinuation(this.runner, continuation, (byte) 5);
                task6.argument = value;
                return task6;
            case 6:
                SettingsUpdateContinuation task7 = new SettingsUpdateContinuation(this.runner, continuation, (byte) 6);
                task7.argument = value;
                return task7;
            case 7:
                SettingsUpdateContinuation task8 = new SettingsUpdateContinuation(this.runner, continuation, (byte) 7);
                task8.argument = value;
                return task8;
            case 8:
                SettingsUpdateContinuation task9 = new SettingsUpdateContinuation(this.runner, continuation, (byte) 8);
                task9.argument = value;
                return task9;
            case 9:
                SettingsUpdateContinuation task10 = new SettingsUpdateContinuation(this.runner, continuation, (byte) 9);
                task10.argument = value;
                return task10;
            case 10:
                SettingsUpdateContinuation task11 = new SettingsUpdateContinuation(this.runner, continuation, (byte) 10);
                task11.argument = value;
                return task11;
            case 11:
                SettingsUpdateContinuation task12 = new SettingsUpdateContinuation(this.runner, continuation, (byte) 11);
                task12.argument = value;
                return task12;
            case 12:
                SettingsUpdateContinuation task13 = new SettingsUpdateContinuation(this.runner, continuation, (byte) 12);
                task13.argument = value;
                return task13;
            case 13:
                SettingsUpdateContinuation task14 = new SettingsUpdateContinuation(this.runner, continuation, (byte) 13);
                task14.argument = value;
                return task14;
            default:
                SettingsUpdateContinuation task15 = new SettingsUpdateContinuation(this.runner, continuation, (byte) 14);
                task15.argument = value;
                return task15;
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // For kind 0 the result of invokeSuspend is returned; for the rest it is discarded and
        // q67.a is returned, so only kind 0 passes a computed value back to the caller.
        switch (this.kind) {
            case 0:
                return ((SettingsUpdateContinuation) create((ActionState) obj, (Continuation) obj2)).invokeSuspend(q67.a);
            case 1:
                SettingsUpdateContinuation next = (SettingsUpdateContinuation) create((PrimaryOutputSettings) obj, (Continuation) obj2);
                q67 unit = q67.a;
                next.invokeSuspend(unit);
                return unit;
            case 2:
                SettingsUpdateContinuation next2 = (SettingsUpdateContinuation) create((RemoteOutputSettings) obj, (Continuation) obj2);
                q67 unit2 = q67.a;
                next2.invokeSuspend(unit2);
                return unit2;
            case 3:
                SettingsUpdateContinuation next3 = (SettingsUpdateContinuation) create((SecondaryOutputSettings) obj, (Continuation) obj2);
                q67 unit3 = q67.a;
                next3.invokeSuspend(unit3);
                return unit3;
            case 4:
                SettingsUpdateContinuation next4 = (SettingsUpdateContinuation) create((PhotoCaptureConfig) obj, (Continuation) obj2);
                q67 unit4 = q67.a;
                next4.invokeSuspend(unit4);
                return unit4;
            case 5:
                SettingsUpdateContinuation next5 = (SettingsUpdateContinuation) create((NetworkSettings) obj, (Continuation) obj2);
                q67 unit5 = q67.a;
                next5.invokeSuspend(unit5);
                return unit5;
            case 6:
                SettingsUpdateContinuation next6 = (SettingsUpdateContinuation) create((StreamAuthSettings) obj, (Continuation) obj2);
                q67 unit6 = q67.a;
                next6.invokeSuspend(unit6);
                return unit6;
            case 7:
                SettingsUpdateContinuation next7 = (SettingsUpdateContinuation) create((RoiSettings) obj, (Continuation) obj2);
                q67 unit7 = q67.a;
                next7.invokeSuspend(unit7);
                return unit7;
            case 8:
                SettingsUpdateContinuation next8 = (SettingsUpdateContinuation) create((String) obj, (Continuation) obj2);
                q67 unit8 = q67.a;
                next8.invokeSuspend(unit8);
                return unit8;
            case 9:
                SettingsUpdateContinuation next9 = (SettingsUpdateContinuation) create((FrameAnalysisSettings) obj, (Continuation) obj2);
                q67 unit9 = q67.a;
                next9.invokeSuspend(unit9);
                return unit9;
            case 10:
                SettingsUpdateContinuation next10 = (SettingsUpdateContinuation) create((WatchdogSettings) obj, (Continuation) obj2);
                q67 unit10 = q67.a;
                next10.invokeSuspend(unit10);
                return unit10;
            case 11:
                SettingsUpdateContinuation next11 = (SettingsUpdateContinuation) create((AudioSettings) obj, (Continuation) obj2);
                q67 unit11 = q67.a;
                next11.invokeSuspend(unit11);
                return unit11;
            case 12:
                SettingsUpdateContinuation next12 = (SettingsUpdateContinuation) create((ImageSettings) obj, (Continuation) obj2);
                q67 unit12 = q67.a;
                next12.invokeSuspend(unit12);
                return unit12;
            case 13:
                SettingsUpdateContinuation next13 = (SettingsUpdateContinuation) create((RotationSettings) obj, (Continuation) obj2);
                q67 unit13 = q67.a;
                next13.invokeSuspend(unit13);
                return unit13;
            default:
                SettingsUpdateContinuation next14 = (SettingsUpdateContinuation) create((RtspSettings) obj, (Continuation) obj2);
                q67 unit14 = q67.a;
                next14.invokeSuspend(unit14);
                return unit14;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.kind) {
            case 0:
                ActionState actionState = (ActionState) this.argument;
                l34.w(obj);
                // Combines the incoming ActionState with the current value of the runner's state
                // store; this is the only branch whose result is computed rather than the fixed
                // q67.a.
                return MediaUtils.withValue(actionState, this.runner.stateSource.store.current.getValue());
            case 1:
                PrimaryOutputSettings primarySettings = (PrimaryOutputSettings) this.argument;
                l34.w(obj);
                StreamingManager streamingManager = this.runner.streamingManager;
                String name = primarySettings.url;
                PushOutput pushOutput = streamingManager.primaryOutput;
                // The URL goes to the primary push controller first, tagged 4 in its
                // PredicateFunction, so the start check below reads the new URL from the
                // controller config.
                StreamPushController.updateState(pushOutput.controller, null, new PredicateFunction(name, (byte) 4), 1);
                StreamingManager streamingManager2 = this.runner.streamingManager;
                boolean enabled = primarySettings.enabled;
                // Captured before setEnabled changes anything, because the disable path needs to
                // know whether output was running at that moment.
                boolean wasActive = streamingManager2.primaryOutput.isActive();
                // The rest runs only when setEnabled returns true, and the new flag is then
                // published on primaryOutputEnabled.
                if (streamingManager2.primaryOutput.controller.setEnabled(enabled)) {
                    pc6 enabledFlow = streamingManager2.primaryOutputEnabled;
                    Boolean valueOf = Boolean.valueOf(enabled);
                    enabledFlow.m(null, valueOf);
                    // Disabling while active sets resumePrimaryOutput before stopping. If the user
                    // disables while streaming and then enables, getAndSet(false) returns true,
                    // clears the flag, and startPrimaryOutput runs without the URL being checked.
                    // Without that flag, enabling starts output only when streaming is on and
                    // cj6.s0 is false for the configured URL.
                    if (!enabled) {
                        if (wasActive) {
                            streamingManager2.resumePrimaryOutput.set(true);
                        }
                        streamingManager2.stopPrimaryOutput();
                    } else if (streamingManager2.resumePrimaryOutput.getAndSet(false) || (streamingManager2.isStreaming() && !cj6.s0(((PushConfig) streamingManager2.primaryOutput.controller.config).url))) {
                        streamingManager2.startPrimaryOutput();
                    }
                }
                return q67.a;
            case 2:
                RemoteOutputSettings remoteSettings = (RemoteOutputSettings) this.argument;
                l34.w(obj);
                StreamingManager streamingManager3 = this.runner.streamingManager;
                String name2 = remoteSettings.url;
                RemoteOutput remoteOutput = streamingManager3.remoteOutput;
                // Remote output takes three separate controller updates, tagged 16 for the URL, 18
                // for the username and 17 for the token.
                StreamPushController.updateState(remoteOutput.controller, null, new PredicateFunction(name2, (byte) 16), 1);
                StreamingManager streamingManager4 = this.runner.streamingManager;
                String authUser = remoteSettings.username;
                RemoteOutput remoteOutput2 = streamingManager4.remoteOutput;
                StreamPushController.updateState(remoteOutput2.controller, null, new PredicateFunction(authUser, (byte) 18), 1);
                StreamingManager streamingManager5 = this.runner.streamingManager;
                String str = remoteSettings.token;
                // The token is also kept on the manager as remoteToken, which is set before the
                // controller update.
                streamingManager5.remoteToken = str;
                RemoteOutput remoteOutput3 = streamingManager5.remoteOutput;
                StreamPushController.updateState(remoteOutput3.controller, null, new PredicateFunction(str, (byte) 17), 1);
                StreamingManager streamingManager6 = this.runner.streamingManager;
                boolean enabled2 = remoteSettings.enabled;
                // Unlike the primary output, re-enabling does not start the remote output here;
                // the only action is to stop it when it is disabled.
                if (streamingManager6.remoteOutput.controller.setEnabled(enabled2)) {
                    pc6 enabledFlow2 = streamingManager6.remoteOutputEnabled;
                    Boolean valueOf2 = Boolean.valueOf(enabled2);
                    enabledFlow2.m(null, valueOf2);
                    if (!enabled2) {
                        streamingManager6.stopRemoteOutput();
                    }
                }
                return q67.a;
            case 3:
                SecondaryOutputSettings secondarySettings = (SecondaryOutputSettings) this.argument;
                l34.w(obj);
                StreamingManager streamingManager7 = this.runner.streamingManager;
                String name3 = secondarySettings.url;
                PushOutput secondaryOutput = streamingManager7.secondaryOutput;
                // The secondary output follows the remote pattern: the URL is tagged 6, and a
                // change of the enabled flag stops output only when it turns off.
                StreamPushController.updateState(secondaryOutput.controller, null, new PredicateFunction(name3, (byte) 6), 1);
                boolean enabled3 = secondarySettings.enabled;
                if (streamingManager7.secondaryOutput.controller.setEnabled(enabled3)) {
                    pc6 enabledFlow3 = streamingManager7.secondaryOutputEnabled;
                    Boolean valueOf3 = Boolean.valueOf(enabled3);
                    enabledFlow3.m(null, valueOf3);
                    if (!enabled3) {
                        streamingManager7.stopSecondaryOutput();
                    }
                }
                return q67.a;
            case 4:
                PhotoCaptureConfig photoConfig = (PhotoCaptureConfig) this.argument;
                l34.w(obj);
                LensRefresher lensRefresher = this.runner.lensRefresher;
                // The requested config is stored exactly as given, before any adjustment, so it
                // stays on the refresher even when applying is deferred below.
                lensRefresher.photoConfig = photoConfig;
                boolean booleanValue = ((Boolean) lensRefresher.zeroShutterLagSupported.getValue()).booleanValue();
                // The applied copy has its quality passed through vu3.i with 60 and 100, and keeps
                // zero shutter lag only when zeroShutterLagSupported currently holds true.
                PhotoCaptureConfig adjustedConfig = new PhotoCaptureConfig(vu3.i(photoConfig.quality, 60, 100), photoConfig.minimizeLatency, photoConfig.zeroShutterLag && booleanValue, photoConfig.flashMode);
                PhotoCaptureConfig appliedConfig = lensRefresher.appliedPhotoConfig;
                // Only re-apply once a config has been applied and it changed
                if (appliedConfig != null && !appliedConfig.equals(adjustedConfig)) {
                    // Rebinding uses RebindTrigger.RebindIfFree, and only a BoundSession result
                    // gets the config applied; any other result leaves it unapplied, as the log
                    // says.
                    BindResult bindResult = k30.y(lensRefresher.rebind(RebindTrigger.RebindIfFree));
                    if (bindResult instanceof BoundSession) {
                        lensRefresher.applyPhotoConfig((BoundSession) bindResult);
                    } else {
                        Log.d("CameraService", "applyPhotoCaptureConfig: deferred until next active session");
                    }
                }
                return q67.a;
            case 5:
                NetworkSettings networkSettings = (NetworkSettings) this.argument;
                l34.w(obj);
                StreamingManager streamingManager8 = this.runner.streamingManager;
                // Each network field is handled independently and in order: client limit, mDNS,
                // adaptive bitrate, encoded adaptive bitrate, then the failure limit.
                streamingManager8.setMaxClients(networkSettings.maxClients);
                StreamingManager streamingManager9 = this.runner.streamingManager;
                boolean enabled4 = networkSettings.mdnsEnabled;
                // getAndSet returns the old flag, so service discovery is rebuilt and logged only
                // when mDNS actually flips.
                if (streamingManager9.mdnsEnabled.getAndSet(enabled4) != enabled4) {
                    streamingManager9.updateServiceDiscovery();
                    Log.d("StreamingManager", "mDNS service discovery " + (enabled4 ? "enabled" : "disabled"));
                }
                StreamingManager streamingManager10 = this.runner.streamingManager;
                boolean enabled5 = networkSettings.adaptiveBitrate;
                AdaptiveBitrateController bitrateController = streamingManager10.adaptiveBitrate;
                if (bitrateController.enabled.getAndSet(enabled5) != enabled5) {
                    // Turning adaptive bitrate off resets the controller to level 70 and its
                    // target to maxBitrate before update(true); turning it on only calls
                    // update(true).
                    if (!enabled5) {
                        bitrateController.level = 70;
                        bitrateController.targetBitrate = bitrateController.maxBitrate;
                    }
                    bitrateController.update(true);
                    Log.d("AdaptiveBitrate", "Adaptive bitrate " + (enabled5 ? "enabled" : "disabled"));
                }
                // This line logs on every call, whether or not the flag changed.
                Log.d("StreamingManager", "Adaptive bitrate " + (enabled5 ? "enabled" : "disabled"));
                StreamingManager streamingManager11 = this.runner.streamingManager;
                boolean enabled6 = networkSettings.encodedAdaptiveBitrate;
                if (streamingManager11.encodedAdaptiveBitrate.getAndSet(enabled6) != enabled6) {
                    Log.d("StreamingManager", "Encoded adaptive bitrate " + (enabled6 ? "enabled" : "disabled"));
                }
                StreamingManager streamingManager12 = streamingManager11;
                ga3 job = streamingManager12.encodedBitrateJob;
                if (enabled6) {
                    // This step runs on every call, not only on change. While enabled, e57.E
                    // launches a PeriodicTicker job on the manager's scope only when there is no
                    // job or job.a() is false, so repeated enables do not stack tickers. While
                    // disabled, an existing job gets d(null).
                    if (job == null || !job.a()) {
                        streamingManager12.encodedBitrateJob = e57.E(streamingManager12.scope, null, null, new PeriodicTicker(streamingManager12, null, (byte) 1), 3);
                    }
                } else if (job != null) {
                    job.d(null);
                }
                // When disabled, the session bitrate goes back to configuredBitrate only if it
                // differs, which also avoids a redundant log; when enabled, adjustEncodedBitrate
                // runs at once.
                if (!enabled6) {
                    if (streamingManager12.mediaSession.bitrate != streamingManager12.configuredBitrate) {
                        streamingManager12.mediaSession.setBitrate(streamingManager12.configuredBitrate);
                        Log.d("StreamingManager", "Encoded bitrate restored to configured " + streamingManager12.configuredBitrate + " bps");
                    }
                } else {
                    streamingManager12.adjustEncodedBitrate();
                }
                int maxFailures = networkSettings.maxFailures;
                // The limit passes through vu3.i with 0 and 120 and lands in a static field, so
                // one value is shared by the whole process instead of being held per manager.
                ClockUtils.maxFailures = vu3.i(maxFailures, 0, 120);
                return q67.a;
            case 6:
                StreamAuthSettings streamAuthSettings = (StreamAuthSettings) this.argument;
                l34.w(obj);
                StreamingManager streamingManager14 = this.runner.streamingManager;
                StreamAuthenticator authenticator = streamingManager14.authenticator;
                // With auth disabled both values are null and credentials become null; they are
                // also null when either value is null or cj6.s0 returns true for it.
                String username = streamAuthSettings.enabled ? streamAuthSettings.username : null;
                String password = streamAuthSettings.enabled ? streamAuthSettings.password : null;
                authenticator.credentials = (username == null || cj6.s0(username) || password == null || cj6.s0(password)) ? null : new UserCredentials(username, password);
                // sessions is cleared after each credential assignment, so entries kept from
                // before the change are dropped.
                authenticator.sessions.clear();
                StreamAuthenticator authenticator2 = streamingManager14.authenticator;
                String readUser = streamAuthSettings.readUsername;
                String readPass = streamAuthSettings.readPassword;
                // Read credentials ignore the enabled flag and depend only on their own two
                // values.
                authenticator2.readCredentials = (readUser == null || cj6.s0(readUser) || readPass == null || cj6.s0(readPass)) ? null : new UserCredentials(readUser, readPass);
                authenticator2.sessions.clear();
                RtspOutputController rtspOutputController = streamingManager14.rtspOutput;
                // Once both credential sets are replaced, the RTSP output is updated with
                // CallbackDispatcher tag 25 and service discovery is refreshed.
                RtspOutputController.update(rtspOutputController, null, new CallbackDispatcher(rtspOutputController, (byte) 25), 1);
                streamingManager14.updateServiceDiscovery();
                return q67.a;
            case 7:
                RoiSettings roiSettings = (RoiSettings) this.argument;
                l34.w(obj);
                StreamingManager streamingManager15 = this.runner.streamingManager;
                boolean roiEnabled = roiSettings.enabled;
                streamingManager15.roiController.enabled = roiEnabled;
                // Enabling clears the last frame, its time and the frame counter even when ROI was
                // already on.
                if (roiEnabled) {
                    RoiController roiController = streamingManager15.roiController;
                    roiController.lastFrame = null;
                    roiController.lastFrameTime = 0L;
                    roiController.frameCounter.set(0L);
                }
                // Percent becomes a fraction, so 75 gives 0.75f.
                this.runner.streamingManager.roiController.strength = roiSettings.strengthPercent / 100.0f;
                StreamingManager streamingManager16 = this.runner.streamingManager;
                Iterable roiRegions = roiSettings.regions;
                RoiController roiController2 = streamingManager16.roiController;
                ArrayList arrayList = new ArrayList<>();
                // Disabled regions are dropped first, then each remaining one is normalized by
                // RoiRegionMapper. The list is replaced as a whole before applyRegions runs, so an
                // empty or all-disabled input leaves no regions.
                for (Object region : roiRegions) {
                    if (((RoiRegion) region).enabled) {
                        arrayList.add(region);
                    }
                }
                ArrayList arrayList2 = new ArrayList<>(u01.s0(arrayList, 10));
                for (Object region : arrayList) {
                    arrayList2.add(RoiRegionMapper.normalize((RoiRegion) region));
                }
                roiController2.regions = arrayList2;
                roiController2.applyRegions();
                StreamingManager streamingManager17 = this.runner.streamingManager;
                int refreshIntervalSec = roiSettings.refreshIntervalSec;
                // Seconds become milliseconds in long arithmetic, so 30 gives 30000 and large
                // values do not overflow int.
                streamingManager17.roiController.refreshIntervalMs = refreshIntervalSec * 1000L;
                return q67.a;
            case 8:
                String token = (String) this.argument;
                l34.w(obj);
                StreamingManager streamingManager18 = this.runner.streamingManager;
                AccessTokenHolder tokenHolder = streamingManager18.tokenHolder;
                // The new token must be in place before refresh() runs.
                tokenHolder.token = token;
                tokenHolder.refresh();
                return q67.a;
            case 9:
                FrameAnalysisSettings analysisSettings = (FrameAnalysisSettings) this.argument;
                l34.w(obj);
                StreamingManager streamingManager19 = this.runner.streamingManager;
                boolean enabled7 = analysisSettings.enabled;
                int sensitivity = analysisSettings.sensitivity;
                boolean useNative = analysisSettings.useNative;
                streamingManager19.frameAnalyzer.enabled = enabled7;
                streamingManager19.frameAnalyzer.sensitivity = sensitivity;
                FrameAnalyzer frameAnalyzer = streamingManager19.frameAnalyzer;
                // The running average is zeroed only when useNative flips, so this comparison has
                // to come before the assignment below or it would always see equal values.
                if (useNative != frameAnalyzer.useNative) {
                    frameAnalyzer.stats.average = 0.0d;
                }
                frameAnalyzer.useNative = useNative;
                // The encoder is reconfigured after all three analyzer fields change; the interval
                // is written afterwards in milliseconds, so 5 seconds gives 5000.
                streamingManager19.reconfigureEncoder();
                StreamingManager streamingManager20 = this.runner.streamingManager;
                int intervalSec = analysisSettings.intervalSec;
                streamingManager20.frameAnalyzer.intervalMs = intervalSec * 1000L;
                return q67.a;
            case 10:
                WatchdogSettings watchdogSettings = (WatchdogSettings) this.argument;
                l34.w(obj);
                StreamWatchdog watchdog = this.runner.watchdog;
                // The assignment inside the condition both stores and tests the new flag: turning
                // the watchdog off calls reset(), and schedule(null) then runs either way.
                if (!(watchdog.enabled = watchdogSettings.enabled)) {
                    watchdog.reset();
                }
                watchdog.schedule(null);
                StreamWatchdog watchdog2 = this.runner.watchdog;
                int minKeyframeIntervalSec = watchdogSettings.minKeyframeIntervalSec;
                // Keyframe bounds go through vu3.i, the minimum with 1 and 20 and the maximum with
                // 3 and 30, and are written after schedule(null) has already run.
                watchdog2.minKeyframeIntervalSec = vu3.i(minKeyframeIntervalSec, 1, 20);
                StreamWatchdog watchdog3 = this.runner.watchdog;
                int maxKeyframeIntervalSec = watchdogSettings.maxKeyframeIntervalSec;
                watchdog3.maxKeyframeIntervalSec = vu3.i(maxKeyframeIntervalSec, 3, 30);
                return q67.a;
            case 11:
                AudioSettings audioSettings = (AudioSettings) this.argument;
                l34.w(obj);
                StreamingManager audioManager = this.runner.streamingManager;
                boolean audioEnabled = audioSettings.enabled;
                int bitrateKbps = audioSettings.bitrateKbps;
                int channels = audioSettings.channels;
                boolean processing = audioSettings.processing;
                // Read before any audio field changes, so restartAudio receives whether audio was
                // running under the old settings.
                boolean wasAudioActive = audioManager.isAudioActive();
                audioManager.audioEnabled.set(audioEnabled);
                // Bitrate passes through vu3.i with 32 and 320 and channels with 1 and 2; these
                // results, not the raw values, go into the atomics and the new AudioConfig.
                int clampedBitrate = vu3.i(bitrateKbps, 32, 320);
                audioManager.audioBitrate.set(clampedBitrate);
                int clampedChannels = vu3.i(channels, 1, 2);
                audioManager.audioChannels.set(clampedChannels);
                audioManager.audioProcessing.set(processing);
                AudioConfig audioConfig = new AudioConfig(clampedBitrate, clampedChannels, audioEnabled, processing);
                AudioConfig previousConfig = audioManager.audioConfig;
                audioManager.audioConfig = audioConfig;
                // Encoder, RTSP and audio restarts happen only when the new AudioConfig differs
                // from the previous one, so resending identical settings changes nothing beyond
                // the atomics.
                if (!audioConfig.equals(previousConfig)) {
                    audioManager.reconfigureEncoder();
                    RtspOutputController rtspOutput = audioManager.rtspOutput;
                    // This is computed before rtspOutput.audioEnabled is overwritten. A change of
                    // the on/off state selects WHILE_ACTIVE and any other change selects
                    // AUDIO_LADDER, and IntCallback carries the bitrate with tag 23.
                    boolean audioToggled = rtspOutput.audioEnabled != audioEnabled;
                    rtspOutput.audioEnabled = audioEnabled;
                    rtspOutput.applyAudioChange(audioToggled ? AudioRestartMode.WHILE_ACTIVE : AudioRestartMode.AUDIO_LADDER, new IntCallback(clampedBitrate, (byte) 23));
                    audioManager.restartAudio(wasAudioActive);
                }
                return q67.a;
            case 12:
                ImageSettings imageSettings = (ImageSettings) this.argument;
                l34.w(obj);
                StreamingManager streamingManager21 = this.runner.streamingManager;
                // Quality goes through vu3.i with 10 and 100, and the encoder then takes the
                // smaller of that and maxStreamQuality, so quality 90 with a maximum of 80 encodes
                // at 80.
                streamingManager21.streamQuality = vu3.i(imageSettings.quality, 10, 100);
                streamingManager21.frameEncoder.quality = Math.min(streamingManager21.streamQuality, streamingManager21.maxStreamQuality);
                StreamingManager streamingManager22 = this.runner.streamingManager;
                OverlaySettings settings = imageSettings.overlay;
                streamingManager22.overlaySettings = settings;
                MediaSession mediaSession = streamingManager22.mediaSession;
                SubtitleRegionRenderer sessionRenderer = mediaSession.overlay;
                // The same OverlaySettings object is handed to four renderers, those of the media
                // session, WHEP, snapshots and recording, so all four draw from one settings
                // value.
                sessionRenderer.lazyValue = settings;
                WhepOwner whepOwner = streamingManager22.whepOwner;
                SubtitleRegionRenderer whepRenderer = whepOwner.overlay;
                whepRenderer.lazyValue = settings;
                SubtitleRegionRenderer snapshotRenderer = streamingManager22.snapshotOverlay;
                snapshotRenderer.lazyValue = settings;
                SubtitleRegionRenderer recordingRenderer = streamingManager22.recordingOverlay;
                recordingRenderer.lazyValue = settings;
                Log.d("StreamingManager", "Overlay settings updated: enabled=" + settings.enabled + ", position=" + settings.position);
                return q67.a;
            case 13:
                RotationSettings rotationSettings = (RotationSettings) this.argument;
                l34.w(obj);
                StreamingManager streamingManager23 = this.runner.streamingManager;
                int requestedRotation = rotationSettings.rotation;
                boolean rotateStream = rotationSettings.rotateStream;
                // The sanitized rotation is stored even when rotateStream is false.
                int sanitizeRotation = RotationUtils.sanitizeRotation(requestedRotation);
                streamingManager23.rotation = sanitizeRotation;
                streamingManager23.rotateStream = rotateStream;
                // portrait is recomputed only when rotateStream is true and otherwise keeps its
                // previous value. Java's % keeps the sign, so -90 gives -90, which becomes 270 and
                // counts as portrait, while 180 counts as landscape.
                if (rotateStream) {
                    MediaSession rotatedSession = streamingManager23.mediaSession;
                    int normalized = sanitizeRotation % 360;
                    if (normalized < 0) {
                        normalized += 360;
                    }
                    rotatedSession.portrait = normalized == 90 || normalized == 270;
                }
                return q67.a;
            default:
                RtspSettings rtspSettings = (RtspSettings) this.argument;
                l34.w(obj);
                // Enabling or disabling RTSP is applied before the port, so a port change below
                // restarts the server only if it is still running afterwards.
                this.runner.streamingManager.setRtspEnabled(rtspSettings.enabled);
                StreamingManager streamingManager24 = this.runner.streamingManager;
                int port = rtspSettings.port;
                RtspOutputController rtspOutputController2 = streamingManager24.rtspOutput;
                // The status is notified after the stop and again after the start, so listeners
                // see both transitions.
                if (port != rtspOutputController2.port) {
                    rtspOutputController2.port = port;
                    // Restart a running server on the new port
                    if (rtspOutputController2.started.get() && rtspOutputController2.server != null) {
                        rtspOutputController2.stopServer();
                        rtspOutputController2.notifyStatus();
                        rtspOutputController2.startServer();
                        rtspOutputController2.notifyStatus();
                    }
                }
                // Service discovery is refreshed on every call, whether or not the port changed.
                streamingManager24.updateServiceDiscovery();
                StreamingManager streamingManager25 = this.runner.streamingManager;
                VideoCodec codec = rtspSettings.codec;
                RtspOutputController rtspOutputController3 = streamingManager25.rtspOutput;
                // The codec reaches the RTSP controller through CallbackDispatcher tag 26 and,
                // when it differs, the media session as well.
                RtspOutputController.update(rtspOutputController3, null, new CallbackDispatcher(codec, (byte) 26), 1);
                MediaSession codecSession = streamingManager25.mediaSession;
                if (codec != codecSession.codec) {
                    codecSession.codec = codec;
                    // Under the session lock, a running session is reconfigured at its current
                    // width and height and then restarted; a stopped session only records the new
                    // codec.
                    synchronized (codecSession.lock) {
                        if (codecSession.running.get()) {
                            codecSession.reconfigure(codecSession.width, codecSession.height);
                            codecSession.restart();
                        }
                    }
                }
                this.runner.streamingManager.setRtspTransport(rtspSettings.transport);
                this.runner.streamingManager.setRtspPath(rtspSettings.path);
                return q67.a;
        }
    }
}
