/*
 * Runs one of four actions on a slider state, chosen by the kind byte. Kinds 0 and 1 move the
 * scroll state by 12 in a direction tied to layout direction. The other kinds create new mutable
 * state holding text derived from the slider.
 */
package unnamed;

public final class TemperatureStepAction implements NoArgFunction {
    public final byte kind;
    public final SliderState state;

    public TemperatureStepAction(SliderState state, byte kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object execute() {
        switch (this.kind) {
            case 0: {
                if (SliderMath.isRtl(this.state)) {
                    // Only in right-to-left layouts; for example, 100 becomes 88. In left-to-right
                    // layouts this kind does nothing.
                    this.state.scrollState.set(this.state.scrollState.get() - 12);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                // Only in left-to-right layouts; for example, 100 becomes 112.
                if (!SliderMath.isRtl(this.state)) {
                    this.state.scrollState.set(this.state.scrollState.get() + 12);
                }
                return Unit.INSTANCE;
            }
            case 2: {
                // Kind 2 builds its text from the slider width; the default kind uses the held
                // value instead.
                return androidx.compose.runtime.e.e(new TextFieldValue(0L, TextConversions.fromValue(SliderMath.widthOf(this.state)), 6));
            }
            default: {
                return androidx.compose.runtime.e.e(new TextFieldValue(0L, TextConversions.fromValue(this.state.valueHolder.get()), 6));
            }
        }
    }
}
