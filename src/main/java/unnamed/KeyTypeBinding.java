/*
 * Immutable holder of a key, a mapper, a type and a transform. The BindingSource getters return
 * only key and type; mapper and transform are reachable only through the public fields.
 */
package unnamed;

public final class KeyTypeBinding implements BindingSource {
    public final kn1 key;
    public final yn1 mapper;
    public final kn1 type;
    public final fi0 transform;

    public KeyTypeBinding(kn1 key, yn1 mapper, kn1 type, fi0 transform) {
        this.key = key;
        this.mapper = mapper;
        this.type = type;
        this.transform = transform;
    }

    @Override
    public final kn1 getKey() {
        return this.key;
    }

    @Override
    public final kn1 getType() {
        return this.type;
    }
}
