/*
 * Builds a GTIN string: the (01) prefix, a fixed leading 9, twelve digits read as four 10-bit
 * groups from the decoder's bits, then a mod-10 check digit over those thirteen digits.
 */
package unnamed;

public abstract class GtinBarcodeFormat extends AbstractFieldDecoder {
    public final void appendGtin(int countryCode, StringBuilder gtinString) {
        gtinString.append("(01)");

        // The checksum window starts at the 9, after the prefix.
        int initialLength = gtinString.length();
        gtinString.append('9');

        // countryCode is used as the bit position of the first group; later groups start at +10,
        // +20 and +30.
        appendDigitsWithCheck(gtinString, countryCode, initialLength);
    }

    public final void appendDigitsWithCheck(StringBuilder gtinString, int number, int initialLength) {
        // Four 10-bit groups, each written as three zero-padded digits
        for (int i = 0; i < 4; i++) {
            int digit = TokenRepository.readValue(number + i * 10, 10, (BitBuffer) ((TokenRepository) decoder).bits);
            // Each group is zero-padded to three digits, so 7 becomes 007 and 42 becomes 042.
            if (digit / 100 == 0) {
                gtinString.append('0');
            }
            if (digit / 10 == 0) {
                gtinString.append('0');
            }
            gtinString.append(digit);
        }

        int sum = 0;
        for (int i = 0; i < 13; i++) {
            int digit = gtinString.charAt(i + initialLength) - '0';
            // Even positions weigh 3 and odd ones 1. The window must already hold thirteen digits
            // from initialLength.
            if ((i & 0x01) == 0) {
                digit *= 3;
            }
            sum += digit;
        }
        sum %= 10;
        // 10's complement
        sum = 10 - sum;

        // A weighted sum of 87 gives 7, then 3; a sum ending in 0 gives 10, which is written as 0.
        gtinString.append(sum == 10 ? 0 : sum);
    }

    public GtinBarcodeFormat(BitBuffer bitBuffer) {
        super(bitBuffer);
    }
}
