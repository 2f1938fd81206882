/*
 * Wraps a compiled java.util.regex Pattern. The Set constructor builds one that locates an
 * optionally namespace-prefixed Body element and captures its inner text in group 1. findBody
 * searches from index 0 for the first occurrence. matchBody needs the whole string to match and
 * returns null otherwise.
 */
package unnamed;

import java.io.Serializable;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class SoapBodyPattern implements Serializable {
    public final Pattern pattern;

    public SoapBodyPattern(Set flagProviders) {
        int flags = 0;
        for (Object z : flagProviders) {
            FlagProvider flagProvider = (FlagProvider) z;
            flags |= flagProvider.getFlags();
        }

        // With CASE_INSENSITIVE (2) set, UNICODE_CASE (64) is added, so 2 becomes 66. The lazy .*?
        // stops at the first closing Body and, without DOTALL, cannot cross line breaks.
        Pattern pattern = Pattern.compile("<(?:[A-Za-z_][\\w.-]*+:)?Body[^>]*+>(.*?)</(?:[A-Za-z_][\\w.-]*+:)?Body>", (flags & 2) != 0 ? flags | 64 : flags);
        pattern.getClass();
        this.pattern = pattern;
    }

    public static RegexMatch findBody(SoapBodyPattern patternInstance, String str) {
        // The getClass calls throw NullPointerException on null arguments.
        patternInstance.getClass();
        str.getClass();
        Matcher matchResult = patternInstance.pattern.matcher(str);
        matchResult.getClass();
        return MatcherUtils.fromMatcher(matchResult, 0, str);
    }

    public final RegexMatch matchBody(String str) {
        str.getClass();
        Matcher matchResult = this.pattern.matcher(str);
        matchResult.getClass();
        return matchResult.matches() ? new RegexMatch(matchResult, str) : null;
    }

    public final String toString() {
        String string = this.pattern.toString();
        string.getClass();
        return string;
    }

    public SoapBodyPattern(String str) {
        str.getClass();
        Pattern pattern = Pattern.compile(str);
        pattern.getClass();
        this.pattern = pattern;
    }

    public SoapBodyPattern(String str, FlagProvider flags) {
        str.getClass();
        flags.getClass();
        int flagsMask = flags.getFlags();
        Pattern pattern = Pattern.compile(str, (flagsMask & 2) != 0 ? flagsMask | 64 : flagsMask);
        pattern.getClass();
        this.pattern = pattern;
    }
}
