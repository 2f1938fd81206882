/*
 * Immutable pair of back and front check flags that compare by value.
 */
package unnamed;

public final class ValidationCriteria {
    public final boolean checkBack;
    public final boolean checkFront;

    public ValidationCriteria(boolean checkBack, boolean checkFront) {
        this.checkBack = checkBack;
        this.checkFront = checkFront;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ValidationCriteria)) {
            return false;
        }
        ValidationCriteria other = (ValidationCriteria) obj;
        return this.checkBack == other.checkBack && this.checkFront == other.checkFront;
    }

    @Override
    public final int hashCode() {
        // 1231 and 1237 are what Boolean.hashCode gives for true and false, combined as back times
        // 31 plus front. For example, back true and front false give 1231*31+1237 = 39398.
        return ((this.checkBack ? 1231 : 1237) * 31) + (this.checkFront ? 1231 : 1237);
    }

    @Override
    public final String toString() {
        return "ValidationCriteria(checkBack=" + this.checkBack + ", checkFront=" + this.checkFront + ")";
    }
}
