/*
 * Bundles an owner, an argument and an int limit into a one-argument callback whose variant byte
 * picks one of three jobs. Variant 0 prunes entries of a Signal whose stored int differs from
 * limit and unlinks them from an nk0 composition. Variant 1 places a measured id3 shifted by a
 * clamped offset. The rest builds an offset rectangle from a wa5 policy, updates its LayoutState
 * and places the measured id3 vertically.
 */
package unnamed;

public final class LayoutStepAction implements kn1 {
    public final byte variant;
    public final Object owner;
    public final Object argument;
    public final int limit;

    /**
     * This constructor always builds variant 2; the four-argument one below takes the variant
     * explicitly.
     */
    public LayoutStepAction(wa5 policy, id3 placeable, int limit) {
        this.variant = 2;
        this.owner = policy;
        this.argument = placeable;
        this.limit = limit;
    }

    @Override
    public final Object b(Object input) {
        byte b = this.variant;
        x65 unit = x65.a;
        final int i = this.limit;
        final Object arg = this.argument;
        int offset = 0;
        Object target = this.owner;
        switch (b) {
            case 0:
                so3 scope = (so3) target;
                Signal signal = (Signal) arg;
                gk0 composition = (gk0) input;
                // Pruning runs only when scope.e equals limit, ComposeUtils.B accepts the signal
                // with scope.f, and the input is an nk0.
                if (scope.e != i || !ComposeUtils.B(signal, scope.f) || !(composition instanceof nk0)) {
                    return unit;
                }
                // Drops every entry whose recorded token differs from the current one.
                long[] metadata = signal.a;
                // Each word of signal.a covers 8 slots, and b and c are parallel arrays indexed as
                // group * 8 + slot.
                int lastGroup = metadata.length - 2;
                if (lastGroup >= 0) {
                    int group = 0;
                    while (true) {
                        long word = metadata[group];
                        int shift = 8;
                        if ((((~word) << 7) & word & (-9187201950435737472L)) != (-9187201950435737472L)) {
                            // A group before the last scans 8 slots and the last scans 7: for
                            // group < lastGroup, ~(group - lastGroup) is non-negative and the
                            // shift gives 0; at equality ~0 is -1 and the shift gives 1.
                            int slots = 8 - ((~(group - lastGroup)) >>> 31);
                            int slot = 0;
                            while (slot < slots) {
                                if ((255 & word) < 128) {
                                    int index = (group << 3) + slot;
                                    Object key = signal.b[index];
                                    boolean stale = signal.c[index] != i;
                                    if (stale) {
                                        nk0 node = (nk0) composition;
                                        pv2 observations = node.X;
                                        // Unlinks the stale key from node.X for this scope. A vy0
                                        // key is also purged from node.j0 once node.X no longer
                                        // reports it through c, and removed from scope.g when
                                        // scope.g exists.
                                        MiscUtils.removeIfEqual(observations, key, scope);
                                        if (key instanceof vy0) {
                                            vy0 derived = (vy0) key;
                                            if (!observations.c(derived)) {
                                                MiscUtils.removeAllWithValue(node.j0, derived);
                                            }
                                            pv2 scopeObservations = scope.g;
                                            if (scopeObservations != null) {
                                                scopeObservations.k(key);
                                            }
                                        }
                                    }
                                    if (stale) {
                                        signal.f(index);
                                    }
                                }
                                word >>= shift;
                                slot++;
                                shift = 8;
                            }
                            // A count below 8 means the last group has just been scanned, so the
                            // walk ends.
                            if (slots != 8) {
                                return unit;
                            }
                        }
                        if (group == lastGroup) {
                            return unit;
                        }
                        group++;
                    }
                }
                return unit;
            case 1:
                InsetsModifierNode insetsModifierNode = (InsetsModifierNode) target;
                id3 placeable = (id3) arg;
                hd3 placementScope = (hd3) input;
                // Clamps the offset to 0..limit: g() of 30 with limit 20 gives 20, and a negative
                // g() gives 0. p0 decides whether -offset shifts y or x.
                int current = insetsModifierNode.o0.a.g();
                if (current >= 0) {
                    offset = current;
                }
                if (offset > i) {
                    offset = i;
                }
                int shiftAmount = -offset;
                int x = insetsModifierNode.p0 ? 0 : shiftAmount;
                int y = insetsModifierNode.p0 ? shiftAmount : 0;
                // Flag i is set only around the hd3.l call and cleared right after it.
                placementScope.i = true;
                hd3.l(placementScope, placeable, x, y);
                placementScope.i = false;
                return unit;
            default:
                wa5 policy = (wa5) target;
                id3 measured = (id3) arg;
                hd3 placement = (hd3) input;
                int cursorOffset = policy.c;
                LayoutState layoutState = policy.b;
                i35 transformation = policy.d;
                zx4 layoutHolder = (zx4) policy.e.a();
                // Passes null in place of the zx4 field when policy.e.a() holds nothing.
                oq3 cursorRect = AppUtils.computeOffsetRect(placement, cursorOffset, transformation, layoutHolder != null ? layoutHolder.a : null, false, measured.i);
                layoutState.a(f63.Vertical, cursorRect, i, measured.n);
                // The vertical offset is read from layoutState only after the update call above,
                // then negated and rounded.
                hd3.k(placement, measured, 0, Math.round(-layoutState.a.g()));
                return unit;
        }
    }

    public LayoutStepAction(Object owner, int limit, Object argument, byte variant) {
        this.variant = variant;
        this.owner = owner;
        this.limit = limit;
        this.argument = argument;
    }
}
