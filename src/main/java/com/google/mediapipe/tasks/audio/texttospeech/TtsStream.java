package com.google.mediapipe.tasks.audio.texttospeech;

import java.util.Objects;

/** A streaming text-to-speech session backed by a native stream handle. */
public final class TtsStream implements AutoCloseable {

  /**
   * Zero means closed.
   */
  private volatile long streamHandle;
  private final Object lock = new Object();

  public TtsStream(long streamHandle) {
    this.streamHandle = streamHandle;
  }

  /** Pushes a chunk of text to the stream. */
  public final void pushText(String text) {
    Objects.requireNonNull(text);
    // Read the volatile field once so the zero check and the native call use the same handle.
    long handle = streamHandle;
    if (handle == 0) {
      throw new IllegalStateException("TtsStream is closed.");
    }
    MediaPipeTtsJni.INSTANCE.nativeStreamPushText(handle, text);
  }

  /** Signals that no more text will be sent. */
  public final void finishInput() {
    long handle = streamHandle;
    if (handle == 0) {
      throw new IllegalStateException("TtsStream is closed.");
    }
    MediaPipeTtsJni.INSTANCE.nativeStreamFinishInput(handle);
  }

  /** Reads the next chunk of audio. */
  public final AudioChunk readNext() {
    synchronized (lock) {
      long handle = streamHandle;
      if (handle == 0) {
        throw new IllegalStateException("TtsStream is closed.");
      }
      return MediaPipeTtsJni.INSTANCE.nativeStreamReadNext(handle);
    }
  }

  /** Cancels synthesis immediately. */
  public final void cancel() {
    long handle = streamHandle;
    if (handle != 0) {
      MediaPipeTtsJni.INSTANCE.nativeStreamCancel(handle);
    }
  }

  @Override
  public void close() {
    // Cancel runs first, while the handle is still nonzero, so synthesis stops before the stream
    // is destroyed.
    cancel();
    // The handle is zeroed under the lock before destroy, so repeated close() calls destroy the
    // native stream only once.
    synchronized (lock) {
      if (streamHandle != 0) {
        long handle = streamHandle;
        streamHandle = 0;
        MediaPipeTtsJni.INSTANCE.nativeStreamDestroy(handle);
      }
    }
  }
}
