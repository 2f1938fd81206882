/*
 * Compiles the pattern into Kotlin's Regex at construction, optionally with one RegexOption, so an
 * invalid pattern throws right there.
 */
package unnamed;

import kotlin.text.Regex;
import kotlin.text.RegexOption;

/** A compiled regular expression, handed on to Kotlin's Regex. */
public final class zr3 {
    public final Regex regex;

    public zr3(String pattern) {
        this.regex = new Regex(pattern);
    }

    public zr3(String pattern, RegexOption option) {
        this.regex = new Regex(pattern, option);
    }
}
