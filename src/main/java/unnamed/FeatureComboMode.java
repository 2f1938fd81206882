/*
 * Modes: without a feature combination, with it, or without first and then with it.
 */
package unnamed;

public enum FeatureComboMode {
    WITHOUT_FEATURE_COMBO,
    WITH_FEATURE_COMBO,
    WITHOUT_FEATURE_COMBO_FIRST_AND_THEN_WITH_IT;

    private static final EnumEntries $ENTRIES = new EnumConstantList(values());
}
