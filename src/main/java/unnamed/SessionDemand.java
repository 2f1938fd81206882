/*
 * Holds an immutable value of five fields: two flags, two int counts and a preview view that may
 * be null. copy derives a new value from an existing one, field by field. equals, hashCode and
 * toString each cover the same five fields in declaration order.
 */
package unnamed;

public final class SessionDemand {
    public final boolean previewRequested;
    public final int exclusiveSessionRefCount;
    public final int keepAliveRefCount;
    public final boolean isActivityForeground;
    public final sj3 currentPreviewView;

    public SessionDemand(boolean previewRequested, int exclusiveSessionRefCount, int keepAliveRefCount, boolean isActivityForeground, sj3 currentPreviewView) {

        this.previewRequested = previewRequested;
        this.exclusiveSessionRefCount = exclusiveSessionRefCount;
        this.keepAliveRefCount = keepAliveRefCount;
        this.isActivityForeground = isActivityForeground;
        this.currentPreviewView = currentPreviewView;
    }

    // Each set bit in mask takes that field from source instead of the given argument.
    public static SessionDemand copy(SessionDemand source, boolean previewRequested, int exclusiveSessionRefCount, int keepAliveRefCount, boolean isActivityForeground, sj3 currentPreviewView, int mask) {
        if ((mask & 1) != 0) {
            previewRequested = source.previewRequested;
        }

        if ((mask & 2) != 0) {
            exclusiveSessionRefCount = source.exclusiveSessionRefCount;
        }

        if ((mask & 4) != 0) {
            keepAliveRefCount = source.keepAliveRefCount;
        }

        if ((mask & 8) != 0) {
            isActivityForeground = source.isActivityForeground;
        }

        if ((mask & 16) != 0) {
            currentPreviewView = source.currentPreviewView;
        }

        // With mask 0 every field comes from the arguments, and mask 31 copies source exactly.
        // Mask 6 keeps source's two counts and takes the rest from the arguments.
        return new SessionDemand(previewRequested, exclusiveSessionRefCount, keepAliveRefCount, isActivityForeground, currentPreviewView);
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("SessionDemand(previewRequested=");
        builder.append(this.previewRequested);
        builder.append(", exclusiveSessionRefCount=");
        builder.append(this.exclusiveSessionRefCount);
        builder.append(", keepAliveRefCount=");
        // The middle fields are written by DataClassSupport.appendFields, which receives the
        // count, the flag and the labels around them.
        DataClassSupport.appendFields(builder, this.keepAliveRefCount, ", isActivityForeground=", this.isActivityForeground, ", currentPreviewView=");
        return builder.append(this.currentPreviewView).append(")").toString();
    }

    public int hashCode() {
        // Booleans hash as 1231 or 1237, as Boolean.hashCode does, and a null preview adds 0. With
        // both flags false, both counts 0 and no preview, the result is 1142433824.
        int result = ((((this.previewRequested ? 1231 : 1237) * 31 + this.exclusiveSessionRefCount) * 31 + this.keepAliveRefCount) * 31
                + (this.isActivityForeground ? 1231 : 1237)) * 31;
        sj3 preview = this.currentPreviewView;
        return result + (preview == null ? 0 : preview.hashCode());
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof SessionDemand that) {
                if (this.previewRequested != that.previewRequested) {
                    return false;
                }

                if (this.exclusiveSessionRefCount != that.exclusiveSessionRefCount) {
                    return false;
                }

                if (this.keepAliveRefCount != that.keepAliveRefCount) {
                    return false;
                }

                if (this.isActivityForeground != that.isActivityForeground) {
                    return false;
                }

                // Fields are checked in declaration order and the first mismatch returns false.
                // The preview view, which may be null, goes through Equality.equal.
                if (!Equality.equal(this.currentPreviewView, that.currentPreviewView)) {
                    return false;
                }

                return true;
            } else {
                return false;
            }
        } else {
            return true;
        }
    }
}
