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

/**
 * Dispatches on kind like TransformFunction. Any throwable, including checked IOException from URL
 * or file calls, is rethrown unchanged and undeclared.
 */
public final class TransformRouter implements ComposeFunction1 {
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
            case 0: {
               ComposeRoot node = (ComposeRoot) value;
               ComposeApplier applier = null;
               if (node instanceof ComposeApplier) {
                  applier = (ComposeApplier) node;
               }

               // Only a deactivated ComposeApplier fails. Every other node passes through.
               if (applier != null && applier.deactivated) {
                  Preconditions2.illegalState("Apply is called on deactivated node " + node);
               }

               return Unit.INSTANCE;
            }
            case 1:
               return !((ModifierElement) value instanceof FilteredElement);
            case 2: {
               LocalReader reader = (LocalReader) value;
               SpringSpec key = ViewLocals.LOCAL_VIEW;
               Owner owner = (Owner) reader;
               owner.getClass();
               View view = ((ViewWrapper) CaptureUtils.resolveLocalValue(owner, key)).view;

               // Walks up from the local view to the first view tagged with a view-model-store
               // owner. Returns null once a parent is not a View.
               while (view != null) {
                  Object tag = view.getTag(R.id.view_tree_view_model_store_owner);
                  if (tag != null) {
                     result = tag;
                     break;
                  }

                  ViewParent parent = CommonUtilsKt.getDisjointParent(view);
                  if (parent instanceof View) {
                     view = (View) parent;
                  } else {
                     view = null;
                  }
               }

               return result;
            }
            case 3: {
               LocalReader reader = (LocalReader) value;
               SpringSpec key = LocalKeys.LOCAL_ENTRIES;
               Owner owner = (Owner) reader;
               owner.getClass();
               // Yields null when there are no entries.
               return (LocalEntry) ByteListUtils.firstOrNull((Iterable) CaptureUtils.resolveLocalValue(owner, key));
            }
            case 4: {
               Density density = (Density) value;
               return Unit.INSTANCE;
            }
            case 5: {
               ContextElement element = (ContextElement) value;
               return element instanceof CoroutineDispatcher ? (CoroutineDispatcher) element : null;
            }
            case 6: {
               Map.Entry entry = (Map.Entry) value;
               entry.getClass();
               String key = (String) entry.getKey();
               Object entryValue = entry.getValue();
               StringBuilder builder = new StringBuilder().append(key).append(" : ");
               // Arrays are printed by content, not identity. For example, key "a" with {1, 2}
               // gives "a : [1, 2]".
               if (entryValue instanceof Object[]) {
                  entryValue = Arrays.toString((Object[]) entryValue);
                  entryValue.getClass();
               }

               return builder.append(entryValue).toString();
            }
            case 7:
               // Each element goes through a new kind-7 router, so nested arrays are expanded too.
               return value instanceof Object[]
                     ? ByteUtils.joinToString((Object[]) value, "[", "]", new TransformRouter((byte) 7), 25)
                     : String.valueOf(value);
            case 8: {
               List list = (List) value;
               Object saver = SliderState.SAVER;
               // The list must hold a non-null Integer at index 0 and a Float at index 1.
               Object first = list.get(0);
               first.getClass();
               int intValue = (Integer) first;
               Object second = list.get(1);
               second.getClass();
               float floatValue = (Float) second;
               ListBackedFunction function = new ListBackedFunction(list, (byte) 0);
               return new SliderState(intValue, floatValue, function);
            }
            case 9: {
               DetectionEvent event = (DetectionEvent) value;
               event.getClass();
               return event.flagged;
            }
            case 10: {
               DetectionEvent event = (DetectionEvent) value;
               event.getClass();
               return event.flagged;
            }
            case 11: {
               DetectionEvent event = (DetectionEvent) value;
               event.getClass();
               return event.id;
            }
            case 12: {
               // Escapes a CSV cell and prefixes values that start like a formula.
               String text = (String) value;
               text.getClass();
               // needsQuotes stays true only when the scan stops on a comma, quote, CR or LF. An
               // empty string is never quoted.
               boolean needsQuotes = true;
               int index = 0;
               while (true) {
                  if (index >= text.length()) {
                     needsQuotes = false;
                     break;
                  }

                  char c = text.charAt(index);
                  if (c == ',' || c == '"' || c == '\n' || c == '\r') {
                     break;
                  }

                  index++;
               }

               // The apostrophe is added before quoting, so it ends up inside the quotes.
               if (text.length() > 0 && ByteUtils.contains(Equality.FORMULA_CHARS, text.charAt(0))) {
                  text = "'".concat(text);
               }

               // Embedded quotes are doubled, so a"b becomes "a""b".
               return needsQuotes ? CoreUtils.concat("\"", StringPredicates.replace(text, "\"", "\"\""), "\"") : text;
            }
            case 13:
               // Opens an HttpURLConnection for the URL string (moved to HttpConnector).
               return HttpConnector.INSTANCE.invoke(value);
            case 14: {
               CompanionApiClient client = (CompanionApiClient) value;
               client.getClass();
               HttpClientConfig httpClient = client.httpClient;
               httpClient.getClass();
               String socketScheme;
               String httpScheme;
               if (client.device.secure) {
                  socketScheme = "wss";
                  httpScheme = "https";
               } else {
                  socketScheme = "ws";
                  httpScheme = "http";
               }

               String url = CoreUtils.concat(socketScheme, "://",
                     StringUtils.removePrefix(client.absoluteUrl("/ws/talkback"), httpScheme.concat("://")));
               LinkedHashMap headers = client.authHeaders();
               StreamController requestBuilder = new StreamController((byte) 15);
               requestBuilder.setUrl(url);

               for (Map.Entry entry : (Set<Map.Entry>) headers.entrySet()) {
                  requestBuilder.setHeaderPair((String) entry.getKey(), (String) entry.getValue());
               }

               HttpRequest request = new HttpRequest(requestBuilder);
               SourceHolder2 holder = new SourceHolder2();
               ApiClient listener = holder.listener;
               listener.getClass();
               Object initialProtocols = WebSocketSession.PROTOCOLS;
               TaskScheduler scheduler = httpClient.taskScheduler;
               Random random = new Random();
               long minDeflateSize = httpClient.minDeflateSize;
               long closeTimeout = httpClient.closeTimeout;
               WebSocketSession socket = new WebSocketSession(scheduler, request, listener, random, 0L, minDeflateSize, closeTimeout);
               // Any caller-supplied extensions header is rejected, because the upgrade request
               // below sets its own.
               if (request.headers.get("Sec-WebSocket-Extensions") != null) {
                  WebSocketSession.fail(socket,
                        new ProtocolException("Request header not permitted: 'Sec-WebSocket-Extensions'"), null, 6);
               } else {
                  HttpClientBuilder builder = httpClient.newBuilder();
                  TimeZone timeZone = TimeZones.DEFAULT;
                  builder.listenerFactory = new MappingFunction((byte) 17);
                  List supported = WebSocketSession.PROTOCOLS;
                  supported.getClass();
                  ArrayList list = new ArrayList<>(supported);
                  HttpVersion priorKnowledge = HttpVersion.H2_PRIOR_KNOWLEDGE;
                  // The protocol list must include h2 prior knowledge or http/1.1. Prior knowledge
                  // must stand alone, and http/1.0 and null are refused. If a check call returns,
                  // the result is null.
                  if (!list.contains(priorKnowledge) && !list.contains(HttpVersion.HTTP_1_1)) {
                     Checks.illegalArgument(list, "protocols must contain h2_prior_knowledge or http/1.1: ");
                     return result;
                  }

                  if (list.contains(priorKnowledge) && list.size() > 1) {
                     Checks.illegalArgument(list, "protocols containing h2_prior_knowledge cannot use other protocols: ");
                     return result;
                  }

                  if (list.contains(HttpVersion.HTTP_1_0)) {
                     Checks.illegalArgument(list, "protocols must not contain http/1.0: ");
                     return result;
                  }

                  if (list.contains(null)) {
                     CoroutineErrors.illegalArgument("protocols must not contain null");
                     return result;
                  }

                  list.remove(HttpVersion.SPDY_3);
                  // The route cache is dropped only when the protocol list actually changed.
                  if (!list.equals(builder.protocols)) {
                     builder.routeCache = null;
                  }

                  List protocols = Collections.unmodifiableList(list);
                  protocols.getClass();
                  builder.protocols = protocols;
                  HttpClientConfig upgradeClient = new HttpClientConfig(builder);
                  StreamController upgradeBuilder = request.newBuilder();
                  upgradeBuilder.setHeaderPair("Upgrade", "websocket");
                  upgradeBuilder.setHeaderPair("Connection", "Upgrade");
                  upgradeBuilder.setHeaderPair("Sec-WebSocket-Key", socket.key);
                  // Version 13 is the WebSocket protocol version defined by RFC 6455.
                  upgradeBuilder.setHeaderPair("Sec-WebSocket-Version", "13");
                  upgradeBuilder.setHeaderPair("Sec-WebSocket-Extensions", "permessage-deflate");
                  HttpRequest upgradeRequest = new HttpRequest(upgradeBuilder);
                  (socket.call = new HttpCall(upgradeClient, upgradeRequest, true))
                        .enqueue(new RequestQueue(socket, upgradeRequest, (byte) 14));
               }

               // The socket is stored before the state check, so a stop requested during setup
               // still closes this socket.
               holder.socket = socket;
               if (holder.state.getValue() == ConnectionState.STOPPING) {
                  holder.stop(socket);
               }

               result = holder;
               return result;
            }
            case 15: {
               Byte number = (Byte) value;
               number.byteValue();
               // Two lowercase hex digits. Negative bytes print unsigned, so (byte) -1 gives "ff"
               // and 10 gives "0a".
               return String.format("%02x", Arrays.copyOf(new Object[]{number}, 1));
            }
            case 16: {
               DeviceEntry entry = (DeviceEntry) value;
               entry.getClass();
               return entry.device.id;
            }
            case 17:
               ((DeviceEntry) value).getClass();
               // Every device entry gets the same content type.
               return "device-card";
            case 18:
               return RenderHelper.describe(value);
            case 19:
            case 27:
            case 28: {
               Density density = (Density) value;
               return Unit.INSTANCE;
            }
            case 20: {
               VideoCodec codec = (VideoCodec) value;
               codec.getClass();
               // Only H264 and H265 map to an encoder. Any other codec reaches
               // noWhenBranchMatched.
               switch (codec) {
                  case H264:
                     result = new VideoEncoder((byte) 0);
                     break;
                  case H265:
                     result = new VideoEncoder((byte) 1);
                     break;
                  default:
                     Errors.noWhenBranchMatched();
                     break;
               }

               return result;
            }
            case 21: {
               File file = (File) value;
               file.getClass();
               // The canonical absolute path makes different spellings of one file yield the same
               // string. getCanonicalFile may throw IOException.
               String absolutePath = file.getCanonicalFile().getAbsolutePath();
               absolutePath.getClass();
               return new MutexGuard(absolutePath);
            }
            case 22: {
               Throwable error = (Throwable) value;
               // The error argument is ignored. This only logs, and only when the tag is loggable.
               if (OutputUtil.isLoggable("CXCP")) {
                  Log.d("CXCP", "setTorchIfRequired: torch control completed");
               }

               return Unit.INSTANCE;
            }
            case 23: {
               Throwable error = (Throwable) value;
               if (OutputUtil.isLoggable("CXCP")) {
                  Log.d("CXCP", "setExternalFlashAeModeAsync: state3AControl.updateSignal completed");
               }

               return Unit.INSTANCE;
            }
            case 24: {
               PropertyReceiver receiver = (PropertyReceiver) value;
               return Unit.INSTANCE;
            }
            case 25:
               PropertyUtils.setIntValue((PropertyReceiver) value, 0);
               return Unit.INSTANCE;
            case 26:
               return value;
            default: {
               RenderContext context = (RenderContext) value;
               return Unit.INSTANCE;
            }
         }
      } catch (Throwable thrown) {
         // Checked exceptions leave invoke without being wrapped.
         throw sneakyThrow(thrown);
      }
   }

   // Rethrows checked exceptions without declaring them.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
