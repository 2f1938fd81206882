package unnamed;

/** Kotlin's kotlin.Function marker: every function type extends it. */
public interface CompatInterface extends kotlin.Function {
}
