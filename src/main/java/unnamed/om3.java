/*
 * Value class holding we1.b in field a. It equals another object only if the classes match exactly
 * and both a fields are equal. The hash is a's hash plus 31 times the class name's hash, and the
 * text shows a as mOutputData.
 */
package unnamed;

public final class om3 extends rm3 {
    public final we1 a;

    public om3() {
        this.a = we1.b;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || om3.class != obj.getClass()) {
            return false;
        }
        return this.a.equals(((om3) obj).a);
    }

    @Override
    public final int hashCode() {
        return this.a.hashCode() + (om3.class.getName().hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "Failure {mOutputData=" + this.a + "}";
    }
}
