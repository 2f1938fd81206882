/*
 * Describes a pointer-input modifier by two keys and a handler. create builds a PointerInputNode
 * from them. equals and hashCode compare the keys by value and the handler by identity. update
 * copies the values onto an existing node and restarts its input handling when a key or the
 * handler's class changes.
 */
package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

public final class PointerInputElement extends ModifierNodeElement {
    public final Object key;
    public final Object extraKey;
    public final PointerInputEventHandler handler;

    public PointerInputElement(Object key, Object obj, PointerInputEventHandler handler, int i) {
        // Bit 2 of the last argument marks the extra key as defaulted, making it null, so passing
        // 2 ignores obj.
        obj = (i & 2) != 0 ? null : obj;
        this.key = key;
        this.extraKey = obj;
        this.handler = handler;
    }

    @Override
    public final ModifierNode2 create() {
        return new PointerInputNode(this.key, this.extraKey, this.handler);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PointerInputElement)) {
            return false;
        }
        PointerInputElement pointerInputElement = (PointerInputElement) obj;
        return Equality.areEqual(this.key, pointerInputElement.key) && Equality.areEqual(this.extraKey, pointerInputElement.extraKey) && this.handler == pointerInputElement.handler;
    }

    @Override
    public final int hashCode() {
        int i = 0;
        Object obj = this.key;
        // The hash is (key hash times 31 plus extra hash) times 961 plus the handler hash, with a
        // null key counting as 0. With both keys null, the result is just the handler's hash.
        int hashCode = (obj != null ? obj.hashCode() : 0) * 31;
        Object obj2 = this.extraKey;
        if (obj2 != null) {
            i = obj2.hashCode();
        }
        return this.handler.hashCode() + ((hashCode + i) * 961);
    }

    @Override
    public final void update(ModifierNode2 node) {
        PointerInputNode pointerInputNode = (PointerInputNode) node;
        // Key equality is checked before the node's key is overwritten, so the comparison sees the
        // old value.
        boolean areEqual = Equality.areEqual(pointerInputNode.key, this.key);
        pointerInputNode.key = this.key;
        boolean z = !Equality.areEqual(pointerInputNode.extraKey, this.extraKey) || !areEqual;
        pointerInputNode.extraKey = this.extraKey;
        Class<?> cls = pointerInputNode.handler.getClass();
        PointerInputEventHandler pointerInputEventHandler = this.handler;
        // A new handler instance of the same class does not reset the node. The node's existing
        // handler must be non-null here.
        if ((!cls.equals(pointerInputEventHandler.getClass())) || z) {
            pointerInputNode.resetPointerInput();
        }
        pointerInputNode.handler = pointerInputEventHandler;
    }
}
