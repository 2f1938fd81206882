package unnamed;

import kotlin.jvm.functions.Function3;

/** A composable block with a scope (scope, composer, changed), as the rule editor's cards are written. */
public interface ContentFactory extends Function3 {
}
