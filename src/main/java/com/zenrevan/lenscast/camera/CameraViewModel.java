/*
 * Holds the camera screen's state in a view model with its own coroutine scope. The constructor
 * exposes read-only state taken from the injected settings, camera settings, server, recorder and
 * metrics sources. It also creates the mutable holders it owns: server status, stream UI config,
 * permissions, errors and snapshot URI. It checks camera permission once, and only when granted
 * does it start observing stream state; otherwise the server status is set to stopped.
 * onStreamEvent routes failures to reportStreamFailure, which splits them between a lasting server
 * error state and short toasts. onCleared cancels the pending job, drops the settings listener and
 * stops frame processing.
 */
package com.zenrevan.lenscast.camera;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import unnamed.AppSettings;
import unnamed.Base64Encoder;
import unnamed.CameraAction;
import unnamed.CameraActionCoroutine;
import unnamed.CancellableJob;
import unnamed.CaptureCallback;
import unnamed.CaptureRequestOptions;
import unnamed.ChannelFactory;
import unnamed.ChannelFlow;
import unnamed.ClearedEvent;
import unnamed.ContinuationRunner;
import unnamed.Equality;
import unnamed.ErrorHandler;
import unnamed.EventChannel;
import unnamed.FlashMode;
import unnamed.FrameProcessor;
import unnamed.IdleStatus;
import unnamed.ImageCaptureUseCase;
import unnamed.LazyHolder;
import unnamed.MutableStateHolder;
import unnamed.PreflightRunner;
import unnamed.ProviderFunction;
import unnamed.ReadOnlyState;
import unnamed.Recorder;
import unnamed.RtspServer;
import unnamed.ScopedViewModel;
import unnamed.ServerFailedEvent;
import unnamed.SessionCoroutine;
import unnamed.SessionFactory;
import unnamed.SettingsStore;
import unnamed.StartingEvent;
import unnamed.StateFactory;
import unnamed.StoppedStatus;
import unnamed.StreamCoordinator;
import unnamed.StreamDisabledEvent;
import unnamed.StreamEvent;
import unnamed.StreamFailedEvent;
import unnamed.StreamFeature;
import unnamed.StreamProtocol;
import unnamed.StreamStateHolder;
import unnamed.StreamUiState;
import unnamed.StringJoiner;
import unnamed.TaggedHolder;
import unnamed.ThermalMonitor;
import unnamed.Unit;
import unnamed.ViewModelFactory;
import unnamed.ViewModelScopes;
import unnamed.WhenBranches;
import unnamed.WorkerJob;

public final class CameraViewModel extends ScopedViewModel {
   /**
    * Cancelled in onCleared if set; null-checked there because the constructor never assigns it.
    */
   public WorkerJob pendingJob;
   public int retryAttempts;
   public final AppSettings settings;
   public final RtspServer repository;
   public final SettingsStore cameraSettings;
   public final Recorder streamController;
   public final ImageCaptureUseCase imageCapture;
   public final Context appContext;
   public final ReadOnlyState metricsFlow;
   public final ReadOnlyState monitorStatus;
   public final ReadOnlyState serverState;
   /**
    * Starts as IdleStatus and becomes StoppedStatus in the constructor when camera permission is
    * missing; callers see it only through serverStatusFlow.
    */
   public final MutableStateHolder serverStatus;
   public final ReadOnlyState serverStatusFlow;
   public final ReadOnlyState cameraFlow;
   /**
    * Starts from a StreamUiState of fixed default flags, empty strings and a zero, and is exposed
    * read-only through streamConfigFlow.
    */
   public final MutableStateHolder streamConfig;
   public final ReadOnlyState streamConfigFlow;
   public final MutableStateHolder hasCameraPermission;
   public final MutableStateHolder hasAudioPermission;
   public final ReadOnlyState hasAudioPermissionFlow;
   public final MutableStateHolder isStreaming;
   public final ReadOnlyState resolutionFlow;
   public final ReadOnlyState frameRateFlow;
   public final ReadOnlyState bitrateFlow;
   public final ReadOnlyState codecFlow;
   public final ReadOnlyState audioEnabledFlow;
   public final ReadOnlyState recordingFlow;
   public final ReadOnlyState streamingFlow;
   public final StreamFeature streamSession;
   public final ReadOnlyState throttledRecordingFlow;
   public final ReadOnlyState cameraStatusFlow;
   public final ReadOnlyState cameraInfoFlow;
   public final ReadOnlyState lensFlow;
   /**
    * Starts null and is exposed read-only through lastErrorFlow.
    */
   public final MutableStateHolder lastError;
   public final ReadOnlyState lastErrorFlow;
   public final ReadOnlyState zoomFlow;
   public final ReadOnlyState exposureFlow;
   public final ReadOnlyState exposureLockFlow;
   public final ReadOnlyState whiteBalanceFlow;
   public final ReadOnlyState focusModeFlow;
   public final ReadOnlyState aspectFlow;
   public final CaptureRequestOptions debouncer;
   public final ReadOnlyState debouncedFlow;
   public final FrameProcessor frameProcessor;
   public final ReadOnlyState processingFlow;
   public final MutableStateHolder snapshotUriState;
   public final ReadOnlyState snapshotUriFlow;
   /**
    * capturePhoto offers one Unit here for each capture request the use case accepts; consumers
    * read it through captureEventFlow.
    */
   public final EventChannel captureEvents;
   public final ChannelFlow captureEventFlow;
   /**
    * Holds only messages for failures reported with a null protocol; a ClearedEvent resets it.
    */
   public final MutableStateHolder streamError;
   public final ReadOnlyState streamErrorFlow;
   public final TaggedHolder permissionRequester;
   public final StreamCoordinator zoomController;
   public final ReadOnlyState flashModeFlow;
   public final LazyHolder stateSharing;

