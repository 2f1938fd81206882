/*
 * Value type pairing an HTTP method with a path and a spec path, with equality over all three.
 */
package unnamed;

public final class Route {
    public final HttpMethod method;
    public final String path;
    public final String specPath;

    public Route(HttpMethod method, String path, String specPath) {
        method.getClass();
        this.method = method;
        this.path = path;
        this.specPath = specPath;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Route)) {
            return false;
        }
        Route route = (Route) obj;
        // The method is compared by reference, the two strings through Equality.areEqual.
        if (this.method != route.method || !Equality.areEqual(this.path, route.path) || !Equality.areEqual(this.specPath, route.specPath)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Combines the method hash times 31 with path through ConfigDelegates.hashStep, then adds
        // specPath's hash.
        return this.specPath.hashCode() + ConfigDelegates.hashStep(this.path, this.method.hashCode() * 31, 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("Route(method=");
        sb.append(this.method);
        sb.append(", path=");
        sb.append(this.path);
        sb.append(", specPath=");
        // Builds Route(method=..., path=..., specPath=...), with specPath and the closing
        // parenthesis appended by CoreUtils.appendAndBuild.
        return CoreUtils.appendAndBuild(sb, this.specPath, ")");
    }
}
