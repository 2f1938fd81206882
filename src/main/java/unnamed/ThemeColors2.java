/*
 * Exposes Material 3 color-scheme key tokens for the surface, on-surface, surface-container and
 * on-surface-variant roles as shared constants.
 */
package unnamed;

import androidx.compose.material3.tokens.ColorSchemeKeyTokens;

/**
 * Color role tokens; the last two alias the on-surface roles.
 */
public abstract class ThemeColors2 {
    public static final ColorSchemeKeyTokens surfaceRole = ColorSchemeKeyTokens.Surface;
    public static final ColorSchemeKeyTokens onSurfaceRole = ColorSchemeKeyTokens.OnSurface;
    public static final ColorSchemeKeyTokens surfaceContainerRole = ColorSchemeKeyTokens.SurfaceContainer;
    public static final ColorSchemeKeyTokens onSurfaceVariantRole = ColorSchemeKeyTokens.OnSurfaceVariant;
    /**
     * Static fields initialize in textual order, so both aliases read roles that are already set
     * and hold the same tokens, never null.
     */
    public static final ColorSchemeKeyTokens onSurfaceAlias = onSurfaceRole;
    public static final ColorSchemeKeyTokens onSurfaceVariantAlias = onSurfaceVariantRole;
}
