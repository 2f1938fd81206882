/*
 * Mutable holder for two OptionsConfig values, both null until assigned.
 */
package unnamed;

public final class ValuePair {

    public OptionsConfig first;

    public OptionsConfig second;
}
