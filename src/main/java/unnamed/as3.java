package unnamed;

import kotlin.text.RegexOption;

/** Regex options (Kotlin's RegexOption) under this tree's name. */
public final class as3 {
    public static final RegexOption IGNORE_CASE = RegexOption.IGNORE_CASE;

    private as3() {
    }
}
