/*
 * Creates one ApiClient of kind 25 and exposes it as sharedState.
 */
package unnamed;

public final class SharedStateHolder {
    public final ApiClient sharedState;

    public SharedStateHolder() {
        sharedState = new ApiClient((byte) 25);
    }
}
