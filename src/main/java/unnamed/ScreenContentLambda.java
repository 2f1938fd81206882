/*
 * Composable content lambda that wraps ScreenContent.content in a top-start box node, setting that
 * node's measure policy, composition locals, key hash and modifier before drawing the screen from
 * the stored duration, navigator and action.
 */
package unnamed;

public final class ScreenContentLambda implements OutputFactory {
    public final long durationMs;
    public final FontFamilySpec onAction;
    public final SettingsStore navigator;

    public ScreenContentLambda(long j, SettingsStore settingsStore, FontFamilySpec onAction) {
        this.durationMs = j;
        this.navigator = settingsStore;
        this.onAction = onAction;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int i;
        ModifierTarget modifierTarget = (ModifierTarget) obj;
        Composer composer = (Composer) obj2;
        int intValue = ((Number) obj3).intValue();
        // When the caller left the first parameter's change bits (mask 6) empty, they are filled
        // from composer.changed: 4 if the modifier changed, 2 if not.
        if ((intValue & 6) == 0) {
            if (composer.changed(modifierTarget)) {
                i = 4;
            } else {
                i = 2;
            }
            intValue |= i;
        }
        // The second argument is false only when the masked bits equal 18; intValue 2 gives 2 & 19
        // = 2, so the work proceeds, and when shouldExecute declines the group is skipped.
        if (composer.shouldExecute(intValue & 1, (intValue & 19) != 18)) {
            MeasurePolicy measurePolicy = BoxLayout.measurePolicy(ContentKeys.TOP_START, false);
            long j = composer.compoundKeyHash;
            // Folds the 64-bit compound key hash into an int by XORing its two halves.
            int keyHash = (int) (j ^ (j >>> 32));
            Owner locals = composer.currentLocals();
            ModifierTarget modifier = Equality.materialize(composer, modifierTarget);
            ComposeRoot.COMPANION.getClass();
            composer.startReusableNode();
            // While inserting, a new node is created; during recomposition the existing node is
            // reused.
            if (composer.inserting) {
                composer.createNode(ComposeApplier.NODE_FACTORY);
            } else {
                composer.useNode();
            }
            CommonUtilsKt.rememberAndInvoke(ContentKeys.SET_MEASURE_POLICY, composer, measurePolicy);
            CommonUtilsKt.rememberAndInvoke(ContentKeys.SET_LOCALS, composer, locals);
            CommonUtilsKt.rememberAndInvoke(ContentKeys.SET_KEY_HASH, composer, Integer.valueOf(keyHash));
            CommonUtilsKt.sideEffect(composer);
            CommonUtilsKt.rememberAndInvoke(ContentKeys.SET_MODIFIER, composer, modifier);
            ScreenContent.content(durationMs, navigator, onAction, composer, 0);
            composer.endNode(true);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
