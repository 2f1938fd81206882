package unnamed;

/** A function reference (Kotlin's FunctionReference), as the rule editor's cards type it. */
public interface FunctionRef {
}
