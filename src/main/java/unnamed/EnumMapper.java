package unnamed;

/**
 * Two factory methods plus an equivalence test between enum values.
 */
public interface EnumMapper {
    boolean isEquivalent(Enum first, Enum second);

    Object newDefault();

    Object newInstance();
}
