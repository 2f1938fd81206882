package unnamed;

/** Alignments as the gallery's selection bar reads them: l0 centre vertically, k0 top, n0 start. */
public final class ContextKeys {
    public static final jt l0 = g5.l0;
    public static final jt k0 = g5.k0;
    public static final ht n0 = g5.n0;

    private ContextKeys() {
    }
}
