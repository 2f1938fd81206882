/*
 * Composable lambda that renders one label from a LabelSource as text: kind 0 shows secondLabel,
 * and any other kind shows firstLabel.
 */
package unnamed;

public final class TwoModeComposable implements SuspendFunction2 {
    public final LabelSource content;
    public final byte kind;

    public TwoModeComposable(LabelSource labelSource, byte b) {
        this.kind = b;
        this.content = labelSource;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (kind) {
            case 0: {
                Composer composer = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                // Text is emitted unless shouldExecute declines; the second argument is false only
                // when the low two bits equal 2, as for intValue 2 or 6, and then the group is
                // skipped.
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    // stringResource resolves the label through the composer; the remaining text
                    // arguments are passed as zeros, nulls and false.
                    SettingsApplier.text(FlowBuilder.stringResource(content.secondLabel(), composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    SettingsApplier.text(FlowBuilder.stringResource(content.firstLabel(), composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
