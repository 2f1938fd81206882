/*
 * Provides consumed insets to other nodes under one fixed key through ModifierNodeRegistry. On
 * attach it registers an observer callback and then provides insets derived from lastInsets by the
 * subclass hook computeInsets. On detach it resets consumedInsets to lastInsets before providing
 * again. Both fields start at the same default, and onReset returns lastInsets to it.
 */
package unnamed;

public abstract class ConsumedInsetsProviderNode extends ModifierNode implements InsetsConsumer {
    public WidthMeasurable lastInsets;
    public WidthMeasurable consumedInsets;

    public ConsumedInsetsProviderNode() {
        WidthMeasurable initial = FutureUtils.DEFAULT_INSETS;
        this.consumedInsets = initial;
        this.lastInsets = initial;
    }

    /**
     * Subclass hook that turns the received insets into the insets this node passes on.
     */
    public abstract WidthMeasurable computeInsets(WidthMeasurable insets);

    @Override
    public void onDetach() {
        // After detach the provided value is the received insets, with no adjustment by
        // computeInsets.
        this.consumedInsets = this.lastInsets;
        ModifierNodeRegistry.provide(this, "androidx.compose.foundation.layout.ConsumedInsetsProvider", new InsetsCallback(this, (byte) 0));
    }

    @Override
    public void onAttach() {
        ModifierNodeRegistry.observe(this, "androidx.compose.foundation.layout.ConsumedInsetsProvider", new InsetsCallback(this, (byte) 1));
        // The observer is registered first; then consumed insets are computed from the current
        // lastInsets and provided.
        attachProvider();
    }

    public void attachProvider() {
        this.consumedInsets = computeInsets(this.lastInsets);
        ModifierNodeRegistry.provide(this, "androidx.compose.foundation.layout.ConsumedInsetsProvider", new InsetsCallback(this, (byte) 0));
    }

    @Override
    public final void onReset() {
        this.lastInsets = FutureUtils.DEFAULT_INSETS;
    }

    @Override
    public final Object getKey() {
        return "androidx.compose.foundation.layout.ConsumedInsetsProvider";
    }
}
