/*
 * One class that fills many small roles, selected by the kind byte, with a single untyped delegate
 * whose real type depends on that kind. The constructors pick the kind and build the delegate:
 * camera sessions and devices chosen by SDK level, audio attributes, curve segments, an option
 * writer that points back to this wrapper, or any object passed with an explicit kind. Each method
 * casts delegate to the type its role needs, so calling a method meant for another kind throws
 * ClassCastException. Capability and option methods mostly forward to Defaults whatever the kind,
 * while getConfig, configure and toString branch on it.
 */
package unnamed;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraDevice;
import android.media.AudioAttributes;
import android.media.Image;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.ReadWriteLock;

public class TypedDelegateWrapper implements Plane, Configurable, ConfigKeys, Sink, OptionReader, KeyProvider, FailureListener, DrmSessionManagerProvider {

    public static final MessageInfo DEFAULT_MESSAGE_INFO = new MessageInfo((byte) 1);

    public static final PushSender SHARED_EMPTY = new PushSender();
    public final byte kind;
    public Object delegate;

    public TypedDelegateWrapper(byte kind) {
        this.kind = kind;
        // Only the kinds listed here get a delegate of their own. Kind 28 leaves the delegate
        // null, and every unlisted kind gets the message-info set built in the default branch.
        switch (kind) {
            case 3:
                if (Build.VERSION.SDK_INT >= 26) {
                    delegate = new NodeProviderApi26(this);
                } else {
                    delegate = new NodeProviderLegacy(this);
                }
                return;
            case 7:
                delegate = new AtomicInteger(0);
                return;
            case 10:
                delegate = new TaggedObject((byte) 5);
                return;
            case 15:
                {
                    Object lock = new Object();
                    delegate = new LockGuard(lock);
                    return;
                }
            case 27:
                delegate = new TaggedHolder((byte) 11);
                return;
            case 28:
                return;
            case 29:
                delegate = HandlerUtil.createHandler(Looper.getMainLooper());
                return;
            default:
                {
                    MessageInfoFactory factory;
                    try {
                        // Looks up DescriptorMessageInfoFactory by reflection. A missing class, or
                        // any exception from getInstance, falls back to DEFAULT_MESSAGE_INFO
                        // instead of failing construction.
                        factory = (MessageInfoFactory) Class.forName("androidx.datastore.preferences.protobuf.DescriptorMessageInfoFactory")
                                .getDeclaredMethod("getInstance", null).invoke(null, null);
                    } catch (Exception e) {
                        factory = DEFAULT_MESSAGE_INFO;
                    }
                    MessageInfoFactory[] factoryChain = {MessageInfo.FALLBACK, factory};
                    InfoSet set = new InfoSet();
                    set.infos = factoryChain;
                    Charset utf8 = Encodings.UTF8;
                    delegate = set;
                    return;
                }
        }
    }

    @Override
    public Object animateValue(IndexEvent event, Float from, Float to, Function1 callback, Continuation cont) {
        // Animates from `from` toward `to`, using the delegate as the animation spec. A suspended
        // marker is returned as is, and any other result is cast to AnimationResult.
        Object result = MediaUtils2.animateFloat(event, from.floatValue(), Base64Encoder.floatSpec(0.0F, to.floatValue(), 28), (AnimationSpec) this.delegate, callback, cont);
        return result == SuspendState.COROUTINE_SUSPENDED ? result : (AnimationResult) result;
    }

    @Override
    public boolean isCapabilityEnabled(CaptureOption option) {
        switch (kind) {
            default:
                return Defaults.isCapabilityEnabled(this, option);
        }
    }

    public boolean onCommand(int action, int commandCode, Bundle bundle) {
        return false;
    }

    public void onEvent(int eventType, AccessibilityNodeInfoWrapper node, String eventName, Bundle eventData) {
    }

    public AccessibilityNodeInfoWrapper getChildAt(int index) {
        return null;
    }

    public void requireDelegate() {
        ((Delegate) this.delegate).getClass();
    }

    @Override
    public ResolvedValue resolveCapability(CaptureOption resultKey) {
        switch (kind) {
            default:
                return Defaults.resolveCapability(this, resultKey);
        }
    }

    public AccessibilityNodeInfoWrapper findSlot(int viewId) {
        return null;
    }

