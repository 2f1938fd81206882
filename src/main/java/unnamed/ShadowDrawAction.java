/*
 * Draw step that draws the scope's content, then a rectangle through StringJoiner.drawRect using
 * the stored brush, longs and style, and returns Unit.
 */
package unnamed;

public final class ShadowDrawAction implements Function1
{
    public final Brush brush;
    public final long elevation;
    public final long tint;
    public final DrawStyle shape;
    
    public ShadowDrawAction(final SolidColor brush, final long elevation, final long tint, final DrawStyle shape) {
        this.brush = brush;
        this.elevation = elevation;
        this.tint = tint;
        this.shape = shape;
    }
    
    @Override
    public final Object invoke(final Object argument) {
        final DrawScope scope = (DrawScope)argument;
        // Content is drawn first so the rectangle ends up on top of it.
        scope.drawContent();
        StringJoiner.drawRect(scope, this.brush, this.elevation, this.tint, 0.0f, this.shape, 104);
        return Unit.INSTANCE;
    }
}
