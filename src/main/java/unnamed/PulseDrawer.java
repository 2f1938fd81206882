/*
 * A drawer whose applyState passes its target, the mode mapped through ModeMapper, and the
 * unwrapped frame to InsetsControllerUtils.apply.
 */
package unnamed;

public class PulseDrawer extends BaseDrawer {
    public PulseDrawer() {}

    @Override
    public void applyState(int m, Frame2 f) {
        InsetsControllerUtils.apply(
                this.target,
                ModeMapper.map(m),
                f.unwrap()
        );
    }

    public PulseDrawer(DrawerState state) {
        super(state);
    }
}
