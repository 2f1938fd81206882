package unnamed;

import java.io.IOException;

public interface b27 {
    void e(int length, fo4 data);

    /**
     * c and f may be told that reaching end of input is allowed; both can throw IOException.
     */
    int c(pf1 input, int length, boolean allowEndOfInput) throws IOException;

    int f(pf1 input, int length, boolean allowEndOfInput) throws IOException;

    void g(androidx.media3.common.b format);

    void d(long value);

    void a(long timeUs, int flags, int size, int remaining, a27 cryptoData);

    void b(fo4 data, int length, int flags);
}