    @Override
    public void onFailure(Throwable cause) {
        // Holds the session lock so the state check and the recovery happen together.
        // cancelPending is called whatever the state.
        synchronized (((CaptureSessionState) this.delegate).lock) {
            ((CaptureSessionState) this.delegate).pendingTask.cancelPending();
            switch (((CaptureSessionState) this.delegate).state.ordinal()) {
                case 4:
                case 5:
                case 6:
                    // A CancellationException is not logged. Only other failures while the state
                    // ordinal is 4, 5 or 6 are logged and trigger recoverSession.
                    if (!(cause instanceof CancellationException)) {
                        Log2.warn("CaptureSession", "Opening session with fail " + ((CaptureSessionState) this.delegate).state, cause);
                        ((CaptureSessionState) this.delegate).recoverSession();
                        break;
                    }
                    break;
            }
        }
    }

    // Tries each remaining feature in priority order, first with it added and then without it.
    public FeatureResult resolveFeatureGroups(Format format, ArrayList priorityFeatures, int index, List currentFeatures) {
        // Base case: every priority has been decided, so the format's own features plus the chosen
        // ones are tested as one group. The LinkedHashSet keeps insertion order and drops
        // duplicates.
        if (index >= priorityFeatures.size()) {
            Set baseFeatures = (Set) format.features;
            int size = currentFeatures.size();
            int capacity = CapacityMath.mapCapacity(baseFeatures.size() + size);
            AbstractCollection features = new LinkedHashSet<>(capacity);
            features.addAll((Collection) baseFeatures);
            CollectionOps.addAllInto(currentFeatures, features);
            Log2.debug("DefaultFeatureGroupResolver",
                    "getFeatureListResolvedByPriority: features = " + features + ", useCases = " + (List) format.useCases);
            if (((CurveSampler) this.delegate).tryResolve(new TypedDelegateWrapper(features, (byte) 1), format)) {
                return new FeatureFound(new TypedDelegateWrapper(features, (byte) 1));
            }
            return FeatureMissing.INSTANCE;
        }
        int nextIndex = index + 1;
        // Trying the include branch first favours higher-priority features. For example,
        // priorities [A, B] test {A,B}, {A}, {B} and then {}, stopping at the first success. With
        // n priorities, up to 2^n groups are tried.
        FeatureResult result = resolveFeatureGroups(format, priorityFeatures, nextIndex, ListOps.plus(currentFeatures, priorityFeatures.get(index)));
        if (result instanceof FeatureFound) {
            return result;
        }
        return resolveFeatureGroups(format, priorityFeatures, nextIndex, currentFeatures);
    }

    /**
     * Returns a ready true state if the lock already reports state 1. Otherwise it returns a
     * mutable state that starts at false and is shared with a new CallbackHolder.
     */
    public SessionLockHolder acquireSessionLock() {
        SessionLock lock = SessionLock.getResultLayered();
        if (lock.currentState() == 1) {
            return new BoolState(true);
        }
        MutableState loaded = androidx.compose.runtime.e.e(Boolean.FALSE);
        CallbackHolder holder = new CallbackHolder(loaded, this);
        ((ReadWriteLock) lock.rwLock).writeLock().lock();
        try {
            // Under the write lock, a lock in neither state 1 nor 2 queues the holder in waiters.
            // In state 1 or 2, the holder is instead handed to an InitRunner posted on the lock's
            // handler with that state.
            if (lock.state != 1 && lock.state != 2) {
                lock.waiters.add(holder);
            } else {
                Handler handler = lock.handler;
                byte state = lock.state;
                List holderList = Arrays.asList(new CallbackHolder[]{holder});
                handler.post(new InitRunner(holderList, state, null));
            }
        } finally {
            ((ReadWriteLock) lock.rwLock).writeLock().unlock();
        }
        return loaded;
    }

    @Override
    public int getRowStride2() {
        // The row stride, buffer and pixel stride accessors require the delegate to be an
        // Image.Plane.
        return ((Image.Plane) this.delegate).getRowStride();
    }

    public Set emptySet() {
        return Collections.EMPTY_SET;
    }

    public void verifyConfig() {
        // Reports unsupported only when CONFIG_VERSION has a value; with no value it returns
        // quietly.
        if (((ConfigBundle) getConfig()).getValue(ConfigKeys.CONFIG_VERSION, null) == null) {
            return;
        }
        Diagnostics.reportUnsupported();
    }

