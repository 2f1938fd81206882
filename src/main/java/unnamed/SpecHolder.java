/*
 * A holder whose kind byte decides what delegate holds and how methods read it. Kind 9 holds a
 * velocity calculator. Kind 5 holds per-dimension spring specs and kind 6 a single shared spring.
 * Kind 8 holds a wrapped vector spec, and kind 1 an upload service used by backup; the callbacks
 * treat delegate as a camera factory. Each method casts delegate to the type it expects, so
 * calling one that does not match how the instance was built throws ClassCastException.
 */
package unnamed;

import android.util.Log;
import android.util.SparseArray;

import java.io.InputStream;

public final class SpecHolder implements VectorSpec, FloatSpecProvider, ResultCallback, BackupTarget {
    public final byte kind;
    public Object delegate;

    public SpecHolder(Object obj, byte b) {
        this.kind = b;
        this.delegate = obj;
    }

    /**
     * Kind 3 leaves delegate null, kind 9 creates a VelocityBounds, and every other kind gets an
     * empty SparseArray.
     */
    public SpecHolder(byte b) {
        this.kind = b;
        switch (b) {
            case 3:
                break;
            case 9:
                this.delegate = new VelocityBounds((byte) 2);
                break;
            default:
                this.delegate = new SparseArray();
                break;
        }
    }

    /**
     * The delegate depends only on i: a positive value creates a ServiceHolder, and otherwise
     * delegate stays null.
     */
    public SpecHolder(BackupContext backupContext, BaseElement element, BackupConfig backupConfig, int i) {
        this.kind = (byte) 1;
        this.delegate = i > 0 ? new ServiceHolder(i) : null;
    }

    /**
     * Builds a kind 8 holder around a SpecWrapper. With a threshold, each dimension gets its own
     * spring (kind 5); without one, a single spring is shared (kind 6).
     */
    public SpecHolder(float f, float f2, ValueVector threshold) {
        this.kind = (byte) 8;
        int[] constants = AnimationConstants.VALUES;
        // The default spring without a threshold reuses the shared instance.
        VectorSpec spec = threshold == null && f == 1.0f && f2 == 1500.0f ? DefaultSpecs.DEFAULT : threshold != null ? new SpecHolder(threshold, f, f2) : new SpecHolder(f, f2);
        this.delegate = new SpecWrapper(spec);
    }

    /**
     * Builds one SpringFloatSpec per element of valueVector, each given that element's value.
     */
    public SpecHolder(ValueVector valueVector, float f, float f2) {
        this.kind = (byte) 5;
        int size = valueVector.size();
        SpringFloatSpec[] specs = new SpringFloatSpec[size];
        for (int i = 0; i < size; i++) {
            specs[i] = new SpringFloatSpec(f, f2, valueVector.get(i));
        }
        this.delegate = specs;
    }

    public SpecHolder(float f, float f2) {
        this.kind = (byte) 6;
        this.delegate = new SpringFloatSpec(f, f2);
    }

    /**
     * Both packed maximum components must be positive, otherwise reportIllegalArgument is called.
     * Each axis calculator converts its component, and the two results are packed into one long.
     */
    public final long computeVelocity(long j) {
        VelocityBounds velocityBounds = (VelocityBounds) this.delegate;
        boolean z = false;
        if (PackedVelocity.getX(j) > 0.0f && PackedVelocity.getY(j) > 0.0f) {
            z = true;
        }
        if (!z) {
            Preconditions2.reportIllegalArgument("maximumVelocity should be a positive value. You specified=".concat(PackedVelocity.describe(j)));
        }
        return StreamingUtils.packFloats(((AxisPair) velocityBounds.xAxis).calculateVelocity(PackedVelocity.getX(j)), ((AxisPair) velocityBounds.yAxis).calculateVelocity(PackedVelocity.getY(j)));
    }

    @Override // unnamed.VectorSpec
    public final boolean isInfinite() {
        return false;
    }

    /**
     * This method and the other VectorSpec methods forward to the SpecWrapper set by the kind 8
     * constructor.
     */
    @Override // unnamed.VectorSpec
    public final ValueVector valueAt(long j, ValueVector initial, ValueVector target, ValueVector initialVelocity) {
        return ((SpecWrapper) this.delegate).valueAt(j, initial, target, initialVelocity);
    }

    /**
     * Kind 5 indexes the array by i, kind 6 returns the same spec for every i, and other kinds
     * return the delegate as is.
     */
    @Override // unnamed.FloatSpecProvider
    public final FloatSpec get(int i) {
        switch (this.kind) {
            case 5:
                return ((SpringFloatSpec[]) this.delegate)[i];
            case 6:
                return (SpringFloatSpec) this.delegate;
            default:
                return (FloatSpec) this.delegate;
        }
    }

    @Override // unnamed.ResultCallback
    public final void onSuccess(Object obj) {
        EncoderResult result = (EncoderResult) obj;
    }

    /**
     * Returns false when the item cannot be opened. An upload exception is logged and turned into
     * false. The stream is closed on every path, and close errors are ignored.
     */
    @Override // unnamed.BackupTarget
    public final Boolean backup(BackupItem item, String str) {
        Pair2 sizedStream = ArrayUtils.openWithLength(item);
        if (sizedStream == null) {
            return Boolean.FALSE;
        }
        long longValue = ((Number) sizedStream.first).longValue();
        InputStream inputStream = (InputStream) sizedStream.second;
        boolean uploaded;
        try {
            try {
                uploaded = ((ServiceHolder) this.delegate).upload(str, longValue, inputStream);
            } catch (Exception e) {
                Log.w("WebDavBackupTarget", "WebDAV backup of " + str + " failed: " + e.getMessage());
                uploaded = false;
            }
        } catch (Throwable th) {
            try {
                inputStream.close();
            } catch (Throwable ignored) {
            }
            throw th;
        }
        try {
            inputStream.close();
        } catch (Throwable ignored) {
        }
        return uploaded;
    }

    @Override // unnamed.VectorSpec
    public final ValueVector velocityAt(long j, ValueVector initial, ValueVector target, ValueVector initialVelocity) {
        return ((SpecWrapper) this.delegate).velocityAt(j, initial, target, initialVelocity);
    }

    /**
     * Logs the failure, then calls handleFailure on the factory delegate.
     */
    @Override // unnamed.ResultCallback
    public final void onFailure(Throwable th) {
        OutputUtil.logError("VideoEncoderSession", "VideoEncoder configuration failed.", th);
        ((CameraViewModelFactory) this.delegate).handleFailure();
    }

    @Override // unnamed.VectorSpec
    public final ValueVector endVelocity(ValueVector initial, ValueVector target, ValueVector initialVelocity) {
        return ((SpecWrapper) this.delegate).endVelocity(initial, target, initialVelocity);
    }

    @Override // unnamed.VectorSpec
    public final long durationNanos(ValueVector initial, ValueVector target, ValueVector initialVelocity) {
        return ((SpecWrapper) this.delegate).durationNanos(initial, target, initialVelocity);
    }
}
