/*
 * Static helpers that share no control flow. They bind SQL arguments, clamp and test packed
 * offsets against Rect2 bounds and semantics nodes, build and check header lists, parse status
 * lines and multipart boundaries, keep composer bookkeeping, release pooled-view listeners and
 * look up content-URI paths. Offsets are packed longs throughout, with x's float bits in the high
 * 32 bits and y's in the low 32. Header helpers share one layout, a flat list or array alternating
 * name and value, so entry n's name sits at slot 2n and its value at 2n+1. The only mutable static
 * state is the two icon fields.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.database.Cursor;
import android.hardware.camera2.CaptureRequest;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.view.ViewParent;

import com.zenrevan.lenscast.R;

import java.net.ProtocolException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/** Members of CommonUtilsKt whose types are not built yet, moved here unchanged. */
public abstract class CommonUtilsKt2 {
   /**
    * Null until getQrCodeScannerIcon first builds the vector. From then on every call returns this
    * same instance.
    */
   public static ImageVector qrCodeScannerIcon;

   public static ImageVector secondaryIcon;

   /**
    * Binds args in order to 1-based slots. A null args array binds nothing, Float is widened to
    * double, Boolean is stored as 1 or 0, and any other type throws.
    */
   public static void bindArgs(SqlStatement statement, Object[] args) {
      if (args != null) {
         int length = args.length;
         int i = 0;

         // Each arg goes to slot i+1, so args {"a", 5} binds "a" at 1 and 5L at 2. An unsupported
         // arg stops the loop, and the slots bound before it stay bound.
         while (i < length) {
            Object arg = args[i];
            // bind indices are 1-based
            ++i;
            if (arg == null) {
               statement.bindNull(i);
            } else if (arg instanceof byte[]) {
               statement.bindBlob(i, (byte[]) arg);
            } else if (arg instanceof Float) {
               // The float is widened exactly, so 0.1f binds as 0.10000000149011612 rather than
               // 0.1.
               statement.bindDouble(i, ((Number) arg).floatValue());
            } else if (arg instanceof Double) {
               statement.bindDouble(i, ((Number) arg).doubleValue());
            } else if (arg instanceof Long) {
               statement.bindLong(i, ((Number) arg).longValue());
            } else if (arg instanceof Integer) {
               // Int, Short and Byte are all widened to long, so every integer type binds through
               // bindLong.
               statement.bindLong(i, ((Number) arg).intValue());
            } else if (arg instanceof Short) {
               statement.bindLong(i, ((Number) arg).shortValue());
            } else if (arg instanceof Byte) {
               statement.bindLong(i, ((Number) arg).byteValue());
            } else if (arg instanceof String) {
               statement.bindString(i, (String) arg);
            } else {
               if (!(arg instanceof Boolean)) {
                  // The index in the message is the 1-based slot, so a bad first arg reports index
                  // 1.
                  throw new IllegalArgumentException("Cannot bind " + arg + " at index " + i
                        + " Supported types: Null, ByteArray, Float, Double, Long, Int, Short, Byte, String");
               }

               statement.bindLong(i, ((Boolean) arg).booleanValue() ? 1L : 0L);
            }
         }
      }
   }

   /**
    * The offset packs x as float bits in the high 32 bits and y in the low 32. Each axis is
    * clamped to the rect, edges included: with left 0 and right 10, x = -5 becomes 0 and x = 12
    * becomes 10. NaN fails both comparisons and comes back unchanged.
    */
   public static final long coerceOffsetInRect(long offset, Rect2 rect) {
      // The high word is x: offset 0x3F800000_40000000 decodes to x 1.0 and y 2.0.
      int xBits = (int) (offset >> 32);
      float x = Float.intBitsToFloat(xBits);
      // coercedX starts as left and is kept only when x is below it. Otherwise right is tried, and
      // x itself survives only when neither bound is crossed.
      float coercedX = rect.left;
      if (!(x < coercedX)) {
         float currentX = Float.intBitsToFloat(xBits);
         coercedX = rect.right;
         if (!(currentX > coercedX)) {
            coercedX = Float.intBitsToFloat(xBits);
         }
      }

      // y comes from the low word and follows the same pattern, checking top first and then
      // bottom.
      int yBits = (int) (offset & 0xffffffffL);
      float y = Float.intBitsToFloat(yBits);
      float coercedY = rect.top;
      if (!(y < coercedY)) {
         float currentY = Float.intBitsToFloat(yBits);
         coercedY = rect.bottom;
         if (!(currentY > coercedY)) {
            coercedY = Float.intBitsToFloat(yBits);
         }
      }

      // The mask stops y's sign bits from spilling into x's half. For example, y = -1.0 has bits
      // 0xBF800000, which widened as an int would fill the upper 32 bits with ones.
      return (long) Float.floatToRawIntBits(coercedX) << 32 | Float.floatToRawIntBits(coercedY) & 0xffffffffL;
   }