   /**
    * Field order matters: the permission check and observeStreamState run before streamError,
    * permissionRequester, zoomController, flashModeFlow and stateSharing are assigned, so code
    * that runs synchronously in those steps would still see those fields as null.
    */
   public CameraViewModel(Context context, AppSettings settings, RtspServer repository, ThermalMonitor serverMonitor, SettingsStore cameraSettings, ContinuationRunner featureRegistry, SessionFactory frameLoopHost, StreamStateHolder streamMetrics, Recorder streamController, ImageCaptureUseCase imageCapture) {
      super();
      this.settings = settings;
      this.repository = repository;
      this.cameraSettings = cameraSettings;
      this.streamController = streamController;
      this.imageCapture = imageCapture;
      // The application context is kept for the later permission checks, clipboard access and
      // toasts, while the passed context goes only to FrameProcessor, TaggedHolder and
      // ViewModelFactory.
      Context applicationContext = context.getApplicationContext();
      this.appContext = applicationContext;
      this.metricsFlow = streamMetrics.metrics;
      this.monitorStatus = serverMonitor.status;
      this.serverState = repository.serverState;
      this.serverStatus = StateFactory.of(IdleStatus.INSTANCE);
      this.serverStatusFlow = new ReadOnlyState(this.serverStatus);
      this.cameraFlow = cameraSettings.cameraState;
      this.streamConfig = StateFactory.of(new StreamUiState(false, false, false, "", 0, false, "", false, "", true, false));
      this.streamConfigFlow = new ReadOnlyState(this.streamConfig);
      this.hasCameraPermission = StateFactory.of(Boolean.valueOf(false));
      this.hasAudioPermission = StateFactory.of(Boolean.valueOf(false));
      this.hasAudioPermissionFlow = new ReadOnlyState(this.hasAudioPermission);
      this.isStreaming = StateFactory.of(Boolean.valueOf(false));
      this.resolutionFlow = settings.resolution;
      this.frameRateFlow = settings.frameRate;
      this.bitrateFlow = settings.bitrate;
      this.codecFlow = settings.codec;
      this.audioEnabledFlow = settings.audioEnabled;
      this.recordingFlow = streamController.recordingState;
      this.streamingFlow = streamController.recordingInfo;
      this.streamSession = new StreamFeature(new CameraAction(this, (byte)15), new SessionCoroutine(this, null, (byte)0), new SessionCoroutine(this, null, (byte)1), (byte)8);
      this.throttledRecordingFlow = new Throttler(this.recordingFlow, ViewModelScopes.of(this), 1000L).sampledOutput;
      this.cameraStatusFlow = cameraSettings.cameraStatus;
      this.cameraInfoFlow = cameraSettings.cameraInfo;
      this.lensFlow = cameraSettings.lens;
      this.lastError = StateFactory.of(null);
      this.lastErrorFlow = new ReadOnlyState(this.lastError);
      this.zoomFlow = cameraSettings.zoom;
      this.exposureFlow = cameraSettings.exposure;
      this.exposureLockFlow = cameraSettings.exposureLock;
      this.whiteBalanceFlow = cameraSettings.whiteBalance;
      this.focusModeFlow = cameraSettings.focusMode;
      this.aspectFlow = cameraSettings.aspectRatio;
      this.debouncer = new CaptureRequestOptions(new CameraAction(this, (byte)17));
      this.debouncedFlow = (ReadOnlyState)this.debouncer.output;
      this.frameProcessor = new FrameProcessor(context);
      this.processingFlow = this.frameProcessor.state;
      this.snapshotUriState = StateFactory.of(null);
      this.snapshotUriFlow = new ReadOnlyState(this.snapshotUriState);
      this.captureEvents = ChannelFactory.create(1, 5, null);
      this.captureEventFlow = new ChannelFlow(this.captureEvents);
      // Five coroutines, variants 0 to 4, start right away in the view model's scope, before any
      // permission has been checked.
      Base64Encoder.launch(ViewModelScopes.of(this), null, null, new CameraActionCoroutine(this, null, (byte)0), 3);
      Base64Encoder.launch(ViewModelScopes.of(this), null, null, new CameraActionCoroutine(this, null, (byte)1), 3);
      Base64Encoder.launch(ViewModelScopes.of(this), null, null, new CameraActionCoroutine(this, null, (byte)2), 3);
      Base64Encoder.launch(ViewModelScopes.of(this), null, null, new CameraActionCoroutine(this, null, (byte)3), 3);
      Base64Encoder.launch(ViewModelScopes.of(this), null, null, new CameraActionCoroutine(this, null, (byte)4), 3);
      MutableStateHolder cameraPermission = this.hasCameraPermission;
      boolean granted = false;
      // A result of 0 from checkPermission is taken as granted; any other value leaves granted
      // false.
      if (Base64Encoder.checkPermission(this.appContext, "android.permission.CAMERA") == 0) {
         granted = true;
      }

      cameraPermission.set(null, granted);
      // Audio permission is read with the same kind of check but does not decide whether stream
      // observation starts.
      this.refreshAudioPermission();
      Log.d("CameraViewModel", "checkPermission: granted=" + this.hasCameraPermission.getValue());
      // Stream observation starts only when camera permission is held.
      if ((Boolean)this.hasCameraPermission.getValue()) {
         this.observeStreamState();
      } else {
         this.serverStatus.set(null, StoppedStatus.INSTANCE);
      }

      this.streamError = StateFactory.of(null);
      this.streamErrorFlow = new ReadOnlyState(this.streamError);
      PreflightRunner preflight = new PreflightRunner(repository, featureRegistry);
      this.permissionRequester = new TaggedHolder((byte)21, context, new CameraAction(this, (byte)18), false);
      this.zoomController = new StreamCoordinator(preflight, new ProviderFunction(this, (byte)4));
      this.flashModeFlow = cameraSettings.flashMode;
      ViewModelFactory factory = new ViewModelFactory(context, this, (byte)11);
      this.stateSharing = new LazyHolder(factory);
   }

