package unnamed;

/** The material Icon as the first commit's label lambdas call it, with the composer in the qo2 wrapper. */
public final class IconView {
    private IconView() {
    }

    /** Icon(vector, contentDescription, modifier, tint), as zv1.a. */
    public static void show(xy1 icon, String description, Object modifier, long tint, qo2 composer, int changed, int defaults) {
        zv1.a(icon, description, modifier, tint, yj0.of(composer.composer), changed, defaults);
    }
}