    @Override
    public long computeOffset(Spacing spacing, long alignment, TextDirection measureStrategy, long dimension) {
        // The delegate's packed value holds x in its high 32 bits and y in its low 32, and
        // alignment and dimension are packed the same way. For example, an offset of
        // 0x0000000A_00000014 gives 10 for x and 20 for y before spacing is added.
        long offset = ((PackedValue) ((DeferredScope) this.delegate).get()).packedValue;

        // Only the horizontal axis depends on text direction: Ltr passes true and Rtl passes
        // false. The vertical axis always passes true.
        int x = LayoutMath.placeAxis(
                spacing.left + (int) (offset >> 32),
                (int) (dimension >> 32),
                (int) (alignment >> 32),
                measureStrategy == TextDirection.Ltr
        );
        int y = LayoutMath.placeAxis(
                spacing.top + (int) (offset & 0xFFFFFFFFL),
                (int) (dimension & 0xFFFFFFFFL),
                (int) (alignment & 0xFFFFFFFFL),
                true
        );

        // Masking y stops a negative y from sign-extending over x's bits.
        return (((long) x) << 32) | (((long) y) & 0xFFFFFFFFL);
    }

    @Override
    public ByteBuffer getBuffer() {
        return ((Image.Plane) this.delegate).getBuffer();
    }

    @Override
    public ConfigSource getConfig() {
        // Kind 15 holds a LockGuard rather than a config, so it answers with the empty bundle. All
        // other kinds cast the delegate to ConfigSource.
        switch (kind) {
            case 15:
                return ConfigBundle.EMPTY;
            default:
                return (ConfigSource) this.delegate;
        }
    }

    @Override
    public int getPixelStride2() {
        return ((Image.Plane) this.delegate).getPixelStride();
    }

    public int getImageFormatSupport(androidx.media3.common.b format) {
        String sampleMimeType = format.n;
        // Non-image types get level 0. Image types get 4 when their case matches on this SDK and 1
        // otherwise. AVIF needs SDK 34 and HEIC/HEIF need SDK 26, while JPEG, WebP, BMP and PNG
        // always get 4; for example, "image/gif" gets 1.
        if (sampleMimeType != null && MimeUtil.isImage(sampleMimeType)) {
            String str = format.n;
            int sdkInt = SearchUtils.sdkInt;

            switch (str) {
                case "image/avif":
                    if (sdkInt >= 34) {
                        return Defaults.imageSupport(4, 0, 0, 0);
                    }
                    break;
                case "image/heic":
                case "image/heif":
                    if (sdkInt >= 26) {
                        return Defaults.imageSupport(4, 0, 0, 0);
                    }
                    break;
                case "image/jpeg":
                case "image/webp":
                case "image/bmp":
                case "image/png":
                    return Defaults.imageSupport(4, 0, 0, 0);
                default:
                    break;
            }
            return Defaults.imageSupport(1, 0, 0, 0);
        }
        return Defaults.imageSupport(0, 0, 0, 0);
    }

    @Override
    public Object getValue(CaptureOption option, Object obj) {
        switch (kind) {
            default:
                return Defaults.getValue(this, option, obj);
        }
    }

    public void setPosition(float x, float y) {
        ((AudioOwner) this.delegate).getTransform().translate(x, y);
    }

    @Override
    public void consume(Object obj) {
        Void result = (Void) obj;
    }

    public void putOption(int key, OptionValue value) {
        ((OptionWriter) this.delegate).put(key, value);
    }

    public void writeField(int fieldNumber, Object value, FieldWriter writer) {
        OptionWriter out = (OptionWriter) this.delegate;
        FieldValue messageValue = (FieldValue) value;
        // Places the nested write between two tags for fieldNumber, with wire types 3 and 4. When
        // the writer was built through the OptionWriter constructor, out.owner is this wrapper.
        out.writeTag(fieldNumber, 3);
        writer.write(messageValue, out.owner);
        out.writeTag(fieldNumber, 4);
    }

    @Override
    public Set getKeys() {
        switch (kind) {
            default:
                return Defaults.getKeys(this);
        }
    }

    @Override
    public Object readValue(CaptureOption option) {
        switch (kind) {
            default:
                return Defaults.readValue(this, option);
        }
    }

    @Override
    public Set getDependencies(CaptureOption option) {
        switch (kind) {
            default:
                return Defaults.getDependencies(this, option);
        }
    }

