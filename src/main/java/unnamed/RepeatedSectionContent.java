/*
 * Composable lambda that re-invokes `StepIndicatorRow` with the captured items, count and content
 * slot.
 */
package unnamed;

import java.util.List;

public final class RepeatedSectionContent implements ComposeFunction2 {
    public final List items;
    public final int count;
    public final ComposeFunction1 content;
    public final int changedFlags;

    public RepeatedSectionContent(List list, int n, ComposeFunction1 content, int changedFlags) {
        this.items = list;
        this.count = n;
        this.content = content;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        final ComposeContext composeContext = (ComposeContext)composer;
        ((Integer)changed).intValue();
        // Flags come from the captured `changedFlags` with bit 0x1 set, then go through
        // `ChangedFlags.update`. For example, 0x6 becomes 0x7 before the update.
        final int flags = ChangedFlags.update(this.changedFlags | 0x1);
        StepIndicatorKt.StepIndicatorRow(this.items, this.count, this.content, composeContext, flags);
        return Unit.INSTANCE;
    }
}
