/*
 * Holds the receiver, owning class, name and signature of a callable reference, all fixed at
 * construction. getOwner picks one of two owner forms from the isTopLevel flag, and
 * computeReflected returns the object itself.
 */
package unnamed;

import java.io.Serializable;

public abstract class CallableReference implements KCallable, Serializable {
    /**
     * Transient, so it is left out of the serialized form and reads back as null after
     * deserialization.
     */
    public transient KCallable reflected;
    public final Object receiver;
    public final Class owner;
    public final String name;
    public final String signature;
    public final boolean isTopLevel;

    public CallableReference(Object receiver, Class owner, String name, String signature, boolean isTopLevel) {
        this.receiver = receiver;
        this.owner = owner;
        this.name = name;
        this.signature = signature;
        this.isTopLevel = isTopLevel;
    }

    public KCallable computeReflected() {
        Reflection.factory.getClass();
        return this;
    }

    public final nd0 getOwner() {
        Class cls = this.owner;
        // A non-top-level owner is resolved through Reflection.a; a top-level one is wrapped in a
        // new j83 around the same class.
        if (!this.isTopLevel) {
            return Reflection.a(cls);
        }
        Reflection.factory.getClass();
        return new j83(cls);
    }
}
