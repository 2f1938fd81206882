/*
 * An immutable pairing of a name with its TypeDescriptor.
 */
package unnamed;

public final class NamedDescriptor {
    public final String name;
    public final TypeDescriptor descriptor;

    public NamedDescriptor(String name, TypeDescriptor descriptor) {
        this.name = name;
        this.descriptor = descriptor;
    }
}
