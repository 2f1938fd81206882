/*
 * Node that launches a coroutine when attached and, on each draw, paints a translucent base-colour
 * layer reflecting its flags. Focus draws at 0.3 alpha and takes precedence. Pinned or stopped
 * without focus draws at 0.1 alpha. With none of the three set, nothing extra is drawn.
 */
package unnamed;

public final class SelectionOverlay extends ModifierNode2 implements DrawableNode {
    public final o74 interactionSource;
    public boolean stopped;
    public boolean focused;
    public boolean pinned;

    public SelectionOverlay(o74 interactionSource) {
        this.interactionSource = interactionSource;
    }

    @Override
    public final void onAttach() {
        CoroutineType coroutineType = getCoroutineScope();
        // The launched block receives this node.
        InitialScrollInfo.launch$default(coroutineType, null, null, new ScopeLaunchBlock(this, null, (byte) 15), 3);
    }

    @Override
    public final void onDetach() {
    }

    @Override // unnamed.DrawableNode
    public final void onDraw(md3 drawScope) {
        drawScope.a();
        TokenSource colors = drawScope.i.tokens;
        if (this.focused) {
            CameraUtils.drawLineDefaults(drawScope, ColorToken.withAlpha(ColorToken.base, 0.3F), 0L, colors.current(), 0.0F, null, 122);
        } else if (this.pinned || this.stopped) {
            CameraUtils.drawLineDefaults(drawScope, ColorToken.withAlpha(ColorToken.base, 0.1F), 0L, colors.current(), 0.0F, null, 122);
        }
    }
}
