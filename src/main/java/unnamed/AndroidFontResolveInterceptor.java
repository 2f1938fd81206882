/*
 * Holds one integer font weight adjustment. Equality, hashing and the text form all come from that
 * integer alone, so two instances with the same adjustment compare equal and behave as the same
 * key.
 */
package unnamed;

public final class AndroidFontResolveInterceptor {

    public final int fontWeightAdjustment;

    public AndroidFontResolveInterceptor(int fontWeightAdjustment) {
        this.fontWeightAdjustment = fontWeightAdjustment;
    }

    @Override
    public boolean equals(java.lang.Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AndroidFontResolveInterceptor)) {
            return false;
        }
        AndroidFontResolveInterceptor otherAdjustment = (AndroidFontResolveInterceptor)other;
        return this.fontWeightAdjustment == otherAdjustment.fontWeightAdjustment;
    }

    @Override
    public int hashCode() {
        // The adjustment is its own hash, which matches equals exactly.
        return this.fontWeightAdjustment;
    }

    @Override
    public String toString() {
        return "AndroidFontResolveInterceptor(fontWeightAdjustment=" + this.fontWeightAdjustment + ")";
    }
}
