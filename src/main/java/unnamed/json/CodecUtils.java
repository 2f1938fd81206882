/*
 * Builds Moshi's ParameterizedTypeImpl from a raw type and its type arguments, with no owner type.
 * Both methods make the same call, so either gives an equal type.
 */
package unnamed.json;

import java.lang.reflect.Type;
import java.util.List;

/** Helpers that generated JSON adapters and data classes call. */
public final class CodecUtils {
    private CodecUtils() {
    }

    /** A parameterized type such as List<String>. */
    public static com.squareup.moshi.internal.Util.ParameterizedTypeImpl newParameterized(Type rawType, Type... typeArguments) {
        // E.g. List.class with String.class describes List<String>, which Moshi.adapter can take
        // to find a list adapter.
        return new com.squareup.moshi.internal.Util.ParameterizedTypeImpl(null, rawType, typeArguments);
    }

    /** A parameterized type such as List<String>. */
    public static com.squareup.moshi.internal.Util.ParameterizedTypeImpl newParameterizedType(Type rawType, Type... typeArguments) {
        return new com.squareup.moshi.internal.Util.ParameterizedTypeImpl(null, rawType, typeArguments);
    }
}
