/*
 * Callback whose behavior depends on kind. Kind 0 builds a DisposeHandle from the stored list,
 * owner and entry. Any other kind records the callback's semantics node on the web view's
 * navigation host and then lays out the stored measure result. The three stored objects are cast
 * differently in each branch, so callers must pass the types that match the kind.
 */
package unnamed;

import androidx.compose.runtime.snapshots.SnapshotStateList;

public final class SnapshotCallback extends FunctionBase
        implements ComposeFunction1 {
    public final byte kind;
    public final Object source;
    public final Object owner;
    public final Object layout;

    public SnapshotCallback(Object source, Object owner, Object layout, byte kind) {
        super(1);
        this.kind = kind;
        this.source = source;
        this.owner = owner;
        this.layout = layout;
    }

    @Override
    public Object invoke(Object item) {
        switch (this.kind) {
            case 0: {
                EffectScope scope = (EffectScope) item;
                // The EffectScope argument is only cast, which checks its type; the handle is
                // built only from the captured state.
                return new DisposeHandle((SnapshotStateList) this.source, this.owner, (ListEntry) this.layout, (byte) 1);
            }
            default: {
                final SemanticsCallback callback = (SemanticsCallback) item;
                final ResultQueue semanticsNode = callback.getSemanticsNode();
                if (semanticsNode != null) {
                    final boolean lookahead = ((ContentReference) this.source).isLookahead();
                    final NavigationHost navigationHost = ((WebContentView) this.owner).navigationHost;
                    // A lookahead pass stores the node in secondaryNode and any other pass in
                    // primaryNode. A null node leaves both unchanged.
                    if (!lookahead) {
                        navigationHost.primaryNode = semanticsNode;
                    } else {
                        navigationHost.secondaryNode = semanticsNode;
                    }
                }
                // Layout happens whether or not a node was found, with all three position
                // arguments set to zero.
                callback.layoutChild((MeasureResult) this.layout, 0, 0, 0.0f);
                return UnitValue.INSTANCE;
            }
        }
    }

}
