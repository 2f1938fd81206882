/*
 * Two regular expressions. One finds an opening Probe tag with an optional namespace prefix; the
 * other captures a MessageID's urn:uuid value, ignoring case.
 */
package unnamed;

public abstract class SipPatterns {
    public static final zr3 PROBE_PATTERN = new zr3("<(?:[A-Za-z_][\\w.-]*+:)?Probe[\\s>]");
    public static final zr3 MESSAGE_ID_PATTERN = new zr3("<(?:[A-Za-z_][\\w.-]*+:)?MessageID>\\s*(urn:uuid:[^<\\s]+)", kotlin.text.RegexOption.IGNORE_CASE);
}
