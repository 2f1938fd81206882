/*
 * Groups a root node, request parameters and request state, each set once in the constructor.
 */
package unnamed;

public final class TripleHolder {
    public final RootNode root;
    public final RequestParams params;
    public final RequestState state;

    public TripleHolder(RootNode rootNode, RequestParams requestParams, RequestState requestState) {
        this.root = rootNode;
        this.params = requestParams;
        this.state = requestState;
    }
}
