/*
 * Creates and updates pi nodes from three values. e() builds a new pi from key, params and
 * factory, and f() writes the same three into an existing pi's u0, v0 and w0, so both paths leave
 * a node holding the element's values. equals and hashCode cover all three fields, and the hash
 * allows key to be null.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

final class NodeElement2<S> extends y34 {
    public final f37 key;
    public final MutableState params;
    public final qi factory;

    public NodeElement2(f37 key, MutableState params, qi factory) {
        this.key = key;
        this.params = params;
        this.factory = factory;
    }

    @Override
    public final s34 e() {
        return new pi(this.key, this.params, this.factory);
    }

    @Override
    public final void f(s34 node) {
        // Precondition: node must be a pi, otherwise the cast throws ClassCastException.
        pi target = (pi) node;
        target.u0 = key;
        target.v0 = params;
        target.w0 = factory;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof NodeElement2)) {
            return false;
        }
        NodeElement2 typedElement = (NodeElement2) obj;
        return l83.m(typedElement.key, this.key) && typedElement.params.equals(this.params)
                && this.factory.equals(typedElement.factory);
    }

    @Override
    public final int hashCode() {
        int result = this.factory.hashCode();
        result = 31 * result + (this.key != null ? this.key.hashCode() : 0);
        result = 31 * result + this.params.hashCode();
        return result;
    }
}
