package unnamed;

public final class FinishComposingTextCommand implements Listener {
    public final void onEvent(p71 buffer) {
        // Both fields are always reset to -1 together.
        buffer.d = -1;
        buffer.e = -1;
    }

    public final boolean equals(Object obj) {
        return obj instanceof FinishComposingTextCommand;
    }

    /**
     * Every instance is equal, so the hash depends only on the class.
     */
    public final int hashCode() {
        return xr3.a(FinishComposingTextCommand.class).hashCode();
    }

    public final String toString() {
        return "FinishComposingTextCommand()";
    }
}