    @Override
    public DrmSessionHandle createHandle() {
        // Works only when the delegate is a TaggedHolder, as kind 27 sets up. Each call makes a
        // new handle over that same holder.
        return new HandleImpl((TaggedHolder) this.delegate);
    }

    @Override
    public String toString() {
        switch (kind) {
            case 1:
                // Kind 1 holds the feature set that resolveFeatureGroups builds.
                return "ResolvedFeatureGroup(features=" + (LinkedHashSet) this.delegate + ")";
            default:
                return super.toString();
        }
    }

    @Override
    public Object resolveValue(CaptureOption option, ResolvedValue resolved) {
        switch (kind) {
            default:
                return Defaults.resolveValue(this, option, resolved);
        }
    }

    public TypedDelegateWrapper(CameraCaptureSession session, Handler handler) {
        kind = 13;
        // API 28 and later use SessionApi28. Older versions get a Factory with the handler wrapped
        // as an executor.
        this.delegate = Build.VERSION.SDK_INT >= 28 ?
                new SessionApi28(session, null)
                : new Factory(session, new HandlerExecutor(handler));
    }

    public TypedDelegateWrapper(SessionParams sessionParams, OutputParams outputParams, CallbackParams callbackParams) {
        kind = 2;
        // The getClass calls throw NullPointerException for any null parameter before the session
        // is built.
        sessionParams.getClass();
        outputParams.getClass();
        callbackParams.getClass();
        CaptureSession captureSession = new CaptureSession(sessionParams, outputParams, callbackParams);
        delegate = captureSession;
    }

    public TypedDelegateWrapper(CameraDevice cameraDevice, Handler handler) {
        this.kind = 16;
        // API 28 and later use DeviceApi28, API 24 to 27 use DeviceApi24, and older versions use a
        // Factory. Both older paths wrap the handler as an executor.
        this.delegate = Build.VERSION.SDK_INT >= 28 ?
                new DeviceApi28(Objects.requireNonNull(cameraDevice), null)
                : Build.VERSION.SDK_INT >= 24 ?
                new DeviceApi24(cameraDevice, new HandlerExecutorCompat(handler))
                : new Factory(cameraDevice, new HandlerExecutorCompat(handler));
    }

    public TypedDelegateWrapper(Object obj, byte kind) {
        this.kind = kind;
        this.delegate = obj;
    }

    public TypedDelegateWrapper(OptionWriter optionWriter) {
        this.kind = 21;
        Charset charset = Encodings.UTF8;
        this.delegate = optionWriter;
        // Links the writer back to this wrapper, so writeField passes this wrapper to nested
        // writes.
        optionWriter.owner = this;
    }

    /**
     * Builds one row of segments per interval between consecutive times, so times of length 3 give
     * 2 rows. Each row pairs interleaved x,y values from values[i] with the same positions in
     * values[i+1].
     */
    public TypedDelegateWrapper(int[] modeTypes, float[] times, float[][] values) {
        this.kind = 6;
        Segment[][] segmentArr = new Segment[times.length - 1][];
        // Mode 3 alternates between modes 1 and 2 from one segment to the next.
        int lastArcMode = 1;
        int segmentMode = 1;
        for (int index = 0; index < segmentArr.length; index++) {
            // Types 0, 4 and 5 set a fixed mode. Types 1 and 2 set the mode and also record it as
            // the last arc mode. Any other type keeps the previous segment's mode. For example,
            // types [3, 3, 1, 3] give modes 2, 1, 1, 2.
            switch (modeTypes[index]) {
                case 0:
                    segmentMode = 3;
                    break;
                case 1:
                    lastArcMode = 1;
                    segmentMode = lastArcMode;
                    break;
                case 2:
                    lastArcMode = 2;
                    segmentMode = lastArcMode;
                    break;
                case 3:
                    if (lastArcMode == 1) {
                        lastArcMode = 2;
                    } else {
                        lastArcMode = 1;
                    }
                    segmentMode = lastArcMode;
                    break;
                case 4:
                    segmentMode = 4;
                    break;
                case 5:
                    segmentMode = 5;
                    break;
            }
            float[] startValues = values[index];
            float[] endValues = values[index + 1];
            float startTime = times[index];
            float endTime = times[index + 1];
            // For example, 4 values per row give 2 segments per interval.
            segmentArr[index] = new Segment[(startValues.length / 2) + (startValues.length % 2)];
            for (int j = 0; j < segmentArr[index].length; j++) {
                segmentArr[index][j] = new Segment(segmentMode, startTime, endTime, startValues[j * 2], startValues[(j * 2) + 1], endValues[j * 2], endValues[(j * 2) + 1]);
            }
        }
        this.delegate = segmentArr;
    }

