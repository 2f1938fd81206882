/*
 * Font family wrapping a single DispatchHolder; two instances are equal only when they hold the
 * very same holder object.
 */
package unnamed;

public final class LoadedFontFamily extends FontFamilyBase {
    public final DispatchHolder typeface;

    public LoadedFontFamily(DispatchHolder dispatchHolder) {
        this.typeface = dispatchHolder;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof LoadedFontFamily) {
            // Identity comparison stays consistent with hashCode, because the same object always
            // reports the same hash.
            return this.typeface == ((LoadedFontFamily) obj).typeface;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.typeface.hashCode();
    }

    @Override
    public final String toString() {
        return "LoadedFontFamily(typeface=" + this.typeface + ')';
    }
}
