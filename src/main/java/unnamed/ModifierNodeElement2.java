/*
 * Describes a modifier node bound to one SourceHandle. create builds a new ViewHost from the
 * source, and update hands the current source to an existing ViewHost instead. Equality and
 * hashing use only the source, so elements with equal sources compare equal, and a null source
 * hashes to 0.
 */
package unnamed;

final class ModifierNodeElement2 extends ModifierNodeElement {
    public final SourceHandle source;

    public ModifierNodeElement2(SourceHandle source) {
        this.source = source;
    }

    @Override
    public ModifierNode2 create() {
        return new ViewHost(this.source, null, 6);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ModifierNodeElement2)) return false;
        ModifierNodeElement2 that = (ModifierNodeElement2) other;
        return Equality.areEqual(this.source, that.source);
    }

    @Override
    public void update(ModifierNode2 node) {
        ((ViewHost) node).updateSource(this.source);
    }

    @Override
    public int hashCode() {
        SourceHandle value = this.source;
        return value != null ? value.hashCode() : 0;
    }
}
