/*
 * Gathers static helpers for preferences, geometry, media encoding, Compose input handling and
 * fonts, and declares abstract typeface-creation hooks for subclasses. The preference helpers
 * build a PreferenceBinding from a default plus a reader and a writer. The raw boolean helpers
 * keep values in the store as the strings "true" and "false". buildHevcConfig writes a fixed
 * 23-byte header taken from the SPS, then one array per parameter set through writeNalArray.
 * polynomialFit relies on dot for every projection and norm. backHandler reads and writes
 * remembered composer slots in a fixed order, so those calls must keep their sequence across
 * compositions.
 */
package unnamed;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewParent;
import android.widget.RemoteViews;

import androidx.camera.camera2.internal.compat.quirk.PreviewUnderExposureQuirk;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.zenrevan.lenscast.MainApplication;
import com.zenrevan.lenscast.R;
import com.zenrevan.lenscast.automation.AutomationReceiver;
import com.zenrevan.lenscast.streaming.StreamWidgetProvider;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public abstract class MediaUtils {
    public static Registry registry;

    public MediaUtils() {
        new ConcurrentHashMap<>();
    }

    /**
     * Binds a string preference whose reader falls back to defaultValue and whose writer passes
     * values through mapper before storing. key.getClass() throws NullPointerException at once on
     * a null key, rather than later inside the reader or writer.
     */
    public static final PreferenceBinding mappedStringPreference(PreferenceKey key, String defaultValue,
            SingleArgFunction mapper) {
        key.getClass();
        return new PreferenceBinding(defaultValue, new PreferenceStringReader(key, defaultValue, (byte) 11),
                new PreferenceMappedWriter(key, mapper, (byte) 3));
    }

    /**
     * Same as mappedStringPreference, with DefaultStringMapper as the writer's mapper.
     */
    public static PreferenceBinding stringPreference(PreferenceKey key, String defaultValue) {
        return mappedStringPreference(key, defaultValue, new DefaultStringMapper((byte) 3));
    }

    public static final Rect toRect(IntBounds bounds) {
        return new Rect(bounds.left, bounds.top, bounds.right, bounds.bottom);
    }

    public static final RectF toRectF(FloatBounds bounds) {
        return new RectF(bounds.left, bounds.top, bounds.right, bounds.bottom);
    }

    /**
     * The integer edges widen to float in FloatBounds.
     */
    public static final FloatBounds fromRect(Rect rect) {
        return new FloatBounds(rect.left, rect.top, rect.right, rect.bottom);
    }

    public static final FloatBounds fromRectF(RectF rect) {
        return new FloatBounds(rect.left, rect.top, rect.right, rect.bottom);
    }

    /**
     * Stores the flag as the string "true" or "false", the exact forms readBoolean compares
     * against.
     */
    public static final void writeBoolean(PreferenceStore store, PreferenceKey key, boolean value) {
        store.getClass();
        key.getClass();
        store.put(key, value ? "true" : "false");
    }

    /** Writes one NAL unit array entry of an HEVC configuration record. */
    public static void writeNalArray(ByteArrayOutputStream stream, int nalType, byte[] nal) throws IOException {
        // The high bit is ORed onto the NAL type, marking array completeness in the HEVC
        // configuration record layout, so type 33 becomes 0xA1.
        stream.write(nalType | 0x80);
        // The two bytes 0 then 1 form a big-endian NAL unit count of one, and exactly one unit
        // follows.
        stream.write(0);
        stream.write(1);
        MediaTypeFactory.writeLengthPrefixed(stream, nal);
    }

    public static final void backHandler(boolean enabled, TwoArgFunction onBack, UiComposer composer, int changed) {
        composer.startRestartGroup(-642000585);
        int dirty;
        // The low three bits of changed describe enabled. When the caller left them empty, dirty
        // gets 4 if enabled differs from the last composition and 2 if it matches.
        if ((changed & 6) == 0) {
            dirty = (composer.changedBoolean(enabled) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // Bits 4 and 5 do the same for onBack, with 32 meaning changed and 16 meaning unchanged.
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedInstance(onBack) ? 32 : 16;
        }
        // Masking with 0x13 and comparing to 18 means both parameters were reported unchanged (2
        // plus 16) with bit 0 clear. Only then may the whole body be skipped.
        if ((dirty & 0x13) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // currentOnBack holds the latest onBack, so the handler below can be refreshed without
            // being recreated when only the lambda changes.
            ObservedState currentOnBack = androidx.compose.runtime.e.f(onBack, composer);
            Object scopeHolder = composer.rememberedValue();
            EmptyMarker empty = ComposerDefaults.empty;
            // The first composition finds the empty marker, so the scope and the handler are
            // created once and reused on later compositions.
            if (scopeHolder == empty) {
                TaskScope created = ComposeEffects.createScope(composer);
                CompositionScopeHolder holder = new CompositionScopeHolder(created);
                composer.updateRememberedValue(holder);
                scopeHolder = holder;
            }
            TaskScope scope = ((CompositionScopeHolder) scopeHolder).scope;
            Object handlerValue = composer.rememberedValue();
            if (handlerValue == empty) {
                TwoArgFunction latest = (TwoArgFunction) currentOnBack.getValue();
                // The handler starts with the enabled value of the first composition; later
                // changes reach it through the keyed effect below.
                BackCallbackHandler created = new BackCallbackHandler(enabled);
                handlerValue = created;
                created.scope = scope;
                created.onBack = latest;
                composer.updateRememberedValue(handlerValue);
            }
            BackCallbackHandler handler = (BackCallbackHandler) handlerValue;
            // The non-short-circuit | makes both changed calls run every time, since each one
            // consumes a composer slot.
            boolean handlerChanged = composer.changed((TwoArgFunction) currentOnBack.getValue())
                    | composer.changed(scope);
            Object updateMarker = composer.rememberedValue();
            // This slot only stores UnitMarker. Once it is present, the handler fields are
            // refreshed only when onBack or scope changed.
            if (handlerChanged || updateMarker == empty) {
                handler.onBack = (TwoArgFunction) currentOnBack.getValue();
                handler.scope = scope;
                composer.updateRememberedValue(UnitMarker.instance);
            }
            Boolean enabledKey = enabled;
            // (dirty & 0xe) == 4 is true only when enabled was reported changed. That rebuilds the
            // lambda, so the effect keyed on enabled sees the new value.
            boolean effectChanged = (dirty & 0xe) == 4 | composer.changedInstance(handler);
            Object enabledEffect = composer.rememberedValue();
            Context foundContext = null;
            if (effectChanged || enabledEffect == empty) {
                enabledEffect = new EnabledUpdateLambda(handler, enabled, null, (byte) 17);
                composer.updateRememberedValue(enabledEffect);
            }
            ComposeEffects.launchedEffect(composer, (TwoArgFunction) enabledEffect, enabledKey);
            // The owner is looked up in order: the composition local first, then tags up the view
            // tree, then the Context wrapper chain.
            BackDispatcherOwner owner = (BackDispatcherOwner) composer.consume(LocalBackOwner.local);
            if (owner == null) {
                composer.startReplaceGroup(544166745);
                View view = (View) composer.consume(AndroidCompositionLocals_androidKt.f);
                view.getClass();
                // Walk up the view tree looking for a tagged dispatcher owner
                while (true) {
                    if (view != null) {
                        // A tag that is not a BackDispatcherOwner counts as no tag, and the search
                        // moves on to the parent.
                        Object tag = view.getTag(R.id.view_tree_on_back_pressed_dispatcher_owner);
                        if (tag instanceof BackDispatcherOwner) {
                            owner = (BackDispatcherOwner) tag;
                        } else {
                            owner = null;
                        }
                        if (owner == null) {
                            ViewParent parent = ViewHelpers.getParentOf(view);
                            if (parent instanceof View) {
                                view = (View) parent;
                                continue;
                            }
                            // A parent that is not a View ends the walk: the null view makes the
                            // next pass set owner to null and leave the loop.
                            view = null;
                            continue;
                        }
                    } else {
                        owner = null;
                    }
                    composer.end(false);
                    break;
                }
            } else {
                // Empty replace groups in these branches keep the group structure the same shape
                // whichever branch runs.
                composer.startReplaceGroup(544164296);
                composer.end(false);
            }
            if (owner == null) {
                composer.startReplaceGroup(544168748);
                // Each ContextWrapper is unwrapped through getBaseContext. The loop stops at the
                // first context that is a BackDispatcherOwner or at the first one that is not a
                // wrapper.
                for (Context candidate = (Context) composer.consume(AndroidCompositionLocals_androidKt.b);
                        candidate instanceof ContextWrapper; candidate = ((ContextWrapper) candidate)
                        .getBaseContext()) {
                    if (candidate instanceof BackDispatcherOwner) {
                        foundContext = candidate;
                        break;
                    }
                }
                owner = (BackDispatcherOwner) foundContext;
                composer.end(false);
            } else {
                composer.startReplaceGroup(544164377);
                composer.end(false);
            }
            // If none of the three sources yields an owner, Errors.illegalState is called with the
            // message below.
            if (owner == null) {
                Errors.illegalState("No OnBackPressedDispatcherOwner was provided via LocalOnBackPressedDispatcherOwner");
                return;
            }
            androidx.activity.a dispatcher = owner.getDispatcher();
            LifecycleSource lifecycleOwner = (LifecycleSource) composer
                    .consume(AndroidCompositionLocals_androidKt.getLocalLifecycleOwner());
            // The registration is rebuilt when the dispatcher, the lifecycle owner or the handler
            // instance changes. The disposable effect is keyed on the lifecycle owner and the
            // dispatcher.
            boolean registrationChanged = composer.changedInstance(dispatcher) | composer.changedInstance(lifecycleOwner)
                    | composer.changedInstance(handler);
            Object registration = composer.rememberedValue();
            if (registrationChanged || registration == empty) {
                registration = new BackCallbackRegistration(dispatcher, lifecycleOwner, handler, (byte) 8);
                composer.updateRememberedValue(registration);
            }
            ComposeEffects.disposableEffect(lifecycleOwner, dispatcher, (SingleArgFunction) registration, composer);
        }
        // A non-null restart scope lets the runtime recompose this call alone with the same
        // enabled, onBack and changed values.
        RestartScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.block = new BackHandlerRestart(enabled, onBack, changed);
        }
    }

    /**
     * Feeds one pointer change into the per-axis trackers, adding offset to every position it
     * records.
     */
    public static final void addPointerChange(PointerInputState state, PointerChange change, long offset) {
        PointerVelocityTracker tracker = (PointerVelocityTracker) state.tracker;
        AxisTracker yTracker = (AxisTracker) tracker.yAxis;
        AxisTracker xTracker = (AxisTracker) tracker.xAxis;
        boolean down = PointerChanges.changedToDown(change);
        long uptime = change.uptime;
        // A new press clears both axes' sample buffers and the move time, so samples from an
        // earlier gesture never mix in.
        if (down) {
            DataPoint[] xSamples = xTracker.samples;
            ArrayHelpers.fill(0, xSamples.length, null, xSamples);
            xTracker.index = 0;
            DataPoint[] ySamples = yTracker.samples;
            ArrayHelpers.fill(0, ySamples.length, null, ySamples);
            yTracker.index = 0;
            tracker.lastMoveTime = 0L;
        }
        // An up event records no position. Any other event adds the historical samples in list
        // order, then the current position, so timestamps stay in sequence.
        if (!PointerChanges.changedToUp(change)) {
            List historical = change.historical;
            // A null history is treated as an empty list.
            if (historical == null) {
                historical = EmptyCollections.emptyList;
            }
            int size = historical.size();
            for (int i = 0; i < size; i++) {
                HistoricalChange past = (HistoricalChange) historical.get(i);
                tracker.addPosition(past.uptime, Offsets.plus(past.position, offset));
            }
            tracker.addPosition(uptime, Offsets.plus(change.position, offset));
        }
        // Reset when lifted after a pause longer than 40 ms
        if (PointerChanges.changedToUp(change) && uptime - tracker.lastMoveTime > 40L) {
            DataPoint[] xSamples = xTracker.samples;
            ArrayHelpers.fill(0, xSamples.length, null, xSamples);
            xTracker.index = 0;
            DataPoint[] ySamples = yTracker.samples;
            ArrayHelpers.fill(0, ySamples.length, null, ySamples);
            yTracker.index = 0;
            tracker.lastMoveTime = 0L;
        }
        // This runs after any reset, so even a cleared tracker keeps the time of this change.
        tracker.lastMoveTime = uptime;
    }

    /**
     * The default is boxed for PreferenceBinding, and key.getClass() rejects a null key early.
     */
    public static final PreferenceBinding booleanPreference(PreferenceKey key, boolean defaultValue) {
        key.getClass();
        return new PreferenceBinding(Boolean.valueOf(defaultValue), new BooleanPreferenceReader(key, defaultValue),
                new PreferenceWriter(key, (byte) 1));
    }

    public static final long toScaledLong(FrameTiming timing) {
        // Casting getWholeUnits to long before multiplying keeps the product in long arithmetic.
        // With whole 2, fraction 0.5 and scale 1000, the result is 2000 + 500 = 2500.
        long whole = (long) timing.getWholeUnits() * timing.getScale();
        return MathHelpers.roundToLong(timing.getFraction() * timing.getScale()) + whole;
    }

    public static final long currentThreadId() {
        return Thread.currentThread().getId();
    }

    /**
     * The loop runs over first's length, so second must be at least as long or an
     * ArrayIndexOutOfBoundsException follows.
     */
    public static final float dot(float[] first, float[] second) {
        int length = first.length;
        float sum = 0.0F;
        for (int i = 0; i < length; i++) {
            sum += first[i] * second[i];
        }
        return sum;
    }

    public static final PreferenceBinding enumPreference(PreferenceKey key, Enum defaultValue) {
        key.getClass();
        defaultValue.getClass();
        // An enum constant with its own body is an anonymous subclass, and its enclosing class is
        // the enum itself, which the reader then receives. For a plain constant the enclosing
        // class is null or an outer class that is not an enum, so getClass is used, which is
        // already the enum.
        Class enclosingClass = defaultValue.getClass().getEnclosingClass();
        Class enumClass = null;
        if (enclosingClass == null) {
            enclosingClass = null;
        }
        if (enclosingClass != null) {
            if (enclosingClass.isEnum()) {
                enumClass = enclosingClass;
            }
            if (enumClass == null) {
                enumClass = defaultValue.getClass();
            }
        } else {
            enumClass = defaultValue.getClass();
        }
        return new PreferenceBinding(defaultValue, new EnumPreferenceReader(key, defaultValue, enumClass, (byte) 16),
                new PreferenceWriter(key, (byte) 0));
    }

    /** Picks the font closest to regular weight, preferring upright styles. */
    public static FontEntry findBestFont(FontEntry[] fonts) {
        FontEntry best = null;
        int bestScore = Integer.MAX_VALUE;
        for (FontEntry font : fonts) {
            // Each unit of distance from weight 400 costs 2 and italic costs 1. So 400 italic
            // scores 1 and beats 500 upright at 200, while 300 italic at 201 loses to 500 upright.
            int score = Math.abs(font.weight - 400) * 2 + (font.italic ? 1 : 0);
            // The strict > keeps the first of tied fonts, and an empty array returns null.
            if (best == null || bestScore > score) {
                best = font;
                bestScore = score;
            }
        }
        return best;
    }

    public static int captureModeFor(CaptureKind kind, int mode) {
        // Image capture maps mode 2 to 5 and any other mode to 1. Video capture returns 1 when the
        // device reports PreviewUnderExposureQuirk and 3 otherwise. Every other kind returns 1.
        switch (kind) {
            case IMAGE_CAPTURE:
                if (mode == 2) {
                    return 5;
                }
                return 1;
            case VIDEO_CAPTURE:
                if (DeviceQuirks.quirks.get(PreviewUnderExposureQuirk.class) != null) {
                    return 1;
                }
                return 3;
            default:
                return 1;
        }
    }

    /** Builds an HEVC decoder configuration record and wraps it under the "LCHC" tag. */
    public static byte[] buildHevcConfig(byte[] vps, byte[] sps, byte[] pps) throws IOException {
        vps.getClass();
        sps.getClass();
        pps.getClass();
        // The capacity is only an initial size; the stream grows if the parameter sets need more.
        ByteArrayOutputStream stream = new ByteArrayOutputStream(vps.length + 32 + sps.length + pps.length);
        stream.write(1);
        // Missing SPS bytes fall back to defaults, so a short SPS still yields a full header:
        // sps[2] or 1 here, zeros for absent bytes 3 to 12, and 93 for byte 13.
        stream.write((2 < sps.length ? sps[2] : (byte) 1) & 0xff);
        int index = 3;
        int constraintIndex;
        // Copies sps[3] through sps[6]. constraintIndex is set to 7 on every pass, so the next
        // loop starts there after the break. A 5-byte SPS gives sps[3], sps[4], 0, 0.
        while (true) {
            byte value = 0;
            constraintIndex = 7;
            if (index >= 7) {
                break;
            }
            if (index >= 0 && index < sps.length) {
                value = sps[index];
            }
            stream.write(value & 0xff);
            index++;
        }
        // Copies sps[7] through sps[12], writing 0 for indexes past the end.
        for (; constraintIndex < 13; constraintIndex++) {
            stream.write((constraintIndex >= 0 && constraintIndex < sps.length ? sps[constraintIndex] : (byte) 0) & 0xff);
        }
        stream.write((13 < sps.length ? sps[13] : (byte) 93) & 0xff);
        // These fixed bytes complete a 23-byte header (1+1+4+6+1+10). The final 3 matches the
        // three arrays written next.
        stream.write(240);
        stream.write(0);
        stream.write(252);
        stream.write(253);
        stream.write(248);
        stream.write(248);
        stream.write(0);
        stream.write(0);
        stream.write(15);
        stream.write(3);
        // NAL types 32, 33 and 34 tag the VPS, SPS and PPS arrays, in that order.
        writeNalArray(stream, 32, vps);
        writeNalArray(stream, 33, sps);
        writeNalArray(stream, 34, pps);
        byte[] record = stream.toByteArray();
        record.getClass();
        // The caller gets the result of wrapWithTag, not the bare record.
        return MediaTypeFactory.wrapWithTag("LCHC", record);
    }

    public static PendingIntent actionIntent(Context context, String action) {
        // The action's hash is the request code and the Intent carries the action, so each action
        // string yields its own PendingIntent aimed at AutomationReceiver.
        int hashCode = action.hashCode();
        AutomationReceiverCompanion companion = AutomationReceiver.companion;
        Intent intent = new Intent(context, AutomationReceiver.class).setAction(action);
        intent.getClass();
        PendingIntent broadcast = PendingIntent.getBroadcast(context, hashCode, intent, 201326592);
        broadcast.getClass();
        return broadcast;
    }

    /** Least-squares polynomial fit of degree up to 2, solved through a QR decomposition. */
    public static final void polynomialFit(float[] xs, float[] ys, int count, float[] coefficients) {
        // Zero points go to Checks.fail. One point drops the degree to 0 and two points to 1, so
        // there are never more terms than points.
        if (count == 0) {
            Checks.fail("At least one point must be provided");
        }
        int degree = 2;
        if (2 >= count) {
            degree = count - 1;
        }
        int terms = degree + 1;
        float[][] powers = new float[terms][];
        for (int row = 0; row < terms; row++) {
            powers[row] = new float[count];
        }
        // Row r of powers holds x^r for every point, each row built by multiplying the previous
        // one by x.
        for (int col = 0; col < count; col++) {
            powers[0][col] = 1.0F;
            for (int row = 1; row < terms; row++) {
                float value = powers[row - 1][col] * xs[col];
                powers[row][col] = value;
            }
        }
        float[][] orthonormal = new float[terms][];
        for (int row = 0; row < terms; row++) {
            orthonormal[row] = new float[count];
        }
        float[][] upper = new float[terms][];
        for (int row = 0; row < terms; row++) {
            upper[row] = new float[terms];
        }
        // Gram-Schmidt step: each power row is copied, its projection on every earlier orthonormal
        // row is subtracted, and the result is normalized. upper receives that row's dot products
        // with the powers, with zeros below the diagonal.
        for (int row = 0; row < terms; row++) {
            float[] basis = orthonormal[row];
            float[] source = powers[row];
            source.getClass();
            basis.getClass();
            System.arraycopy(source, 0, basis, 0, count);
            for (int prev = 0; prev < row; prev++) {
                float[] previous = orthonormal[prev];
                float projection = dot(basis, previous);
                for (int k = 0; k < count; k++) {
                    basis[k] -= previous[k] * projection;
                }
            }
            float norm = (float) Math.sqrt(dot(basis, basis));
            // Clamping the norm to 1e-6 avoids dividing by zero when rows are dependent, for
            // example when every x is equal.
            if (norm < 1e-06F) {
                norm = 1e-06F;
            }
            float scale = 1.0F / norm;
            for (int k = 0; k < count; k++) {
                basis[k] *= scale;
            }
            float[] upperRow = upper[row];
            for (int col = 0; col < terms; col++) {
                upperRow[col] = col < row ? 0.0F : dot(basis, powers[col]);
            }
        }
        // Back substitution runs from the highest degree down. coefficients must hold at least
        // degree + 1 entries, and index i multiplies x^i. For the points (0,1) and (1,3) it gives
        // 2 for x, then 1 for the constant, which is the line y = 1 + 2x.
        for (int row = degree; -1 < row; row--) {
            float value = dot(orthonormal[row], ys);
            float[] upperRow = upper[row];
            int next = row + 1;
            if (next <= degree) {
                int col = degree;
                // Subtracts upper[row][col] times the already solved coefficients[col], for col
                // from degree down to row + 1.
                while (true) {
                    value -= upperRow[col] * coefficients[col];
                    if (col == next) {
                        break;
                    }
                    col--;
                }
            }
            coefficients[row] = value / upperRow[row];
        }
    }

    public static final boolean readBoolean(PreferenceStore store, PreferenceKey key, boolean defaultValue) {
        store.getClass();
        key.getClass();
        Object stored = store.get(key);
        // With default true, only a stored "false" yields false, so a missing or unknown value
        // reads as true. With default false, only "true" yields true.
        if (defaultValue) {
            return !Equality.areEqual(stored, "false");
        }
        return Equality.areEqual(stored, "true");
    }

    public Typeface createFromFontInfoWithFallback(Context context, List fonts) {
        // Always throws in this class.
        throw new IllegalStateException("createFromFontInfoWithFallback must only be called on API 29+");
    }

    public Typeface createFromResourcesFontFile(Context context, Resources resources, String path) {
        // Copies the font resource R.font.roboto_medium_numbers into a temporary file and loads
        // the Typeface from it. The file is deleted on every exit path after loading.
        File file = TypefaceFiles.createTempFile(context);
        if (file == null) {
            return null;
        }
        copy: {
            Typeface typeface;
            try {
                // A failed copy breaks out of the labeled block, and the method returns null.
                if (!TypefaceFiles.copyResource(file, resources, R.font.roboto_medium_numbers)) {
                    break copy;
                }
                typeface = Typeface.createFromFile(file.getPath());
            } catch (RuntimeException error) {
                file.delete();
                return null;
            } catch (Throwable error) {
                file.delete();
                throw error;
            }
            file.delete();
            return typeface;
        }
        file.delete();
        return null;
    }

    public abstract Typeface createFromFamilyEntry(Context context, FontFamilyEntry entry, Resources resources);

    public abstract Typeface createFromFontInfo(Context context, FontEntry[] fonts);

    public MediaUtils(int flags) {}

    /**
     * The cast to T is erased at runtime, so any Throwable, checked or not, escapes without a
     * throws declaration at the call site.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
