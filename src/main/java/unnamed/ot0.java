/*
 * Gives the automation catalog the filled people icon. x wraps the library's vector in a new
 * VectorIcon on every call, so callers that need a single instance must keep their own.
 */
package unnamed;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.PeopleKt;

/** Material icons as the automation catalog reads them: x the people (viewers) icon. */
public final class ot0 {
    /** Icons.Filled.People, as the automation catalog shows it. */
    public static VectorIcon x() {
        return new VectorIcon(PeopleKt.getPeople(Icons.Filled.INSTANCE));
    }

    private ot0() {
    }
}
