/*
 * Wraps an enum's values() array as an EnumConstantList, passing it straight to the superclass and
 * adding nothing.
 */
package unnamed;

/** The entries list of an enum, over its values() array (Kotlin's EnumEntriesList). */
public final class ArrayEnumConstantList extends EnumConstantList {
    public ArrayEnumConstantList(Enum[] values) {
        super(values);
    }
}
