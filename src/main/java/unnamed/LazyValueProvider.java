/*
 * Supplies one value per kind. get() switches on the byte given at construction and builds or
 * looks up the matching object on every call. The values include constants and a main-looper
 * Handler. There are reflective lookups into SQLiteDatabase and InputMethodManager that fall back
 * to null or a no-op helper. There are also date formatters in the default locale, Moshi adapters
 * for streaming and capture DTOs, two lists of camera surface combinations and a few defaults.
 * Kind 16 always throws, and any kind not listed returns a new ComposeApplier.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteTransactionListener;
import android.os.Build;
import android.os.CancellationSignal;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.inputmethod.InputMethodManager;

import androidx.activity.ImmLeaksCleaner;

import com.zenrevan.lenscast.capture.model.IntervalCaptureConfig;
import com.zenrevan.lenscast.streaming.model.BatchDeleteRequest;
import com.zenrevan.lenscast.streaming.model.BatchDeleteResponse;
import com.zenrevan.lenscast.streaming.model.GalleryResponseDto;
import com.zenrevan.lenscast.streaming.model.IntervalCaptureStatusDto;
import com.zenrevan.lenscast.streaming.model.SuccessResponse;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;
import kotlinx.coroutines.Dispatchers;

public final class LazyValueProvider implements ValueSource {
    public final byte kind;

    public LazyValueProvider(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object get() {
        byte kind = this.kind;
        Unit unit = Unit.a;
        Method method = null;
        switch (kind) {
            case 0:
                return androidx.compose.runtime.e.e(null);
            case 1:
                return unit;
            case 2:
                return Boolean.TRUE;
            case 3:
                return new Handler(Looper.getMainLooper());
            case 4:
                try {
                    // Any failure to find or open the method is swallowed and leaves method null,
                    // so callers must accept a null result.
                    Method declaredMethod = SQLiteDatabase.class.getDeclaredMethod("getThreadSession", null);
                    declaredMethod.setAccessible(true);
                    method = declaredMethod;
                } catch (Throwable ignored) {}
                return method;
            case 5:
                try {
                    // This relies on the lazily held thread-session method. When that method is
                    // null or a lookup throws, null is returned. Otherwise it searches the
                    // method's return type for beginTransaction(int, SQLiteTransactionListener,
                    // int, CancellationSignal).
                    Method value = (Method) DatabaseReflection.threadSessionMethod.getValue();
                    if (value != null) {
                        Class returnType = value.getReturnType();
                        if (returnType != null) {
                            Class[] parameterTypes = new Class[4];
                            // The same int class fills both slot 0 and slot 2 of the parameter
                            // list.
                            Class intType = parameterTypes[0] = int.class;
                            parameterTypes[1] = SQLiteTransactionListener.class;
                            parameterTypes[2] = intType;
                            parameterTypes[3] = CancellationSignal.class;
                            method = returnType.getDeclaredMethod("beginTransaction", parameterTypes);
                        }
                    }
                } catch (Throwable ignored) {}
                return method;
            case 6:
                // Gives a weekday, month and day in the default locale. A new formatter is built
                // per call, so callers never share one.
                return new SimpleDateFormat("EEE, MMM d", Locale.getDefault());
            case 7:
                return new SimpleDateFormat("h:mm a", Locale.getDefault());
            case 8:
                {
                    // 2 and 3 are DateFormat.MEDIUM for the date and SHORT for the time.
                    DateFormat dateTimeInstance = DateFormat.getDateTimeInstance(2, 3, Locale.getDefault());
                    dateTimeInstance.getClass();
                    return dateTimeInstance;
                }
            case 9:
                // Each call asks the shared Moshi instance for an adapter. Kinds 12 and 25 both
                // return the SuccessResponse adapter.
                return MoshiHolder.moshi.adapter(GalleryResponseDto.class);
            case 10:
                return MoshiHolder.moshi.adapter(BatchDeleteRequest.class);
            case 11:
                return MoshiHolder.moshi.adapter(BatchDeleteResponse.class);
            case 12:
                return MoshiHolder.moshi.adapter(SuccessResponse.class);
            case 13:
                {
                    // The list is built in a fixed order. First come a group with one 1080p 16:9
                    // PRIV surface and a group with one 720p 16:9 surface. Then the results of
                    // ResolutionPresets.combinations are added for each pairing below.
                    SynchronizedLazy lazyValue = ResolutionPresets.combinationsLazy;
                    ArrayList list = new ArrayList<>();
                    SurfaceGroup group = new SurfaceGroup();
                    UseCaseTag defaultBundle = SurfaceDefaults.useCase;
                    SurfaceFormat visibility = SurfaceFormat.PRIV;
                    SurfaceSize resolution = SurfaceSize.S1080P_16_9;
                    UseCaseTag bundle = SurfaceDefaults.useCase;
                    group.addSurface(SurfaceSpecs.create(visibility, resolution, bundle));
                    list.add(group);
                    SurfaceGroup group1 = new SurfaceGroup();
                    SurfaceSize resolution1 = SurfaceSize.S720P_16_9;
                    group1.addSurface(SurfaceSpecs.create(visibility, resolution1, bundle));
                    list.add(group1);
                    SurfaceSize resolution2 = SurfaceSize.MAXIMUM_16_9;
                    // First 1080p 16:9 is paired with the 16:9 maximum, UHD, 1440p and itself.
                    // Then 720p 16:9 is paired with the maximum, UHD and 1080p. The last two pair
                    // XVGA and 1080p 4:3 with the 4:3 maximum.
                    list.addAll(ResolutionPresets.combinations(resolution, resolution2));
                    SurfaceSize resolution3 = SurfaceSize.UHD;
                    list.addAll(ResolutionPresets.combinations(resolution, resolution3));
                    list.addAll(ResolutionPresets.combinations(resolution, SurfaceSize.S1440P_16_9));
                    list.addAll(ResolutionPresets.combinations(resolution, resolution));
                    list.addAll(ResolutionPresets.combinations(resolution1, resolution2));
                    list.addAll(ResolutionPresets.combinations(resolution1, resolution3));
                    list.addAll(ResolutionPresets.combinations(resolution1, resolution));
                    SurfaceSize resolution4 = SurfaceSize.X_VGA;
                    SurfaceSize resolution5 = SurfaceSize.MAXIMUM_4_3;
                    list.addAll(ResolutionPresets.combinations(resolution4, resolution5));
                    list.addAll(ResolutionPresets.combinations(SurfaceSize.S1080P_4_3, resolution5));
                    return list;
                }
            case 14:
                {
                    // Every entry uses the PRIV format at 1080p 16:9. The first group is filled
                    // through SurfaceGroups.addSurfaces, and addAndNext adds it to the list and
                    // returns group1. group1 adds 1440p, group2 adds UHD, and group3 adds a YUV
                    // 1080p surface through addSurfaces.
                    ArrayList list = new ArrayList<>();
                    SurfaceGroup group = new SurfaceGroup();
                    UseCaseTag defaultBundle = SurfaceDefaults.useCase;
                    SurfaceFormat visibility = SurfaceFormat.PRIV;
                    SurfaceSize resolution = SurfaceSize.S1080P_16_9;
                    UseCaseTag bundle = SurfaceDefaults.useCase;
                    SurfaceGroups.addSurfaces(group, SurfaceSpecs.create(visibility, resolution, bundle), visibility, resolution, bundle);
                    SurfaceGroup group1 = SurfaceGroups.addAndNext(list, group);
                    group1.addSurface(SurfaceSpecs.create(visibility, resolution, bundle));
                    group1.addSurface(SurfaceSpecs.create(visibility, SurfaceSize.S1440P_16_9, bundle));
                    list.add(group1);
                    SurfaceGroup group2 = new SurfaceGroup();
                    group2.addSurface(SurfaceSpecs.create(visibility, resolution, bundle));
                    group2.addSurface(SurfaceSpecs.create(visibility, SurfaceSize.UHD, bundle));
                    list.add(group2);
                    SurfaceGroup group3 = new SurfaceGroup();
                    group3.addSurface(SurfaceSpecs.create(visibility, resolution, bundle));
                    SurfaceGroups.addSurfaces(group3, SurfaceSpecs.create(SurfaceFormat.YUV, resolution, bundle), visibility, resolution, bundle);
                    list.add(group3);
                    return list;
                }
            case 15:
                // Returns a new reading of milliseconds since boot on each call, boxed as a Long.
                return SystemClock.elapsedRealtime();
            case 16:
                throw new IllegalStateException("CompositionLocal LocalHostDefaultProvider not present");
            case 17:
                {
                    CoroutineContext2 context = Dispatchers.getDefault();
                    return MainDispatcherHolder.main.immediate;
                }
            case 18:
                return (ProvidedDefaults) ProvidedDefaultsHolder.lazyDefaults.getValue();
            case 19:
                {
                    SynchronizedLazy cleaner = ImmLeaksCleaner.n;
                    InputMethodHelper helper;
                    try {
                        // All three hidden fields must be present. If any NoSuchFieldException
                        // occurs, the no-op helper is returned instead, so callers never get null
                        // here.
                        Field servedViewField = InputMethodManager.class.getDeclaredField("mServedView");
                        servedViewField.setAccessible(true);
                        Field nextServedViewField = InputMethodManager.class.getDeclaredField("mNextServedView");
                        nextServedViewField.setAccessible(true);
                        Field handlerField = InputMethodManager.class.getDeclaredField("mH");
                        handlerField.setAccessible(true);
                        helper = new ReflectiveInputMethodHelper(handlerField, servedViewField, nextServedViewField);
                    } catch (NoSuchFieldException ignored) {
                        helper = NoOpInputMethodHelper.INSTANCE;
                    }
                    return helper;
                }
            case 20:
                {
                    SpringSpec spring = AnimationDefaults.spring;
                    return DefaultEasing.INSTANCE;
                }
            case 21:
                return null;
            case 22:
                return new FloatFormatter(48.0F);
            case 23:
                return MoshiHolder.moshi.adapter(IntervalCaptureStatusDto.class);
            case 24:
                return MoshiHolder.moshi.adapter(IntervalCaptureConfig.class);
            case 25:
                return MoshiHolder.moshi.adapter(SuccessResponse.class);
            case 26:
            // Kinds 1, 26 and 27 all return the Unit value.
            case 27:
                return unit;
            case 28:
                // Compares exactly, so only the brand "google" in lower case gives true.
                return Build.BRAND.equals("google");
            default:
                // Any kind not handled above, including any byte over 28 or below 0, returns a new
                // ComposeApplier(3).
                return new ComposeApplier(3);
        }
    }

    public LazyValueProvider(LockedRegistry registry, byte kind) {
        this.kind = kind;
    }
}
