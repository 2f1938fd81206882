/*
 * Creates the editor theme local once, with AutomationEditorUi.defaultEditorTheme supplying the
 * value wherever no provider is present.
 */
package unnamed;

import unnamed.ui.AutomationEditorUi;

/**
 * The theme local the rule editor's cards consume: the screen provides the app's MaterialTheme
 * values (AutomationEditorUi.editorTheme); where none is provided, Material3's light defaults.
 */
public final class ThemeLocals {
    public static final ProvidableLocal THEME = new ProvidableLocal(AutomationEditorUi::defaultEditorTheme, (byte) 0);

    private ThemeLocals() {
    }
}
