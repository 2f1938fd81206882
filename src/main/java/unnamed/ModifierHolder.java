/*
 * Single modifier element that is its own chain entry: any applies the predicate to this element
 * alone, foldIn calls the operation once with the initial value and this element, and then chains
 * it to another target.
 */
package unnamed;

public final class ModifierHolder implements ModifierElement {
    public boolean attached;
    public ModifierNode parent;
    public NodeChain2 child;
    public final NodeReference handler;

    public ModifierHolder() {
        // The handler is built with a reference back to this holder.
        this.handler = new NodeReference(this);
    }

    @Override
    public final boolean any(final ComposeFunction1 predicate) {
        return ((Boolean) predicate.invoke(this)).booleanValue();
    }

    @Override
    public final Object foldIn(SuspendFunction2 operation, final Object initial) {
        Object acc = initial;
        acc = operation.invoke(acc, this);
        return acc;
    }

    @Override
    public final ModifierTarget then(final ModifierTarget other) {
        return CoreUtils.chain(this, other);
    }
}
