package unnamed;

/**
 * Color role tokens; the last two alias the on-surface roles.
 */
public abstract class ThemeColors2 {
    public static final ColorRole surfaceRole = ColorRole.Surface;
    public static final ColorRole onSurfaceRole = ColorRole.OnSurface;
    public static final ColorRole surfaceContainerRole = ColorRole.SurfaceContainer;
    public static final ColorRole onSurfaceVariantRole = ColorRole.OnSurfaceVariant;
    /**
     * These aliases hold the same role objects as onSurfaceRole and onSurfaceVariantRole.
     */
    public static final ColorRole onSurfaceAlias = onSurfaceRole;
    public static final ColorRole onSurfaceVariantAlias = onSurfaceVariantRole;
}
