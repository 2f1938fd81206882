package unnamed;

import kotlin.enums.EnumEntries;

/** An enum's entries list (Kotlin's EnumEntries). */
public interface fb1<E extends Enum<E>> extends EnumEntries<E> {
}
