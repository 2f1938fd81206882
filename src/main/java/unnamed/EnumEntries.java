package unnamed;

/** An enum's entries list (Kotlin's EnumEntries). */
public interface EnumEntries<E extends Enum<E>> extends kotlin.enums.EnumEntries<E> {
}
