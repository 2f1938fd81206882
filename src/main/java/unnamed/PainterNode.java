/*
 * Element that holds the settings for an r41 node, creates that node in i and pushes settings into
 * an existing node in k. equals and hashCode cover all eight fields, so changing any setting makes
 * the element unequal to its predecessor. In k, a change in shape, layout direction or background
 * flag raises a flag that is passed to U0. U0 also receives the shared DEFAULT_SPEC, clip, color
 * and layout direction, and the remaining fields are overwritten each time.
 */
package unnamed;

public final class PainterNode extends xr2 {
    /**
     * One shared lz0 spec is passed to every node, both when it is created and on each update.
     */
    public static final lz0 DEFAULT_SPEC = new lz0((byte) 5);
    public final s41 shape;
    public final f63 layoutDirection;
    public final boolean clip;
    public final Cursor2 color;
    public final boolean useAnimation;
    public final TriFunction enterSpec;
    public final TriFunction exitSpec;
    public final boolean hasBackground;

    public PainterNode(s41 s41, f63 layoutDirection, boolean clip, Cursor2 cursor2, boolean useAnimation, p41 p41, TriFunction triFunction, boolean hasBackground) {
        this.shape = s41;
        this.layoutDirection = layoutDirection;
        this.clip = clip;
        this.color = cursor2;
        this.useAnimation = useAnimation;
        this.enterSpec = p41;
        this.exitSpec = triFunction;
        this.hasBackground = hasBackground;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || PainterNode.class != obj.getClass()) {
            return false;
        }
        PainterNode painterElement = (PainterNode) obj;
        // Shape, color and both specs are compared with ComposeUtils.B, while layout direction is
        // compared by reference.
        if (!ComposeUtils.B(this.shape, painterElement.shape)) {
            return false;
        }
        if (this.layoutDirection != painterElement.layoutDirection) {
            return false;
        }
        if (this.clip != painterElement.clip) {
            return false;
        }
        if (!ComposeUtils.B(this.color, painterElement.color)) {
            return false;
        }
        if (this.useAnimation != painterElement.useAnimation) {
            return false;
        }
        if (!ComposeUtils.B(this.enterSpec, painterElement.enterSpec)) {
            return false;
        }
        if (!ComposeUtils.B(this.exitSpec, painterElement.exitSpec)) {
            return false;
        }
        return this.hasBackground == painterElement.hasBackground;
    }

    @Override
    public final int hashCode() {
        // Only color is null-checked here, so every other field must be non-null or hashCode
        // throws.
        int hashCode = this.shape.hashCode();
        int hashCode2 = Boolean.hashCode(this.clip);
        Cursor2 cursor2 = this.color;
        // Fields are folded with multiplier 31 in declaration order: shape, layoutDirection, clip,
        // color, useAnimation, enterSpec, exitSpec, hasBackground.
        return Boolean.hashCode(this.hasBackground) + ((this.exitSpec.hashCode() + ((this.enterSpec.hashCode() + ((Boolean.hashCode(this.useAnimation) + ((((hashCode2 + ((this.layoutDirection.hashCode() + (hashCode * 31)) * 31)) * 31) + (cursor2 != null ? cursor2.hashCode() : 0)) * 31)) * 31)) * 31)) * 31);
    }

    @Override
    public final sr2 i() {
        // Spec, clip, color and layout direction go to the constructor; the rest is set as fields
        // afterwards, with J0 holding the layout direction again.
        r41 painterNode = new r41(DEFAULT_SPEC, this.clip, this.color, this.layoutDirection);
        painterNode.I0 = this.shape;
        painterNode.J0 = this.layoutDirection;
        painterNode.K0 = this.useAnimation;
        painterNode.L0 = this.enterSpec;
        painterNode.M0 = this.exitSpec;
        painterNode.N0 = this.hasBackground;
        return painterNode;
    }

    @Override
    public final void k(sr2 modifierNode) {
        r41 painterNode = (r41) modifierNode;
        // Only I0, J0 and N0 raise the flag; enterSpec, exitSpec and useAnimation are overwritten
        // without flagging.
        boolean shapeChanged = false;
        if (!ComposeUtils.B(painterNode.I0, this.shape)) {
            painterNode.I0 = this.shape;
            shapeChanged = true;
        }
        if (painterNode.J0 != this.layoutDirection) {
            painterNode.J0 = this.layoutDirection;
            shapeChanged = true;
        }
        if (painterNode.N0 != this.hasBackground) {
            painterNode.N0 = this.hasBackground;
            shapeChanged = true;
        }
        painterNode.L0 = this.enterSpec;
        painterNode.M0 = this.exitSpec;
        painterNode.K0 = this.useAnimation;
        // U0 runs on every update and receives the flag along with the constructor-style
        // arguments.
        painterNode.U0(DEFAULT_SPEC, this.clip, this.color, this.layoutDirection, shapeChanged);
    }
}
