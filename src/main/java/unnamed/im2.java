package unnamed;

/** A function reference to a view model's method (Kotlin's FunctionReference), as the add-device form holds its callbacks. */
public interface im2 {
}
