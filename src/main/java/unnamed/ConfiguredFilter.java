/*
 * Holds the fifteen arguments for one FilterRunner.run call as final fields, and m replays that
 * call for the composer it receives. The constructor only stores values, and m is the only
 * behaviour. The shown code never changes the fields after construction, so each call to m reuses
 * the same captured arguments.
 */
package unnamed;

// Restart lambda: calls FilterRunner.run again with the captured arguments, the given composer
// and the updated change flags.
public final class ConfiguredFilter implements yn1 {
    public final yn1 firstLambda;
    public final yn1 secondLambda;
    public final TriFunction scopedLambda;
    public final yn1 thirdLambda;
    public final yn1 fourthLambda;
    public final yn1 fifthLambda;
    public final yn1 sixthLambda;
    public final boolean term;
    public final kw4 drawContext;
    public final FilterListener listener;
    public final fi0 composableLambda;
    public final yn1 seventhLambda;
    public final m83 paddingValues;
    /**
     * Packed change flags from the first call; m sets the lowest bit before re-encoding.
     */
    public final int changed;
    public final int changed1;

    public ConfiguredFilter(yn1 firstLambda, yn1 secondLambda, TriFunction scopedLambda, yn1 thirdLambda, yn1 fourthLambda,
            yn1 fifthLambda, yn1 sixthLambda, boolean term, kw4 drawContext, FilterListener listener,
            fi0 composableLambda, yn1 seventhLambda, m83 paddingValues, int changed, int changed1) {
        this.firstLambda = firstLambda;
        this.secondLambda = secondLambda;
        this.scopedLambda = scopedLambda;
        this.thirdLambda = thirdLambda;
        this.fourthLambda = fourthLambda;
        this.fifthLambda = fifthLambda;
        this.sixthLambda = sixthLambda;
        this.term = term;
        this.drawContext = drawContext;
        this.listener = listener;
        this.composableLambda = composableLambda;
        this.seventhLambda = seventhLambda;
        this.paddingValues = paddingValues;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override
    public final Object m(Object composer, Object flags) {
        // A composer that is not a yj0 fails here with ClassCastException before run is reached.
        yj0 c = (yj0) composer;
        ((Integer) flags).getClass();
        // Sets bit 0 of changed before BitUtils.encode, while changed1 is encoded without changes;
        // e.g. changed 6 becomes 7 before encoding.
        int updatedChanged = BitUtils.encode(this.changed | 1);
        int updatedChanged1 = BitUtils.encode(this.changed1);
        FilterRunner.run(this.firstLambda, this.secondLambda, this.scopedLambda, this.thirdLambda, this.fourthLambda,
            this.fifthLambda, this.sixthLambda, this.term, this.drawContext, this.listener, this.composableLambda,
            this.seventhLambda, this.paddingValues, c, updatedChanged, updatedChanged1);
        // The result of run is not used, and m always returns x65.a.
        return x65.a;
    }
}
