/*
 * Seven recomposer states. Their ordinals follow declaration order.
 */
package unnamed;

/**
 * 各種狀態
 */
public enum RecomposerState {
    Invalid,
    Cancelled,
    InitialPending,
    RecomposePending,
    Recomposing,
    ApplyPending,
    Applied;
}
