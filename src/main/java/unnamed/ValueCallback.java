package unnamed;

/** A callback taking the new value (Kotlin's Function1), as the rule editor's cards name it. */
public interface ValueCallback extends ComposeFunction1 {
}
