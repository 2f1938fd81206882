/*
 * Base for types that carry a name set once at construction.
 */
package unnamed;

public abstract class NamedEntry {
    public final String name;

    public NamedEntry(String str) {
        this.name = str;
    }
}
