/*
 * Maps a value to text, a key or a connection, with the kind byte choosing the mapping. Map
 * entries and arrays become text, events and device entries give ids or a fixed type, and a byte
 * becomes two hex digits. A companion client gives a talkback session whose socket is opened at
 * once. Kind 26 hands the value back untouched.
 */
package unnamed;

import android.util.Log;
import android.view.View;
import android.view.ViewParent;

import com.zenrevan.lenscast.R;
import com.zenrevan.lenscast.capture.DetectionEvent;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.ProtocolException;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.TimeZone;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

/**
 * Dispatches on kind like TransformFunction. Any throwable, including checked IOException from URL
 * or file calls, is rethrown unchanged and undeclared. Kinds 6, 7, 11, 13 to 17 and 26 are here
 * (14 opens a device's talkback socket, 16 and 17 key the devices list); the others stand in
 * TransformRouter2.
 */
public final class TransformRouter implements ComposeFunction1 {
   /**
    * Set at construction and switched on at every call; an unknown kind fails rather than
    * returning null.
    */
   public final byte kind;

   public TransformRouter(byte kind) {
      this.kind = kind;
   }

   @Override
   public final Object invoke(Object value) {
      try {
         byte kind = this.kind;
         Object result = null;
         switch (kind) {
            case 6: {
               Map.Entry entry = (Map.Entry) value;
               entry.getClass();
               String key = (String) entry.getKey();
               Object entryValue = entry.getValue();
               StringBuilder builder = new StringBuilder().append(key).append(" : ");
               // Arrays are rendered element by element, so key "tags" with {"a", "b"} gives "tags
               // : [a, b]"; other values use their own toString.
               if (entryValue instanceof Object[]) {
                  entryValue = Arrays.toString((Object[]) entryValue);
                  entryValue.getClass();
               }

               return builder.append(entryValue).toString();
            }
            case 7:
               // Arrays are joined inside brackets with a fresh kind-7 router mapping each
               // element, so nested arrays recurse into nested brackets. Anything else, null
               // included, goes through String.valueOf.
               return value instanceof Object[]
                     ? ByteUtils.joinToString((Object[]) value, "[", "]", new TransformRouter((byte) 7), 25)
                     : String.valueOf(value);
            case 11: {
               DetectionEvent event = (DetectionEvent) value;
               event.getClass();
               return event.id;
            }
            case 13:
               // Opens an HttpURLConnection for the URL string (moved to HttpConnector).
               return HttpConnector.INSTANCE.invoke(value);
            case 14: {
               CompanionApiClient client = (CompanionApiClient) value;
               client.getClass();
               OkHttpClient httpClient = client.httpClient;
               httpClient.getClass();
               String socketScheme;
               String httpScheme;
               // The device's TLS flag picks both the socket scheme and the HTTP scheme to strip,
               // keeping them paired: https goes with wss, and http with ws.
               if (client.device.getUseTls()) {
                  socketScheme = "wss";
                  httpScheme = "https";
               } else {
                  socketScheme = "ws";
                  httpScheme = "http";
               }

               // When absoluteUrl returns a URL with the matching HTTP scheme, removing that
               // prefix and prepending the socket scheme turns an https URL for /ws/talkback into
               // the same URL starting with wss.
               String url = CoreUtils.concat(socketScheme, "://",
                     StringUtils.removePrefix(client.absoluteUrl("/ws/talkback"), httpScheme.concat("://")));
               LinkedHashMap headers = client.authHeaders();
               Request.Builder requestBuilder = new Request.Builder();
               requestBuilder.url(url);

               // Each auth header from the client is copied onto the upgrade request so the socket
               // handshake carries them.
               for (Map.Entry entry : (Set<Map.Entry>) headers.entrySet()) {
                  requestBuilder.header((String) entry.getKey(), (String) entry.getValue());
               }

               Request request = new Request(requestBuilder);
               TalkbackSession holder = new TalkbackSession();
               WebSocketListener listener = holder.listener;
               listener.getClass();
               // OkHttp's newWebSocket (its RealWebSocket and connect, which this file held inlined under
               // names no file holds): the upgrade request over a copy of the client that speaks
               // HTTP/1.1 only.
               WebSocket socket = httpClient.newWebSocket(request, listener);
               // The socket is stored before the state is read. A stop requested while connecting
               // is therefore seen here, and the new socket is handed to stop at once.
               holder.socket = socket;
               if (holder.state.getValue() == TalkbackState.STOPPING) {
                  holder.stop(socket);
               }

               result = holder;
               return result;
            }
            case 15: {
               Byte number = (Byte) value;
               number.byteValue();
               // Formats the byte as two lowercase hex digits, and Formatter treats a negative
               // byte as unsigned: 10 gives "0a" and -1 gives "ff".
               return String.format("%02x", Arrays.copyOf(new Object[]{number}, 1));
            }
            case 16: {
               DeviceEntry entry = (DeviceEntry) value;
               entry.getClass();
               return entry.device.getId();
            }
            case 17:
               ((DeviceEntry) value).getClass();
               // Only checks that the entry is not null; every entry shares this one value.
               return "device-card";
            case 26:
               return value;
            default:
               // The other kinds are in TransformRouter2.
               throw new IllegalArgumentException("TransformRouter kind " + kind + " is in TransformRouter2");
         }
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   // Rethrows checked exceptions without declaring them.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // T is inferred as RuntimeException at the call site and the cast is erased at run time, so
      // any throwable leaves unchanged without a throws clause.
      throw (T) thrown;
   }
}