   @Override
   public final void onCleared() {
      CancellableJob job = this.pendingJob;
      if (job != null) {
         job.cancel(null);
      }

      this.settings.listener = null;
      FrameProcessor processor = this.frameProcessor;
      processor.enabled = false;
      processor.stop();
   }

   /**
    * Reads the current flash mode, maps it to an integer flash setting and asks the capture use
    * case to take a picture. A null return from capture means the use case is unavailable: only a
    * warning is logged and no capture event is sent.
    */
   public final void capturePhoto() {
      FlashMode flashMode = (FlashMode)this.flashModeFlow.state.getValue();
      // Flash setting handed to the capture use case
      int flashSetting;
      // Example: AUTO is passed as 0, ON as 1 and OFF as 2.
      switch (flashMode) {
         case ON:
            flashSetting = 1;
            break;
         case AUTO:
            flashSetting = 0;
            break;
         case OFF:
            flashSetting = 2;
            break;
         // Any other value goes to WhenBranches.unmatched, and the method returns without
         // capturing.
         default:
            WhenBranches.unmatched();
            return;
      }

      CaptureCallback callback = new CaptureCallback(this, (byte)1);
      ErrorHandler errorHandler = new ErrorHandler((byte)19);
      if (this.imageCapture.capture(flashSetting, callback, errorHandler) == null) {
         Log.w("CameraViewModel", "capturePhoto: camera use case unavailable");
      } else {
         this.captureEvents.offer(Unit.INSTANCE);
      }
   }

