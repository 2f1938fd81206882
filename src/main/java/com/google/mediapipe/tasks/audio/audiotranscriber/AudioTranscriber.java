package com.google.mediapipe.tasks.audio.audiotranscriber;

import android.content.Context;

import com.google.mediapipe.tasks.core.BaseOptions;
import com.google.mediapipe.tasks.core.BaseOptionsUtils;
import com.google.mediapipe.tasks.core.TaskOptions;
import com.google.mediapipe.tasks.core.proto.BaseOptionsProto;

import java.util.Optional;

import unnamed.CoroutineErrors;
import unnamed.MultiAdapter;
import unnamed.OptionalValues;

/**
 * Facade for the native MediaPipe AudioTranscriber task.
 */
public final class AudioTranscriber implements AutoCloseable {

  /**
   * Delegate codes handed to the native create call; toNativeDelegate picks exactly one of them.
   */
  private static final int DELEGATE_CPU = 1;
  private static final int DELEGATE_GPU = 2;
  private static final int DELEGATE_LITERT_NPU = 5;

  /**
   * Used as the builder default when setSampleRateHz is not called.
   */
  private static final int DEFAULT_SAMPLE_RATE_HZ = 16000;

  /** Native handle to the underlying MediaPipe AudioTranscriber instance. */
  private final long nativeHandle;

  private boolean isClosed;

  static {
    // A failed load is only reported to stderr, so the class still initializes; any native method
    // called afterwards throws UnsatisfiedLinkError.
    try {
      System.loadLibrary("mediapipe_tasks_audio_jni");
    } catch (UnsatisfiedLinkError e) {
      System.err.println(
          "Failed to load mediapipe_tasks_audio_jni: " + e.getMessage());
    }
  }

  /** Options for setting up an {@link AudioTranscriber}. */
  public abstract static class AudioTranscriberOptions extends TaskOptions {

    /**
     * Seeds every non-Optional field except baseOptions, which has no default and must be set by
     * the caller. prompt and cacheDir stay empty unless set.
     */
    public static Builder builder() {
      return new AutoValue_AudioTranscriber_AudioTranscriberOptions.Builder()
          .setSampleRateHz(DEFAULT_SAMPLE_RATE_HZ)
          .setEnableInterimResults(false)
          .setModelArchitecture(ModelArchitecture.AUTO);
    }

    /** The base options for this task. */
    public abstract BaseOptions baseOptions();

    /** Sample rate of the input audio in Hz (default 16000). Must be positive. */
    public abstract int sampleRateHz();

    /** Whether to return interim partial transcription results (default false). */
    public abstract boolean enableInterimResults();

    /** Optional prompt override passed to the native task. */
    public abstract Optional<String> prompt();

    /** Model architecture (default {@link ModelArchitecture#AUTO}). */
    public abstract ModelArchitecture modelArchitecture();

    /** Optional cache directory passed to the native task. */
    public abstract Optional<String> cacheDir();

    /** Builder for {@link AudioTranscriberOptions}. */
    public abstract static class Builder {
      /** Sets the base options for the audio transcriber task. */
      public abstract Builder setBaseOptions(BaseOptions value);

      /** Sets the input sample rate in Hz. */
      public abstract Builder setSampleRateHz(int value);

      /** Sets whether interim partial results are enabled. */
      public abstract Builder setEnableInterimResults(boolean value);

      /** Overrides the prompt. */
      public abstract Builder setPrompt(String prompt);

      /** Sets the model architecture (default {@link ModelArchitecture#AUTO}). */
      public abstract Builder setModelArchitecture(ModelArchitecture value);

      /** Sets the cache directory. */
      public abstract Builder setCacheDir(String value);

      public abstract AudioTranscriberOptions autoBuild();

      public final AudioTranscriberOptions build() {
        final AudioTranscriberOptions options = autoBuild();
        // Validation runs on the built value, so a rate of zero or below is rejected even when set
        // explicitly; 16000 or 44100 pass.
        if (options.sampleRateHz() <= 0) {
          MultiAdapter.throwIllegalArgument(
              options.sampleRateHz(), "sampleRateHz must be positive, got: ");
          return null;
        }
        return options;
      }
    }
  }

  /** Model architecture selector. */
  public enum ModelArchitecture {
    AUTO(0),
    OMNI(1);

    /**
     * The explicit code, not ordinal(), is sent to native code, so reordering the constants does
     * not change what native code receives.
     */
    private final int value;

    ModelArchitecture(int value) {
      this.value = value;
    }

    public int value() {
      return value;
    }
  }

  /**
   * Creates an {@link AudioTranscriber} from a model file and default {@link
   * AudioTranscriberOptions}.
   *
   * @param context an Android {@link Context}.
   * @param modelPath path to the model asset.
   */
  public static AudioTranscriber createFromFile(Context context, String modelPath) {
    BaseOptions baseOptions = BaseOptions.builder().setModelAssetPath(modelPath).build();
    return createFromOptions(
        context, AudioTranscriberOptions.builder().setBaseOptions(baseOptions).build());
  }

