package unnamed;

/** Arrangements as the gallery content reads them. */
public final class Arrangement {
    public static final androidx.compose.foundation.layout.Arrangement.Vertical top =
            androidx.compose.foundation.layout.Arrangement.INSTANCE.getTop();

    private Arrangement() {
    }
}
