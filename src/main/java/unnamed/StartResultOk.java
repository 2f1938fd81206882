/*
 * A stateless success outcome with a single shared instance, so callers may compare it by
 * identity. Its text form is Started.
 */
package unnamed;

/** The push output runs (it was started, or already ran). */
public final class StartResultOk extends StartResult {
    public static final StartResultOk INSTANCE = new StartResultOk();

    private StartResultOk() {
    }

    @Override
    public String toString() {
        return "Started";
    }
}
