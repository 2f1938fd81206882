package unnamed;

/**
 * Replaces the span from 0 to the value returned by e() with an empty string.
 */
public final class DeleteAllCommand implements p12 {
    @Override // unnamed.p12
    public final void a(q12 buffer) {
        buffer.e("", 0, ((lo4) buffer.f).e());
    }

    @Override
    public final boolean equals(Object obj) {
        // All instances are interchangeable: any DeleteAllCommand equals any other and they share
        // one class-based hash.
        return obj instanceof DeleteAllCommand;
    }

    @Override
    public final int hashCode() {
        return k95.a(DeleteAllCommand.class).hashCode();
    }

    @Override
    public final String toString() {
        return "DeleteAllCommand()";
    }
}
