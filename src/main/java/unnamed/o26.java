package unnamed;

import kotlinx.coroutines.flow.SharingStarted;

/** kotlinx.coroutines SharingStarted.Eagerly: sharing starts at once and never stops. */
public final class o26 {
    public static final SharingStarted a = SharingStarted.Companion.getEagerly();

    private o26() {
    }
}