   /**
    * text and fallback must be non-null because both have length() called on them. Empty text is
    * replaced by fallback; if that is also empty, nothing is copied and no toast appears. Example:
    * text "" with fallback "abc" copies "abc" under label and shows successToast.
    */
   public final void copyToClipboard(String text, String fallback, String label, String successToast) {
      if (text.length() == 0) {
         text = fallback;
      }

      if (text.length() > 0) {
         Context context = this.appContext;
         Object clipboard = context.getSystemService("clipboard");
         ((ClipboardManager)clipboard).setPrimaryClip(ClipData.newPlainText(label, text));
         Toast.makeText(context, successToast, 0).show();
      }

   }

   /**
    * ClearedEvent empties streamError and StartingEvent is ignored. A disabled-protocol event
    * shows a toast with the protocol's display name, and both kinds of failure go to
    * reportStreamFailure. A server failure passes a null error, so nothing is logged for it.
    */
   public final void onStreamEvent(StreamEvent event) {
      if (Equality.areEqual(event, ClearedEvent.INSTANCE)) {
         this.streamError.clear(null);
      } else if (!Equality.areEqual(event, StartingEvent.INSTANCE)) {
         if (event instanceof StreamDisabledEvent) {
            StreamProtocol protocol = ((StreamDisabledEvent)event).protocol;
            String message = protocol.displayName() + " streaming is disabled in settings.";
            Toast.makeText(this.appContext, message, 0).show();
         } else if (event instanceof ServerFailedEvent) {
            this.reportStreamFailure(((ServerFailedEvent)event).protocol, null);
         } else if (event instanceof StreamFailedEvent) {
            StreamFailedEvent failure = (StreamFailedEvent)event;
            this.reportStreamFailure(failure.protocol, failure.error);
         } else {
            // Any other event type reaches WhenBranches.unmatched.
            WhenBranches.unmatched();
         }
      }

   }

   /**
    * Each call launches another observer coroutine, variant 6, in the view model's scope; the
    * constructor calls it once, and only when camera permission is granted.
    */
   public final void observeStreamState() {
      Base64Encoder.launch(ViewModelScopes.of(this), null, null, new CameraActionCoroutine(this, null, (byte)6), 3);
   }

   /**
    * Re-reads RECORD_AUDIO permission and overwrites hasAudioPermission; it can be called again at
    * any time to refresh the value.
    */
   public final void refreshAudioPermission() {
      Context context = this.appContext;
      Boolean granted = Base64Encoder.checkPermission(context, "android.permission.RECORD_AUDIO") == 0;
      this.hasAudioPermission.set(null, granted);
   }

   /**
    * A null protocol marks a server-level failure, whose message is stored in streamError until a
    * ClearedEvent; a protocol failure only shows a toast. Example: protocol null with an exception
    * logs "Streaming session setup failed; server rolled back" and sets streamError to "Failed to
    * start server".
    */
   public final void reportStreamFailure(StreamProtocol protocol, Exception error) {
      // Logging happens only when an exception is supplied; the message text is built below either
      // way.
      if (error != null) {
         StringBuilder builder = new StringBuilder();
         String part;
         if (protocol == null) {
            part = "server";
         } else {
            part = "stream";
         }

         builder.append(part);
         builder.append(" rolled back");
         Log.e("CameraViewModel", "Streaming session setup failed; " + builder.toString(), error);
      }

      String message;
      if (protocol == null) {
         message = "Failed to start server";
      } else {
         message = StringJoiner.join("Failed to start ", protocol.title(), " streaming.");
      }

      if (protocol == null) {
         this.streamError.set(null, message);
      } else {
         Toast.makeText(this.appContext, message, 0).show();
      }

   }
}
