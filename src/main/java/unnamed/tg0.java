/*
 * A linked chain of context elements: each node holds one element n and the rest of the chain i,
 * which is either another tg0 or a final non-chain ip0. Lookups by key walk from the outermost
 * node inward, removal rebuilds only the nodes in front of the removed element, and t folds the
 * rest before this node's element. Two chains are equal when they have the same element count and
 * each element of one is found under its key in the other. The hash adds up the parts.
 */
package unnamed;

import java.io.Serializable;

public final class tg0 implements ip0, Serializable {
    public final ip0 i;
    public final ContextElement n;

    public tg0(ContextElement contextElement, ip0 context) {
        context.getClass();
        this.i = context;
        this.n = contextElement;
    }

    @Override
    public final ip0 B(ContextKey contextKey) {
        contextKey.getClass();
        ContextElement contextElement = this.n;
        // If this node's element answers the key, dropping it leaves just the rest of the chain.
        if (contextElement.U(contextKey) != null) {
            return this.i;
        }
        ip0 minusKey = this.i.B(contextKey);
        // If the rest is unchanged, the key was absent and this node is reused; if the rest
        // reduces to o81.i, only this node's element remains; otherwise a new node is built over
        // the shorter rest.
        return minusKey == this.i ? this : minusKey == o81.i ? contextElement : new tg0(contextElement, minusKey);
    }

    @Override
    public final ip0 Q(ip0 context) {
        context.getClass();
        // Adding o81.i returns this chain unchanged; otherwise the other context is folded into
        // this chain with a ScopeProvider.
        return context == o81.i ? this : (ip0) context.t(new ScopeProvider((byte) 28), this);
    }

    @Override
    public final ContextElement U(ContextKey contextKey) {
        ContextElement element;
        contextKey.getClass();
        tg0 current = this;
        // Walks iteratively rather than recursively, checking each node's element before moving to
        // i, and asks the final non-chain ip0 directly, returning whatever it gives.
        while (true) {
            element = current.n.U(contextKey);
            if (element != null) {
                break;
            }
            ip0 left = current.i;
            if (!(left instanceof tg0)) {
                element = left.U(contextKey);
                break;
            }
            current = (tg0) left;
        }
        return element;
    }

    @Override
    public final boolean equals(Object obj) {
        boolean matches;
        if (this == obj) {
            return true;
        }
        if (obj instanceof tg0) {
            tg0 other = (tg0) obj;
            // both chains must hold the same number of elements
            int otherSize = 2;
            // Counting starts at 2 because one node already holds its own n and a non-chain end; a
            // node whose i is another node over a plain end counts 3.
            tg0 current = other;
            while (true) {
                ip0 left = current.i;
                current = left instanceof tg0 ? (tg0) left : null;
                if (current == null) {
                    break;
                }
                otherSize++;
            }
            int thisSize = 2;
            current = this;
            while (true) {
                ip0 left = current.i;
                current = left instanceof tg0 ? (tg0) left : null;
                if (current == null) {
                    break;
                }
                thisSize++;
            }
            if (otherSize == thisSize) {
                tg0 self = this;
                while (true) {
                    ContextElement contextElement = self.n;
                    // Each element of this chain, looked up by its key in the other chain, must
                    // return an equal element, and the first mismatch ends the walk.
                    if (!ComposeUtils.areEqual(other.U(contextElement.getKey()), contextElement)) {
                        matches = false;
                        break;
                    }
                    ip0 left = self.i;
                    if (!(left instanceof tg0)) {
                        left.getClass();
                        // The end of the chain is treated as a single element and checked the same
                        // way.
                        ContextElement lastElement = (ContextElement) left;
                        matches = ComposeUtils.areEqual(other.U(lastElement.getKey()), lastElement);
                        break;
                    }
                    self = (tg0) left;
                }
                if (matches) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // For a chain ending in an element, this sums the hashes of all elements, so the same
        // elements in a different order hash alike.
        return this.i.hashCode() + this.n.hashCode();
    }

    @Override
    public final Object t(yn1 function, Object initial) {
        // The rest is folded first and this node's element is applied last, so function sees the
        // outermost element on its final call.
        return function.m(this.i.t(function, initial), this.n);
    }

    @Override
    public final String toString() {
        // The text is built from a "[" builder, the text folded by ContextFormatter starting from
        // "", and a closing ']' character.
        return HelperUtils.appendStringChar(new StringBuilder("["), (String) t(new ContextFormatter((byte) 7), ""), ']');
    }
}