   /**
    * Builder list alternates name, value. Only the value is trimmed, so the name keeps any
    * surrounding whitespace.
    */
   public static final void addHeader(SegmentTimeline builder, String name, String value) {
      // Appending name and then value keeps the even/odd layout that getHeaderName and
      // getHeaderValue read.
      ArrayList list = builder.list;
      list.add(name);
      list.add(StringUtils.trim(value).toString());
   }

   /**
    * toArray copies the list into a new array, so later adds to the builder do not reach these
    * headers. Name/value order is kept.
    */
   public static final Headers buildHeaders(SegmentTimeline builder) {
      return new Headers((String[]) builder.list.toArray(new String[0]));
   }

   /**
    * Names sit at even slots: index 2 reads slot 4 and its value slot 5. An index past the end
    * goes to Failures.fail.
    */
   public static final String getHeaderName(Headers headers, int index) {
      String name = (String) ByteUtils.getOrNull(headers.namesAndValues, index << 1);
      if (name != null) {
         return name;
      }

      Failures.fail(StringConcat.concat("name[", index, ']'));
      return null;
   }

   /**
    * Copies the headers' strings into the builder's own list, so adding to the builder leaves the
    * headers array unchanged.
    */
   public static final SegmentTimeline toHeaderBuilder(Headers headers) {
      SegmentTimeline builder = new SegmentTimeline((byte) 2);
      String[] namesAndValues = headers.namesAndValues;
      List list = Arrays.asList(namesAndValues);
      builder.list.addAll(list);
      return builder;
   }

   /**
    * Values sit at odd slots: index 0 reads slot 1 and index 2 reads slot 5. When getOrNull gives
    * null, the text value[index] goes to Failures.fail.
    */
   public static final String getHeaderValue(Headers headers, int index) {
      String value = (String) ByteUtils.getOrNull(headers.namesAndValues, (index << 1) + 1);
      if (value != null) {
         return value;
      }

      Failures.fail(StringConcat.concat("value[", index, ']'));
      return null;
   }

   /**
    * Bounds are inclusive on all four edges. A NaN coordinate fails the comparisons and gives
    * false.
    */
   public static final boolean containsPoint(long offset, Rect2 rect) {
      // x is unpacked and tested first. y is unpacked from the low word only when x lies inside.
      float left = rect.left;
      float right = rect.right;
      float x = Float.intBitsToFloat((int) (offset >> 32));
      if (left <= x && x <= right) {
         float top = rect.top;
         float bottom = rect.bottom;
         float y = Float.intBitsToFloat((int) (offset & 0xffffffffL));
         if (top <= y && y <= bottom) {
            return true;
         }
      }

      return false;
   }

