/*
 * Acts as a wrapper factory and a value converter, and apply's behavior is chosen by the kind byte
 * fixed at construction. It also provides static helpers that build a message and throw. apply
 * with kind 3 unwraps a Wrapper to its value; any other kind turns a list of ListItem into a new
 * list of their values. createWrapper pairs an event with Defaults.NONE in a LayoutRequest. Each
 * throw helper ends by throwing, so none of them returns normally.
 */
package unnamed;

import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

public final class MappingFunction implements MessageWrapperFactory, ValueFunction, Converter {
   @Override
   public final LayoutRequest createWrapper(MessageEvent event) {
      return new LayoutRequest(event, Defaults.NONE);
   }

   @Override
   public final Object apply(Object value) {
      switch (this.kind) {
         case 3 -> {
            var wrapper = (Wrapper) value;
            return wrapper.value;
         }
         default -> {
            // A null list yields null. Otherwise elements keep their order, and an element that is
            // not a ListItem raises ClassCastException.
            var items = (List) value;
            if (items == null) {
               return null;
            } else {
               List resultList = new ArrayList(CollectionUtils.capacityFor(items, 10));

               var result = resultList;
               for (var obj : items) {
                  ListItem item = (ListItem) obj;
                  result.add(item.value());
               }

               return result;
            }
         }
      }
   }

   public static void throwIllegalState() {
      throw new IllegalStateException();
   }

   public static void throwWriteOutOfBounds(int value, int index) {
      // value is printed as a character, so value 65 and index 7 give "Failed writing A at index
      // 7".
      throw new ArrayIndexOutOfBoundsException(
         "Failed writing " + (char) value + " at index " + index
      );
   }

   public static void throwWriteOutOfBoundsLong(int value, long index) {
      throw new ArrayIndexOutOfBoundsException(
         "Failed writing " + (char) value + " at index " + index
      );
   }

   public static void throwIllegalArgumentWithBuilder(int value, StringBuilder builder) {
      // The caller's builder is changed: value is appended to whatever it already holds, and the
      // whole text becomes the message.
      builder.append(value);
      throw new IllegalArgumentException(builder.toString());
   }

   public static void throwIllegalArgumentWithValue(Object value, String msg) {
      throw new IllegalArgumentException(
         new StringBuilder(msg)
            .append(value)
            .toString()
      );
   }

   public static void throwIllegalStateWithValues(String msg, Object value1, Object value2) {
      throw new IllegalStateException(
         new StringBuilder(msg)
            .append(value1)
            .append(value2)
            .toString()
      );
   }

   public static void throwIllegalArgumentWithValues(String msg, Object value1, Object value2, Object value3) {
      throw new IllegalArgumentException(
         new StringBuilder(msg)
            .append(value1)
            .append(value2)
            .append(value3)
            .toString()
      );
   }

   public static void throwRuntimeWithValue(String msg, Object value, Throwable exceptionType) {
      throw new RuntimeException(
         new StringBuilder(msg)
            .append(value)
            .toString(),
         exceptionType
      );
   }

   public static void throwRuntime(String msg, Throwable exceptionType) {
      throw new RuntimeException(msg, exceptionType);
   }

   public static void throwClassCast() {
      throw new ClassCastException();
   }

   public static void throwFileNotFound(Object value, String msg) {
      // The checked exception is thrown without being declared.
      throw MappingFunction.<RuntimeException>sneakyThrow(
         new FileNotFoundException(
            new StringBuilder(msg)
               .append(value)
               .toString()
         )
      );
   }

   /**
    * Because T is erased, the cast is unchecked at runtime and the checked exception passes out
    * unchanged. The RuntimeException return type only lets callers write throw before the call.
    */
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }

   public final byte kind;

   public MappingFunction(byte kind) {
      super();
      this.kind = kind;
   }
}
