package unnamed;

/** Kotlin's FunctionBase: a function object that knows how many arguments it takes. */
public interface ArityFunction extends kotlin.jvm.internal.FunctionBase {
}
