/*
 * Readiness source that never reports ready and always returns the route it was built with.
 */
package unnamed;

public final class RouteHolder implements ReadinessSource {
    public final Route route;

    public RouteHolder(Route route) {
        super();
        this.route = route;
    }

    @Override
    public final boolean isReady() {
        return false;
    }

    @Override
    public final Route getState() {
        return route;
    }
}
