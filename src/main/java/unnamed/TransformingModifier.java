/*
 * Wraps each incoming node in a ControlledNode together with whatever controller is set at the
 * moment modify runs, so changing the controller affects only later calls.
 */
package unnamed;

public final class TransformingModifier
extends ModifierBase {
    public ModifierController controller;

    @Override
    public final ModifierNode modify(ModifierNode modifierNode) {
        ModifierController controller = this.controller;
        return new ControlledNode(modifierNode, controller);
    }
}
