/*
 * Hands the text unchanged to LensCastServiceFilter.parseServerUri and returns whatever that
 * parser gives back.
 */
package unnamed;

/** The add-device form's QR input's name for the address parser (LensCastServiceFilter.parseServerUri). */
public final class AddressParser {
    private AddressParser() {
    }

    public static ParsedAddress parse(String text) {
        return LensCastServiceFilter.parseServerUri(text);
    }
}
