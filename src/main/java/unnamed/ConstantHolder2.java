package unnamed;

public abstract class ConstantHolder2 {
    /**
     * Always 0. Loading this class also initializes DefaultsHolder.
     */
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
        // Static read kept for class initialization
        DefaultEntry entry = DefaultsHolder.defaultEntry;
    }
}
