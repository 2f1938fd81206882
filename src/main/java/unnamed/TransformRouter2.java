/*
 * Applies one fixed behaviour to invoke's single argument, chosen by kind. The behaviours include
 * applier and local-value lookups, a CSV cell escape, a codec-to-encoder mapping, a file-path
 * guard, debug logs and bare type casts. Each case casts value to the type its kind expects, so a
 * mismatched value throws ClassCastException. The whole switch sits in one try, so every throwable
 * leaves through sneakyThrow as itself.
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

/**
 * TransformRouter's kinds that wait on types no file holds, moved here unchanged (TransformRouter
 * throws for them). Any throwable is rethrown unchanged and undeclared.
 */
public final class TransformRouter2 implements ComposeFunction1 {
   /**
    * Fixed per instance and switched on by every call. A kind without its own case falls to the
    * RenderContext default.
    */
   public final byte kind;

   public TransformRouter2(byte kind) {
      this.kind = kind;
   }

   @Override
   public final Object invoke(Object value) {
      try {
         byte kind = this.kind;
         Object result = null;
         switch (kind) {
            case 0: {
               // value must be a ComposeRoot or null. A null value passes the check and returns
               // Unit.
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
               // Returns a boxed Boolean that is false only for a FilteredElement; any other
               // ModifierElement, or null, gives true.
               return !((ModifierElement) value instanceof FilteredElement);
            case 2: {
               LocalReader reader = (LocalReader) value;
               SpringSpec key = ViewLocals.LOCAL_VIEW;
               Owner owner = (Owner) reader;
               // getClass is called only to throw NullPointerException on a null reader before the
               // lookup; the same idiom recurs throughout this switch.
               owner.getClass();
               // The local must be a ViewWrapper. If its view is null, the loop never runs and
               // null is returned.
               View view = ((ViewWrapper) CaptureUtils.resolveLocalValue(owner, key)).view;

               // Walks up from the local view to the first view tagged with a view-model-store
               // owner. Returns null once a parent is not a View.
               while (view != null) {
                  Object tag = view.getTag(R.id.view_tree_view_model_store_owner);
                  if (tag != null) {
                     // The nearest tagged view wins, so an owner closer to the local view hides
                     // any owner further up.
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
               // The value under LOCAL_ENTRIES must be an Iterable, and its first element is cast
               // to LocalEntry.
               SpringSpec key = LocalKeys.LOCAL_ENTRIES;
               Owner owner = (Owner) reader;
               owner.getClass();
               // Yields null when there are no entries.
               return (LocalEntry) ByteListUtils.firstOrNull((Iterable) CaptureUtils.resolveLocalValue(owner, key));
            }
            case 4: {
               // The cast is the only work done: null passes, any other type throws
               // ClassCastException, and Unit comes back.
               Density density = (Density) value;
               return Unit.INSTANCE;
            }
            case 5: {
               ContextElement element = (ContextElement) value;
               // A null element fails instanceof, so it also gives null.
               return element instanceof CoroutineDispatcher ? (CoroutineDispatcher) element : null;
            }
            case 8: {
               List list = (List) value;
               Object saver = SliderState.SAVER;
               // The list must hold a non-null Integer at index 0 and a Float at index 1.
               Object first = list.get(0);
               first.getClass();
               // A list of fewer than two elements throws at get; for example, [3] fails on index
               // 1. [3, 0.5f] gives SliderState(3, 0.5f, …).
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
               // Kinds 9 and 10 both return the event's flagged value, boxed.
               return event.flagged;
            }
            case 10: {
               DetectionEvent event = (DetectionEvent) value;
               event.getClass();
               return event.flagged;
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
                  // Line breaks count alongside comma and quote, since any of them would split the
                  // row if left bare. For example, a,b comes back wrapped in quotes, while ab
                  // comes back unchanged.
                  if (c == ',' || c == '"' || c == '\n' || c == '\r') {
                     break;
                  }

                  index++;
               }

               // The apostrophe is added before quoting, so it ends up inside the quotes.
               if (text.length() > 0 && ByteUtils.contains(Equality.FORMULA_CHARS, text.charAt(0))) {
                  // needsQuotes was computed before this prefix is added. So a formula-like text
                  // with no comma, quote or line break comes back as the apostrophe plus the text,
                  // without quotes.
                  text = "'".concat(text);
               }

               // Embedded quotes are doubled, so a"b becomes "a""b".
               return needsQuotes ? CoreUtils.concat("\"", StringPredicates.replace(text, "\"", "\"\""), "\"") : text;
            }
            case 18:
               return RenderHelper.describe(value);
            case 19:
            case 27:
            case 28: {
               // Kinds 19, 27 and 28 behave like kind 4: a Density cast, then Unit.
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
               // Behaves like kind 22; only the log text differs.
               Throwable error = (Throwable) value;
               if (OutputUtil.isLoggable("CXCP")) {
                  Log.d("CXCP", "setExternalFlashAeModeAsync: state3AControl.updateSignal completed");
               }

               return Unit.INSTANCE;
            }
            case 24: {
               // Only the PropertyReceiver cast happens here; kind 25 is the kind that writes a
               // value, setting the int to 0.
               PropertyReceiver receiver = (PropertyReceiver) value;
               return Unit.INSTANCE;
            }
            case 25:
               PropertyUtils.setIntValue((PropertyReceiver) value, 0);
               return Unit.INSTANCE;
            // Every kind without its own case lands here, such as 6, 7, 11, 13 to 17, 26, anything
            // above 28, and negative bytes. Only the RenderContext cast is done.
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
      // T is erased, so this cast checks nothing and the original throwable is thrown as is. The
      // RuntimeException return type exists only so that callers can write throw sneakyThrow(...).
      throw (T) thrown;
   }
}
