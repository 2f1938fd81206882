package unnamed.automation;

import java.nio.charset.Charset;

/** UTF-8 under the name WebPushSender uses. */
public final class Charsets2 {
    public static final Charset UTF8 = kotlin.text.Charsets.UTF_8;

    private Charsets2() {
    }
}