  /**
   * Creates the {@link AudioTranscriber} from the provided {@link AudioTranscriberOptions}.
   *
   * @param context an Android {@link Context}.
   * @param options the set of options for task initialization.
   */
  public static AudioTranscriber createFromOptions(Context context, AudioTranscriberOptions options) {
    BaseOptionsProto.BaseOptions baseOptionsProto =
        BaseOptionsUtils.convertBaseOptionsToProto(options.baseOptions());

    // Only a file name or a file descriptor can be forwarded. Models given as in-memory content or
    // a file pointer make this method return null instead of a transcriber.
    if (baseOptionsProto.getModelAsset().hasFileContent() ||
        baseOptionsProto.getModelAsset().hasFilePointerMeta()) {
      CoroutineErrors.logError(
          "AudioTranscriber does not support in-memory model buffers; "
              + "provide a model path or file descriptor instead.");
      return null;
    }

    // An empty file name becomes null, so native code sees no path rather than an empty one.
    String assetPath =
        !baseOptionsProto.getModelAsset().getFileName().isEmpty()
            ? baseOptionsProto.getModelAsset().getFileName()
            : null;
    // -1 marks the absence of a descriptor. Path and descriptor are both forwarded as found, and
    // either may be the unset one.
    int assetFd =
        baseOptionsProto.getModelAsset().hasFileDescriptorMeta()
            ? baseOptionsProto.getModelAsset().getFileDescriptorMeta().getFd()
            : -1;
    int delegate = toNativeDelegate(baseOptionsProto);
    String appId = BaseOptionsUtils.getAppId(context);
    String appVersion = BaseOptionsUtils.getAppVersion(context);

    // Empty Optionals reach native code as null.
    long nativeHandle =
        nativeCreateAudioTranscriber(
            assetPath,
            assetFd,
            options.sampleRateHz(),
            options.enableInterimResults(),
            delegate,
            options.modelArchitecture().value(),
            OptionalValues.orNull(options.prompt()),
            OptionalValues.orNull(options.cacheDir()),
            appId,
            appVersion);
    return new AudioTranscriber(nativeHandle);
  }

  /**
   * Precedence: top-level GPU wins, then LiteRT NPU, then LiteRT GPU. LiteRT with neither NPU nor
   * GPU, or no acceleration at all, maps to CPU.
   */
  private static int toNativeDelegate(BaseOptionsProto.BaseOptions options) {
    if (options.getAcceleration().hasGpu()) {
      return DELEGATE_GPU;
    }
    if (options.getAcceleration().hasLitert()) {
      if (options.getAcceleration().getLitert().hasNpu()) {
        return DELEGATE_LITERT_NPU;
      }
      if (options.getAcceleration().getLitert().hasGpu()) {
        return DELEGATE_GPU;
      }
    }
    return DELEGATE_CPU;
  }

  private AudioTranscriber(long nativeHandle) {
    this.nativeHandle = nativeHandle;
    this.isClosed = false;
  }

  /**
   * Closes and cleans up the {@link AudioTranscriber}. Safe to call more than once.
   */
  @Override
  public void close() {
    if (isClosed) {
      return;
    }
    // The flag flips before the native call, so a repeated close() returns early and the handle is
    // passed to native close at most once.
    isClosed = true;
    nativeCloseAudioTranscriber(nativeHandle);
  }

  /**
   * Transcribes the given audio samples.
   *
   * @param audioSamples float array of PCM samples at the configured {@code sampleRateHz}.
   * @param isFinal {@code true} if these samples end the utterance.
   */
  public AudioTranscriberResult transcribe(float[] audioSamples, boolean isFinal) {
    // The closed state is checked before the null check, so a closed transcriber reports that
    // first even for null input. Null samples never reach native code, and null is returned.
    checkNotClosed();
    if (audioSamples == null) {
      CoroutineErrors.logError("audioSamples must not be null.");
      return null;
    }
    return nativeTranscribe(nativeHandle, audioSamples, isFinal);
  }

  /** Convenience overload: {@link #transcribe(float[], boolean)} with {@code isFinal=false}. */
  public AudioTranscriberResult transcribe(float[] audioSamples) {
    return transcribe(audioSamples, /* isFinal= */ false);
  }

  /**
   * Finishes the current stream in the native task and returns its result.
   */
  public AudioTranscriberResult finishStream() {
    checkNotClosed();
    return nativeFinishStream(nativeHandle);
  }

  /**
   * Pre-warms the native task so that the first real
   * {@link #transcribe(float[], boolean)} call does not pay the lazy init cost.
   */
  public void prewarm() {
    checkNotClosed();
    nativePrewarm(nativeHandle);
  }

  /**
   * Guards every call that would pass nativeHandle to native code after close().
   */
  private void checkNotClosed() {
    if (isClosed) {
      CoroutineErrors.throwIllegalState("AudioTranscriber has already been closed.");
    }
  }

  // ---------------------------------------------------------------------------
  // Native methods
  // ---------------------------------------------------------------------------

  private static native long nativeCreateAudioTranscriber(
      String assetPath,
      int assetFd,
      int sampleRateHz,
      boolean enableInterimResults,
      int delegate,
      int modelArchitecture,
      String prompt,
      String cacheDir,
      String appId,
      String appVersion);

  private static native AudioTranscriberResult nativeTranscribe(
      long handle, float[] audioSamples, boolean isFinal);

  private static native AudioTranscriberResult nativeFinishStream(long handle);

  private static native void nativePrewarm(long handle);

  private static native void nativeCloseAudioTranscriber(long handle);
}