    public TypedDelegateWrapper(AudioAttributesSource source) {
        kind = 8;
        // The builder is seeded with content type 0, flags 0 and usage 1. The SDK 29 and SDK 32
        // helpers then adjust it, each only on its own level or later.
        AudioAttributes.Builder builder = new AudioAttributes.Builder().setContentType(0).setFlags(0).setUsage(1);
        int sdkInt = SearchUtils.sdkInt;
        if (sdkInt >= 29) {
            AudioAttributesApi29.configure(builder);
        }
        if (sdkInt >= 32) {
            AudioAttributesApi32.configure(builder);
        }
        delegate = builder.build();
    }

    public void applyTransform(long origin, float degrees) {
        Transform transform = ((AudioOwner) this.delegate).getTransform();
        // origin packs x and y as float bits in its high and low halves. Translating to that
        // point, rotating, then translating back rotates about origin rather than about the
        // transform's own origin.
        transform.translate(Float.intBitsToFloat((int) (origin >> 32)), Float.intBitsToFloat((int) (origin & 0xFFFFFFFFL)));
        transform.rotate(degrees);
        transform.translate(-Float.intBitsToFloat((int) (origin >> 32)), -Float.intBitsToFloat((int) (origin & 0xFFFFFFFFL)));
    }

    @Override
    public void configure(CaptureListFunction captureListFunction) {
        // Kind 15 has no config delegate, so it uses the Defaults behaviour; other kinds forward
        // to their config.
        switch (kind) {
            case 15:
                Defaults.configure(this, captureListFunction);
                return;
            default:
                getConfig().configure(captureListFunction);
                return;
        }
    }

    public void translateBy(float x, float y, long origin) {
        Transform transform = ((AudioOwner) this.delegate).getTransform();
        // Uses the same move-to-origin-and-back pattern as applyTransform, with translateBy
        // applied in between.
        transform.translate(Float.intBitsToFloat((int) (origin >> 32)), Float.intBitsToFloat((int) (origin & 0xFFFFFFFFL)));
        transform.translateBy(x, y);
        transform.translate(-Float.intBitsToFloat((int) (origin >> 32)), -Float.intBitsToFloat((int) (origin & 0xFFFFFFFFL)));
    }

    public void setSize(float left, float top, float right, float bottom) {
        AudioOwner audioOwner = (AudioOwner) this.delegate;
        Transform transform = audioOwner.getTransform();

        long sz = audioOwner.getSize();

        float sizeW = Float.intBitsToFloat((int) (sz >> 32));
        float sizeH = Float.intBitsToFloat((int) (sz & 0xFFFFFFFFL));

        // Shrinks the size by the insets on each side. For example, 100x50 with left 10, right 20,
        // top 5 and bottom 5 becomes 70x40.
        float width = sizeW - (right + left);
        float height = sizeH - (bottom + top);

        long rawBits = (long) Float.floatToRawIntBits(width);
        long rawBitsH = (long) Float.floatToRawIntBits(height);

        // Width goes in the high 32 bits and height in the low 32, the same packing that getSize
        // is read with.
        long packed = (rawBits << 32) | (rawBitsH & 0xFFFFFFFFL);

        int wStateBits = Float.floatToRawIntBits(Float.intBitsToFloat((int)(packed >> 32)));
        float wF = Float.intBitsToFloat(wStateBits);
        float wCheck = wF;

        long lowBits = (long)Float.floatToRawIntBits(Float.intBitsToFloat((int)(packed & 0xFFFFFFFFL)));
        float h = Float.intBitsToFloat((int)lowBits);

        boolean wOk = wCheck >= 0.0f;
        boolean hOk = h >= 0.0f;
        boolean bothOk = hOk & wOk;
        // Insets larger than the size give a negative dimension, which is reported through
        // Asserts.fail.
        if (!bothOk) {
            Asserts.fail("Width and height must be greater than or equal to zero");
        }

        audioOwner.setPackedSize(packed);
        // Shifting by the left and top insets moves the transform's origin to the corner of the
        // inset content.
        transform.translate(left, top);
    }
}
