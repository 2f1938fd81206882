/*
 * Chooses when the class loads an API-24-and-up helper or, on older devices, AppUtils.
 */
package unnamed;

import android.os.Build;

/** Version-aware platform helpers. */
public abstract class PlatformCompat {

  public static final CompatApi PLATFORM =
      Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? new Api24Compat() : new AppUtils((byte) 6);
}
