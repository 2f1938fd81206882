/*
 * Padding whose four sides are read from a held state value on each call, starting at zero on
 * every side. Replacing the held PaddingValues changes what all four getters return next, since
 * nothing is cached here.
 */
package unnamed;

public final class PaddingValuesState implements PaddingValues {
    public final MutableStateHolder state;

    public PaddingValuesState() { this.state = androidx.compose.runtime.e.e(new PaddingValuesImpl(0.0f, 0.0f, 0.0f, 0.0f)); }
    
    /**
     * Each getter casts the holder to StateDelegate and its value to PaddingValues; a value of
     * another type throws ClassCastException.
     */
    @Override
    public final float calculateBottomPadding() { return ((PaddingValues) (((StateDelegate) state).getValue())).calculateBottomPadding(); }
    
    @Override
    public final float calculateLeftPadding(LayoutDirection layoutDirection) { return ((PaddingValues) (((StateDelegate) state).getValue())).calculateLeftPadding(layoutDirection); }
    
    @Override
    public final float calculateRightPadding(LayoutDirection layoutDirection) { return ((PaddingValues) (((StateDelegate) state).getValue())).calculateRightPadding(layoutDirection); }
    
    @Override
    public final float calculateTopPadding() { return ((PaddingValues) (((StateDelegate) state).getValue())).calculateTopPadding(); }
}
