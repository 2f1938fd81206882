/*
 * Resolves charsets once at class load: the platform default, and SJIS, which stays null when the
 * runtime lacks it. The GB2312 and EUC_JP lookups are guarded the same way, so an unsupported name
 * never fails class initialization.
 */
package unnamed;

import java.nio.charset.Charset;
import java.nio.charset.UnsupportedCharsetException;

public abstract class ao4 {
    public static final Charset defaultCharset = Charset.defaultCharset();
    public static final Charset sjisCharset;

    static {
        Charset charset = null;
        Charset charset2 = null;
        try {
            charset2 = Charset.forName("SJIS");
        } catch (UnsupportedCharsetException ignored) {
        }
        sjisCharset = charset2;
        try {
            Charset.forName("GB2312");
        } catch (UnsupportedCharsetException ignored) {
        }
        try {
            charset = Charset.forName("EUC_JP");
        } catch (UnsupportedCharsetException ignored) {
        }
        Charset charset3 = sjisCharset;
        if ((charset3 == null || !charset3.equals(defaultCharset)) && charset != null) {
            charset.equals(defaultCharset);
        }
    }
}
