package unnamed;

/**
 * Width queries, each taking a density. Two also take a text direction.
 */
public interface WidthMeasurable {
    int minWidth(final iy0 density, final a82 textDirection);

    int minIntrinsicWidth(final iy0 density);

    int maxWidth(final iy0 density, final a82 textDirection);

    int maxIntrinsicWidth(final iy0 density);
}
