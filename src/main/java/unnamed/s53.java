/*
 * Gathers two unrelated helpers: a Moshi type builder for generated adapters and a Spacer call for
 * screens.
 */
package unnamed;

import unnamed.ui.ModifierView;

import androidx.compose.foundation.layout.SpacerKt;

import java.lang.reflect.Type;
import java.util.List;

/** Helpers that generated JSON adapters and data classes call. */
public final class s53 {
    private s53() {
    }

    /** A parameterized type such as List<String>. */
    public static com.squareup.moshi.internal.Util.ParameterizedTypeImpl q(Type rawType, Type... typeArguments) {
        // The owner type is null, so the result is a top-level type. For example, q(List.class,
        // String.class) stands for List<String>.
        return new com.squareup.moshi.internal.Util.ParameterizedTypeImpl(null, rawType, typeArguments);
    }

    /** Spacer(modifier). */
    public static void a(yj0 composer, Object modifier) {
        SpacerKt.Spacer(ModifierView.unwrap(modifier), composer.composer, 0);
    }
}
