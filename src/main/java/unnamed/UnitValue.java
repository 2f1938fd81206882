/*
 * A single shared object standing for no result; VALUE and INSTANCE are the same instance, and
 * toString matches Kotlin's text.
 */
package unnamed;

/** Kotlin's Unit: the one value of a function that returns nothing. */
public final class UnitValue {
    public static final UnitValue INSTANCE = new UnitValue();
    public static final UnitValue VALUE = INSTANCE;

    private UnitValue() {
    }

    @Override
    public String toString() {
        return "kotlin.Unit";
    }
}
