/*
 * Turns one editor field's new value into a new RuleDraft: invoke picks by kind the one copy
 * argument to replace, marks the draft edited, then passes the copy to onChange.
 */
package unnamed;

import com.zenrevan.lenscast.automation.schedule.ConditionMode;

/**
 * One field edit of the rule editor screen: the draft copied with the new value goes to onChange,
 * and the draft counts as edited. Kind 0 days, 1 missed-run policy, 2 missed-run window (minutes),
 * 3 cooldown (seconds), 4 match any condition, 5 name, 6 enabled, 7 time of day (minutes).
 */
public final class DraftUpdateLambda implements ComposeFunction1 {
    /** RuleDraft.copy's mask that keeps every field. */
    private static final int KEEP_ALL = 8190;

    public final RuleDraft draft;
    public final ComposeFunction1 onChange;
    public final MutableStateHolder edited;
    public final byte kind;

    public DraftUpdateLambda(RuleDraft draft, ComposeFunction1 onChange, MutableStateHolder edited, byte kind) {
        this.draft = draft;
        this.onChange = onChange;
        this.edited = edited;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        RuleDraft next;
        // Each case clears one bit of KEEP_ALL, and copy takes only the argument whose bit is
        // cleared; the other arguments are placeholders. Example: kind 3 with value 30 uses 8190 &
        // ~512 = 7678, so only the cooldown becomes 30.
        switch (kind) {
            case 0:
                // value must be an Integer here and in kinds 2, 3 and 7; anything else throws
                // ClassCastException before edited is touched.
                next = RuleDraft.copy(draft, null, false, null, 0, (Integer) value, null, null, null, 0, null, 0, null, KEEP_ALL & ~32);
                break;
            case 1:
                next = RuleDraft.copy(draft, null, false, null, 0, 0, null, null, null, 0, (String) value, 0, null, KEEP_ALL & ~1024);
                break;
            case 2:
                next = RuleDraft.copy(draft, null, false, null, 0, 0, null, null, null, 0, null, (Integer) value, null, KEEP_ALL & ~2048);
                break;
            case 3:
                next = RuleDraft.copy(draft, null, false, null, 0, 0, null, null, null, (Integer) value, null, 0, null, KEEP_ALL & ~512);
                break;
            case 4:
                // Only Boolean.TRUE selects ANY; false or null selects ALL.
                String mode = Boolean.TRUE.equals(value) ? ConditionMode.ANY.getId() : ConditionMode.ALL.getId();
                next = RuleDraft.copy(draft, null, false, null, 0, 0, null, null, mode, 0, null, 0, null, KEEP_ALL & ~256);
                break;
            case 5:
                next = RuleDraft.copy(draft, (String) value, false, null, 0, 0, null, null, null, 0, null, 0, null, KEEP_ALL & ~2);
                break;
            case 6:
                next = RuleDraft.copy(draft, null, (Boolean) value, null, 0, 0, null, null, null, 0, null, 0, null, KEEP_ALL & ~4);
                break;
            // Covers kind 7 and any kind outside 0..7.
            default:
                next = RuleDraft.copy(draft, null, false, null, (Integer) value, 0, null, null, null, 0, null, 0, null, KEEP_ALL & ~16);
                break;
        }
        // edited is set before onChange runs, so anything onChange triggers already sees the draft
        // as edited.
        edited.setValue(Boolean.TRUE);
        onChange.invoke(next);
        return kotlin.Unit.INSTANCE;
    }
}
