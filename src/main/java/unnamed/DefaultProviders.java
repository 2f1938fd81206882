/*
 * Supplies a default value chosen by the kind byte given at construction. Most kinds return a JSON
 * adapter from the shared registry for a response or request type, and list types are built with
 * parameterizedType. Other kinds return fixed values, null, a fill color, a long array, a
 * single-thread executor, a main-thread Handler, or reflected SQLite session methods. One kind
 * reports an error and throws instead of returning.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteTransactionListener;
import android.os.CancellationSignal;
import android.os.Handler;
import android.os.Looper;

import com.zenrevan.lenscast.core.DetectionEventWire;
import com.zenrevan.lenscast.streaming.AuthStoredSession;
import com.zenrevan.lenscast.streaming.model.AuditLogResponseDto;
import com.zenrevan.lenscast.streaming.model.CaptureResponse;
import com.zenrevan.lenscast.streaming.model.DetectionEventDto;
import com.zenrevan.lenscast.streaming.model.DetectionEventsResponseDto;
import com.zenrevan.lenscast.streaming.model.DetectionStatsResponseDto;
import com.zenrevan.lenscast.streaming.model.DetectionTestResponseDto;
import com.zenrevan.lenscast.streaming.model.SuccessResponse;
import com.zenrevan.lenscast.streaming.web.AuthWebHandler$AuthConfigDto;
import com.zenrevan.lenscast.streaming.web.AuthWebHandler$SessionsResponseDto;
import com.zenrevan.lenscast.streaming.web.DeterrenceWebHandler$DeterrenceRequest;

import java.lang.reflect.Method;
import java.util.List;
import java.util.concurrent.Executors;

public final class DefaultProviders implements ValueProvider {
   public final byte kind;

   public DefaultProviders(byte kind) {
      this.kind = kind;
   }

   @Override
   public final Object provide() {
      switch (this.kind) {
         case (byte)0: {
            // Reading the static key before returning initializes its class if that has not
            // happened yet, because the language runs class initialization on a static field read.
            DefaultsKey key = ReflectionDefaults.defaultKey;
            return UnitValue.VALUE;
         }
         case (byte)1: {
            ProviderKey key = ProviderRegistry.defaultKey;
            return DefaultValue.VALUE;
         }
         case (byte)2: {
            ProviderKey key = ProviderRegistry.defaultKey;
            return CoroutineKey.DEFAULT;
         }
         // The adapter kinds return whatever the registry yields for the type; several kinds ask
         // for the same SuccessResponse type.
         case (byte)3:
            return JsonAdapters.registry.forClass(AuditLogResponseDto.class);
         case (byte)4:
            return JsonAdapters.registry.forClass(SuccessResponse.class);
         case (byte)5:
            // The List<AuthStoredSession> type is built at runtime because a class literal cannot
            // carry the element type.
            return JsonAdapters.registry.forType(CommonUtils.parameterizedType(List.class, AuthStoredSession.class));
         case (byte)6:
            return JsonAdapters.registry.forClass(AuthWebHandler$AuthConfigDto.class);
         case (byte)7:
            return JsonAdapters.registry.forClass(SuccessResponse.class);
         case (byte)8:
            return JsonAdapters.registry.forClass(AuthWebHandler$SessionsResponseDto.class);
         case (byte)9:
            return new SolidFill(ColorValues.fromArgb(1308617531));
         case (byte)10:
            // Kinds 10 and 14 both provide null as their value.
            return null;
         case (byte)11:
            // Each call with this kind creates a new single-thread executor, using thread factory
            // kind 0.
            return Executors.newSingleThreadExecutor(new NamedThreadFactory((byte)0));
         case (byte)12:
            return JsonAdapters.registry.forClass(CaptureResponse.class);
         case (byte)13:
            return LongArrays.of(0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, -1, 65535);
         case (byte)14:
            return null;
         case (byte)15:
            // Kind 15 is not expected to be asked for: it reports the call and then throws, so it
            // never returns a value.
            Errors.report("Unexpected call to default provider");
            throw new UnsupportedProvider();
         case (byte)16:
            return 1.0F;
         case (byte)17: {
            LazyHolder wire = DetectionEventWire.defaultWire;
            return JsonAdapters.registry.forClass(DetectionEventWire.class);
         }
         case (byte)18:
            return JsonAdapters.registry.forClass(DetectionEventsResponseDto.class);
         case (byte)19:
            return JsonAdapters.registry.forClass(DetectionEventDto.class);
         case (byte)20:
            return JsonAdapters.registry.forType(CommonUtils.parameterizedType(List.class, DetectionEventDto.class));
         case (byte)21:
            return JsonAdapters.registry.forClass(DetectionStatsResponseDto.class);
         case (byte)22:
            return JsonAdapters.registry.forClass(SuccessResponse.class);
         case (byte)23:
            return JsonAdapters.registry.forClass(DetectionTestResponseDto.class);
         case (byte)24:
            return JsonAdapters.registry.forClass(DeterrenceWebHandler$DeterrenceRequest.class);
         case (byte)25:
            return JsonAdapters.registry.forClass(SuccessResponse.class);
         case (byte)26:
            return true;
         case (byte)27:
            // The Handler is bound to the main looper, so work posted to it runs on the main
            // thread.
            return new Handler(Looper.getMainLooper());
         case (byte)28: {
            Method threadSession;
            try {
               // getThreadSession is not public, so it is found by declared-method lookup and made
               // accessible; any throwable, including a missing method, yields null.
               threadSession = SQLiteDatabase.class.getDeclaredMethod("getThreadSession");
               threadSession.setAccessible(true);
            } catch (Throwable e) {
               threadSession = null;
            }

            return threadSession;
         }
         default: {
            // Stays null unless every step succeeds; any throwable during the lookup is swallowed,
            // and null is returned.
            Method beginTransaction = null;
            try {
               // The session method comes from MethodCache, not from a new lookup; a null there
               // also gives null here.
               Method threadSession = (Method) MethodCache.threadSessionMethod.getValue();
               if (threadSession != null) {
                  Class sessionType = threadSession.getReturnType();
                  if (sessionType != null) {
                     // beginTransaction is looked up on the session's class with the parameters
                     // (int, SQLiteTransactionListener, int, CancellationSignal).
                     Class[] parameterTypes = new Class[4];
                     Class intType = Integer.TYPE;
                     parameterTypes[0] = intType;
                     parameterTypes[1] = SQLiteTransactionListener.class;
                     parameterTypes[2] = intType;
                     parameterTypes[3] = CancellationSignal.class;
                     beginTransaction = sessionType.getDeclaredMethod("beginTransaction", parameterTypes);
                  }
               }
            } catch (Throwable e) {
            }

            return beginTransaction;
         }
      }
   }
}
