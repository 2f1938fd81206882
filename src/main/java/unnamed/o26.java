package unnamed;

import kotlinx.coroutines.flow.SharingStarted;

/** kotlinx.coroutines SharingStarted.Eagerly: sharing starts at once and never stops. */
public final class o26 {
    public static final SharingStarted a = SharingStarted.Companion.getEagerly();

    /** The same, as the companion's capture controller asks for it. */
    public static SharingStarted a() {
        return a;
    }

    private o26() {
    }
}
