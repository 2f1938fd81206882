/*
 * Adds no behavior of its own and only passes the node to NodeWrapperBase.
 */
package unnamed;

public final class LayoutNodeWrapper extends NodeWrapperBase
{
    public LayoutNodeWrapper(final WrappedNode node) {
        super(node);
    }
}
