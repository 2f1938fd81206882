/*
 * Declares a camera and streaming control surface. It offers y45-typed state accessors for camera,
 * preview, stream, zoom, flash, torch, battery, thermal, storage and similar values. It also
 * offers Event-typed streams for errors, messages, captures, recording, permissions, navigation
 * and toasts. Commands include start, stop, capture, record, switch camera, gesture handling and
 * zoom reset. No call order is fixed here.
 */
package unnamed;

public interface PlaybackControls {
    y45 cameraState();
    Event errorEvents();
    Event messageEvents();
    void start();
    y45 previewState();
    y45 streamState();
    String label();
    void setEncoderRotation(int encoderRotation);
    void stop();
    Info info();
    void capturePhoto();
    void startRecording();
    void stopRecording();
    void switchCamera();
    void onGesture(GestureEvent gesture, Callback callback);
    void toggleFlash();
    Event captureEvents();
    void toggleTorch();
    void onDragStart(float startX, float startY);
    y45 zoomState();
    Phase phase();
    Event recordingEvents();
    void resetZoom();
    y45 flashState();
    void refresh();
    Event streamEvents();
    y45 torchState();
    /**
     * The two flags are independent, one for each orientation.
     */
    void setOrientationLock(boolean portraitLocked, boolean landscapeLocked);
    y45 recordingState();
    void setSwipeEnabled(boolean isSwipeEnabled);
    y45 lensState();
    y45 exposureState();
    void update(Slot slot, Object data);
    y45 focusState();
    y45 settingsState();
    Event permissionEvents();
    y45 connectionState();
    y45 clientCountState();
    y45 batteryState();
    y45 thermalState();
    y45 storageState();
    y45 errorState();
    void dismissError();
    void setMaxRatio(float maxRatio);
    y45 orientationState();
    void retry();
    Event navigationEvents();
    void pause();
    y45 uiState();
    void resume();
    y45 gridState();
    void release();
    y45 timerState();
    Event toastEvents();
}