   /**
    * Passes the suspension marker back so the caller suspends. Any other result is dropped and
    * Unit returned.
    */
   public static final Object runAndAwait(SuspendAction action, String argument, Continuation continuation) {
      // The action runs once, with the argument and a fresh ValueMapper on every call.
      Object result = action.invoke(argument, new ValueMapper((byte) 25), continuation);
      // The marker is compared by identity, which is how a suspended result is told apart from a
      // real one.
      if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
         return result;
      }
      return Unit.INSTANCE;
   }

   /**
    * Returns the offset unchanged when either anchor is missing or not attached.
    */
   public static final long mapOffset(ImageZoomState state, long offset) {
      SemanticsNode startAnchor = state.getStartAnchor();
      if (startAnchor != null) {
         SemanticsNode endAnchor = state.getEndAnchor();
         OffsetResult result;
         if (endAnchor != null) {
            // Only an attached pair is mapped, through the start anchor's localPositionOf with the
            // end anchor and the offset. A detached pair still builds a result, holding the offset
            // unchanged.
            long localPosition = startAnchor.isAttached() && endAnchor.isAttached()
                  ? startAnchor.localPositionOf(endAnchor, offset)
                  : offset;
            result = new OffsetResult(localPosition);
         } else {
            result = null;
         }

         if (result != null) {
            return result.value;
         }
      }

      return offset;
   }

   /**
    * Ids above 0xFFFFFF are looked up through the context's resources. A lookup that finds nothing
    * falls back to the decimal id.
    */
   public static String getResourceNameOrId(ResourceContext resourceContext, int id) {
      // values up to 0xFFFFFF carry no package id, so they cannot be resource ids
      if (id <= 16777215) {
         // Zero and negative ints also take this branch and come back as decimal text, so 0 gives
         // "0".
         return String.valueOf(id);
      }

      try {
         Context context = resourceContext.context;
         return context.getResources().getResourceName(id);
      } catch (Resources.NotFoundException e) {
         return String.valueOf(id);
      }
   }

   public static SharedFlowHolder asFlow(FlowSource source) {
      return FlowUtils2.shareIn(source, new NavArgumentBuilder((byte) 15));
   }

   /**
    * Creates and stores the holder on first use, so later calls on the same view get the same
    * instance.
    */
   public static final PoolingContainerListenerHolder getPoolingContainerListener(View view) {
      // The holder is stored in the view's tag under pooling_container_listener_holder_tag, so it
      // lives with the view rather than in any map here.
      PoolingContainerListenerHolder holder = (PoolingContainerListenerHolder) view.getTag(R.id.pooling_container_listener_holder_tag);
      if (holder == null) {
         holder = new PoolingContainerListenerHolder();
         view.setTag(R.id.pooling_container_listener_holder_tag, holder);
      }

      return holder;
   }

   /**
    * Built once and cached in the static field. Later calls return the cached vector without
    * rebuilding the path.
    */
   public static final ImageVector getQrCodeScannerIcon() {
      ImageVector cached = qrCodeScannerIcon;
      if (cached != null) {
         return cached;
      }

      // The path below is a run of subpaths, each ending in close(). All of them are collected
      // into one path list.
      Builder builder = new Builder("Filled.QrCodeScanner", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
      int defaultFill = IconDefaults.DEFAULT_FILL;
      SolidColor fill = new SolidColor(Constants.SOLID_FILL);
      SegmentTimeline path = new SegmentTimeline((byte) 4);
      path.lineTo(9.5F, 6.5F);
      path.verticalRelativeLineTo(3.0F);
      path.verticalLineTo(-3.0F);
      path.verticalRelativeLineTo(-3.0F);
      path.horizontalLineTo(9.5F);
      path.lineTo(11.0F, 5.0F);
      path.horizontalLineTo(5.0F);
      path.verticalRelativeLineTo(6.0F);
      path.verticalLineTo(6.0F);
      path.horizontalRelativeLineTo(5.0F);
      path.moveTo(11.0F, 5.0F);
      path.close();
      path.lineTo(9.5F, 14.5F);
      path.verticalRelativeLineTo(3.0F);
      path.verticalLineTo(-3.0F);
      path.verticalRelativeLineTo(-3.0F);
      path.horizontalLineTo(9.5F);
      path.lineTo(11.0F, 13.0F);
      path.horizontalLineTo(5.0F);
      path.verticalRelativeLineTo(6.0F);
      path.verticalLineTo(6.0F);
      path.horizontalRelativeLineTo(13.0F);
      path.moveTo(11.0F, 13.0F);
      path.close();
      path.lineTo(17.5F, 6.5F);
      path.verticalRelativeLineTo(3.0F);
      path.verticalLineTo(-3.0F);
      path.verticalRelativeLineTo(-3.0F);
      path.horizontalLineTo(17.5F);
      path.lineTo(19.0F, 5.0F);
      path.verticalLineTo(-6.0F);
      path.verticalRelativeLineTo(6.0F);
      path.verticalLineTo(6.0F);
      path.horizontalRelativeLineTo(5.0F);
      path.moveTo(19.0F, 5.0F);
      path.close();
      path.lineTo(13.0F, 13.0F);
      path.verticalLineTo(1.5F);
      path.verticalRelativeLineTo(1.5F);
      path.horizontalLineTo(13.0F);
      path.horizontalRelativeLineTo(13.0F);
      path.close();
      path.lineTo(14.5F, 14.5F);
      path.horizontalLineTo(16.0F);
      path.horizontalRelativeLineTo(16.0F);
      path.verticalLineTo(-1.5F);
      path.horizontalRelativeLineTo(14.5F);
      path.close();
      path.lineTo(16.0F, 13.0F);
      path.verticalLineTo(1.5F);
      path.verticalRelativeLineTo(1.5F);
      path.horizontalLineTo(16.0F);
      path.horizontalRelativeLineTo(13.0F);
      path.close();
      path.lineTo(13.0F, 16.0F);
      path.verticalLineTo(1.5F);
      path.verticalRelativeLineTo(1.5F);
      path.horizontalLineTo(13.0F);
      path.horizontalRelativeLineTo(16.0F);
      path.close();
      path.lineTo(14.5F, 17.5F);
      path.horizontalLineTo(16.0F);
      path.horizontalRelativeLineTo(19.0F);
      path.verticalLineTo(-1.5F);
      path.horizontalRelativeLineTo(17.5F);
      path.close();
      path.lineTo(16.0F, 16.0F);
      path.verticalLineTo(1.5F);
      path.verticalRelativeLineTo(1.5F);
      path.horizontalLineTo(16.0F);
      path.horizontalRelativeLineTo(16.0F);
      path.close();
      path.lineTo(17.5F, 14.5F);
      path.horizontalLineTo(19.0F);
      path.horizontalRelativeLineTo(16.0F);
      path.verticalLineTo(-1.5F);
      path.horizontalRelativeLineTo(14.5F);
      path.close();
      path.lineTo(17.5F, 17.5F);
      path.horizontalLineTo(19.0F);
      path.horizontalRelativeLineTo(19.0F);
      path.verticalLineTo(-1.5F);
      path.horizontalRelativeLineTo(17.5F);
      path.close();
      path.lineTo(22.0F, 7.0F);
      path.verticalLineTo(-2.0F);
      path.horizontalRelativeLineTo(4.0F);
      path.verticalLineTo(-3.0F);
      path.horizontalRelativeLineTo(2.0F);
      path.verticalLineTo(5.0F);
      path.horizontalRelativeLineTo(7.0F);
      path.close();
      path.lineTo(22.0F, 22.0F);
      path.verticalRelativeLineTo(-5.0F);
      path.verticalLineTo(-2.0F);
      path.verticalRelativeLineTo(3.0F);
      path.verticalLineTo(-3.0F);
      path.verticalRelativeLineTo(2.0F);
      path.horizontalLineTo(22.0F);
      path.close();
      path.lineTo(2.0F, 22.0F);
      path.verticalLineTo(5.0F);
      path.verticalRelativeLineTo(-2.0F);
      path.horizontalLineTo(4.0F);
      path.verticalRelativeLineTo(-3.0F);
      path.horizontalLineTo(2.0F);
      path.horizontalRelativeLineTo(22.0F);
      path.close();
      path.lineTo(2.0F, 2.0F);
      path.verticalRelativeLineTo(5.0F);
      path.verticalLineTo(2.0F);
      path.horizontalRelativeLineTo(4.0F);
      path.verticalLineTo(3.0F);
      path.horizontalRelativeLineTo(2.0F);
      path.horizontalLineTo(2.0F);
      path.close();
      // One addPath call takes every subpath with the single solid fill. The built vector is
      // stored in the static field before it is returned.
      Builder.addPath(builder, path.list, fill);
      return qrCodeScannerIcon = builder.build();
   }

   /**
    * For "HTTP/1.1 200 OK": char 7 is the minor version, char 8 must be a space, the code is chars
    * 9 to 11 and the message starts at 13. ICY and SOURCETABLE lines carry no version, so the code
    * starts right after the prefix.
    */
   public static StatusLine parseStatusLine(String statusLine) throws ProtocolException {
      int codeStart;
      HttpProtocol protocol;
      if (StringPredicates.startsWith(statusLine, "HTTP/1.", false)) {
         codeStart = 9;
         // Checking the length first keeps charAt(8) in range: "HTTP/1.1" alone has length 8 and
         // throws here.
         if (statusLine.length() < 9 || statusLine.charAt(8) != ' ') {
            throw new ProtocolException("Unexpected status line: ".concat(statusLine));
         }

         // Only minor versions 0 and 1 are accepted. Any other char after "HTTP/1." throws.
         int minorVersion = statusLine.charAt(7) - 48;
         if (minorVersion == 0) {
            protocol = HttpProtocol.HTTP_1_0;
         } else if (minorVersion == 1) {
            protocol = HttpProtocol.HTTP_1_1;
         } else {
            throw new ProtocolException("Unexpected status line: ".concat(statusLine));
         }
      } else if (StringPredicates.startsWith(statusLine, "ICY ", false)) {
         // For "ICY 200 OK" the code is chars 4 to 6 and the message starts at 8. ICY maps to
         // HTTP/1.0 and SOURCETABLE to HTTP/1.1.
         protocol = HttpProtocol.HTTP_1_0;
         codeStart = 4;
      } else if (StringPredicates.startsWith(statusLine, "SOURCETABLE ", false)) {
         protocol = HttpProtocol.HTTP_1_1;
         codeStart = 12;
      } else {
         throw new ProtocolException("Unexpected status line: ".concat(statusLine));
      }

      // The code must be exactly three digits. "HTTP/1.1 2000" throws because the fourth char is
      // not a space.
      int codeEnd = codeStart + 3;
      if (statusLine.length() < codeEnd) {
         throw new ProtocolException("Unexpected status line: ".concat(statusLine));
      }

      // A non-numeric code such as "HTTP/1.1 abc" gives null and throws below.
      Integer code = StringPredicates.parseIntOrNull(10, statusLine.substring(codeStart, codeEnd));
      if (code == null) {
         throw new ProtocolException("Unexpected status line: ".concat(statusLine));
      }

      int statusCode = code;
      String message;
      // A line that ends right after the code, such as "HTTP/1.1 200", gives an empty message.
      if (statusLine.length() > codeEnd) {
         if (statusLine.charAt(codeEnd) != ' ') {
            throw new ProtocolException("Unexpected status line: ".concat(statusLine));
         }
         // codeStart + 4 skips the code and its one following space. Any further spaces stay in
         // the message.
         message = statusLine.substring(codeStart + 4);
      } else {
         message = "";
      }

      return new StatusLine(protocol, statusCode, message);
   }

   /**
    * The initializer is remembered, so it is created only once for this group. The param store is
    * re-read from the composer on every call.
    */
   public static final ComposeState rememberForeverState(Composer composer) {
      // The group opened here is closed by endGroup just before the return, and no path returns
      // between the two calls.
      composer.startReplaceableGroup(1967007413);
      Object[] keys = new Object[0];
      Object initializer = composer.rememberedValue();
      if (initializer == ComposerDefaults.EMPTY) {
         initializer = new DefaultSpec((byte) 6);
         composer.updateRememberedValue(initializer);
      }

      ValueSource valueSource = (ValueSource) initializer;
      // The view model call gets an empty keys array and the remembered initializer as its value
      // source. Its result is cast to ComposeState.
      ComposeState state = (ComposeState) ViewModelHelper.viewModel(keys, ComposeState.FACTORY, valueSource, composer, 384);
      state.paramStore = (ParamStore) composer.consume(SharedDefaults.defaults);
      composer.endGroup(false);
      return state;
   }

   /**
    * Maps both corners through the node separately and rebuilds the rect from the two mapped
    * points.
    */
   public static final Rect2 toRect(SemanticsNode node) {
      // The mapped top-left gives left and top, and the mapped bottom-right gives right and
      // bottom. If mapPosition shifted every point by (5,5), bounds (0,0,10,20) would give
      // (5,5,15,25).
      Rect2 bounds = OutputUtil.boundingRect(node, true);
      long topLeft = node.mapPosition(bounds.packTopLeft());
      float right = bounds.right;
      float bottom = bounds.bottom;
      // right and bottom are packed the same way as every offset here, with x bits high and y bits
      // low.
      long bottomRight = node.mapPosition((long) Float.floatToRawIntBits(right) << 32 | Float.floatToRawIntBits(bottom) & 0xffffffffL);
      return new Rect2(Float.intBitsToFloat((int) (topLeft >> 32)), Float.intBitsToFloat((int) (topLeft & 0xffffffffL)),
            Float.intBitsToFloat((int) (bottomRight >> 32)), Float.intBitsToFloat((int) (bottomRight & 0xffffffffL)));
   }

   /**
    * For each view the sequence yields, runs the release callbacks from last registered to first.
    * A view without a holder gets an empty one attached and releases nothing.
    */
   public static final void disposePoolingListeners(View view) {
      SequenceIterator views = SequenceBuilders.iterator(new ViewPoolingScope(view, null, (byte) 2));

      while (views.hasNext()) {
         // With three listeners the loop calls onRelease on indices 2, 1 and then 0. The test -1 <
         // i keeps index 0 in the run.
         ArrayList listeners = getPoolingContainerListener((View) views.next()).listeners;

         // released in reverse order of registration
         for (int i = listeners.size() - 1; -1 < i; i--) {
            ((PoolingListenerEntry) listeners.get(i)).listener.onRelease();
         }
      }
   }

   /**
    * Returns null when the query gives no cursor or anything throws, including a missing "_data"
    * column. The cursor is closed on every path.
    */
   public static String getFilePathFromUri(ContentResolver resolver, Uri uri) {
      Cursor cursor = null;
      try {
         // Only the "_data" column is requested, and the path is read from the row that
         // moveToFirst lands on.
         cursor = resolver.query(uri, new String[]{"_data"}, null, null, null);
         if (cursor == null) {
            return null;
         }

         int columnIndex = cursor.getColumnIndexOrThrow("_data");
         cursor.moveToFirst();
         return cursor.getString(columnIndex);
      } catch (RuntimeException e) {
         // Only RuntimeException is caught. The warning records the uri and the exception text
         // before null is returned.
         OutputUtil.warn("OutputUtil", "Failed in getting absolute path for Uri " + uri.toString() + " with Exception " + e.toString());
         return null;
      } finally {
         if (cursor != null) {
            cursor.close();
         }
      }
   }

   /**
    * Names must be non-empty and use only chars 0x21 to 0x7E, so space, control chars and
    * non-ASCII are rejected. The hex in the message is padded to two digits, so a tab shows as
    * 0x09.
    */
   public static final void checkHeaderName(String name) {
      if (name.length() > 0) {
         int length = name.length();

         for (int i = 0; i < length; ++i) {
            char c = name.charAt(i);
            if ('!' > c || c >= '\u007f') {
               StringBuilder message = new StringBuilder("Unexpected char 0x");
               // checkRadix only validates 16 as a radix. The digits themselves come from
               // Integer.toString.
               CharsKt__CharKt.checkRadix(16);
               String hex = Integer.toString(c, 16);
               if (hex.length() < 2) {
                  hex = "0".concat(hex);
               }

               message.append(hex);
               message.append(" at ");
               message.append(i);
               message.append(" in header name: ");
               message.append(name);
               throw new IllegalArgumentException(message.toString().toString());
            }
         }

      } else {
         // An empty name never reaches the loop: Requirements.fail gets "name is empty" instead.
         Requirements.fail("name is empty");
      }
   }

   /**
    * Values allow tab plus 0x20 to 0x7E, and an empty value passes. For redacted header names the
    * message omits the value.
    */
   public static final void checkHeaderValue(String value, String name) {
      int length = value.length();

      for (int i = 0; i < length; ++i) {
         char c = value.charAt(i);
         // Tab is the only control char let through. "a\tb" passes, while "a\nb" fails at index 1
         // and reports 0x0a.
         if (c != '\t' && (' ' > c || c >= '\u007f')) {
            StringBuilder message = new StringBuilder("Unexpected char 0x");
            CharsKt__CharKt.checkRadix(16);
            String hex = Integer.toString(c, 16);
            if (hex.length() < 2) {
               hex = "0".concat(hex);
            }

            message.append(hex);
            message.append(" at ");
            message.append(i);
            message.append(" in ");
            // The name always appears in the message. For "Accept" it reads "... at 1 in Accept
            // value", followed by ": " and the value unless the name is redacted.
            message.append(name);
            message.append(" value");
            String suffix;
            if (HeaderRedaction.isRedacted(name)) {
               suffix = "";
            } else {
               suffix = ": ".concat(value);
            }

            message.append(suffix);
            throw new IllegalArgumentException(message.toString().toString());
         }
      }

   }

   /**
    * Records only while the composer is inserting. On recomposition the value is ignored.
    */
   public static final void setOptionalInt(Composer composer, Integer value) {
      ContentKey key = ContentKeys.KEY;
      if (composer.inserting) {
         composer.record(key, value);
      }

   }

   /**
    * "multipart/form-data; boundary=\"abc\"" gives the bytes of "--abc". The first segment is the
    * media type and is skipped. A parameter needs a non-empty name before '=', and its name is
    * compared ignoring case. Returns null if the type is not multipart or no non-empty boundary is
    * found.
    */
   public static byte[] getMultipartBoundary(String contentType) {
      // The input is trimmed before the prefix check, so " multipart/mixed; boundary=x" still
      // qualifies.
      String trimmed = StringUtils.trim(contentType).toString();
      if (StringPredicates.startsWith(trimmed, "multipart/", true)) {
         // drop with 1 skips the media type, so a type with no parameters loops zero times and
         // returns null.
         for (String part : (List<String>) ByteListUtils.drop(StringUtils.split(trimmed, new char[]{';'}), 1)) {
            String parameter = StringUtils.trim(part).toString();
            int separator = StringUtils.indexOf(parameter, '=', 0, 6);
            // separator > 0 rejects a parameter that starts with '=' or has none. The name part is
            // trimmed, so "boundary =x" still matches.
            if (separator > 0 && StringPredicates.equalsIgnoreCase(StringUtils.trim(parameter.substring(0, separator)).toString(), "boundary", true)) {
               String boundary = StringUtils.unquote(StringUtils.trim(parameter.substring(separator + 1)).toString());
               // A boundary that is empty after unquoting is skipped, and the search goes on to
               // later parameters.
               if (boundary.length() > 0) {
                  return "--".concat(boundary).getBytes(Charsets.UTF_8);
               }
            }
         }
      }

      return null;
   }

   /**
    * Unlike setOptionalInt, this records on every call, inserting or not, with Unit as the value.
    */
   public static final void sideEffect(Composer composer) {
      composer.record(new PropertyMerger((byte) 25), Unit.INSTANCE);
   }

   /**
    * Skips when recomposing with a value equal to the remembered one. Inserting always records.
    */
   public static final void rememberAndInvoke(SuspendFunction2 block, Composer composer, Object value) {
      if (!composer.inserting && Intrinsics.areEqual(composer.rememberedValue(), value)) {
         return;
      }

      // The new value is remembered before the block is recorded, so the next recomposition
      // compares against it.
      composer.updateRememberedValue(value);
      composer.record(block, value);
   }

}
