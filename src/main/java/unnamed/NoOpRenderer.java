/*
 * A renderer whose draw only flushes the target and draws nothing from the frame. DEFAULT is a
 * shared instance built with the arguments 0, 0 and 3.
 */
package unnamed;

public final class NoOpRenderer extends RendererBase {
    public static final NoOpRenderer DEFAULT = new NoOpRenderer(0, 0, 3);

    @Override
    public final void draw(BufferAllocator allocator, Frame frame, RenderTarget target, Bounds bounds, RenderContext context) {
        target.flush();
    }

    public NoOpRenderer(int from, int to, int flags) {
        super(from, to, flags);
    }
}
