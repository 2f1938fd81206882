/*
 * Returns a value from the shared m37 source, picked by kind. Even kinds 0 through 14 cast
 * source.d to n76 and return its getValue(). Odd kinds, and every other value including 15 and
 * above or a negative byte, return source.f().
 */
package unnamed;

public final class StateValueGetter implements gl2 {
    public final byte kind;
    public final m37 source;

    public StateValueGetter(m37 source, byte kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object a() {
        switch (this.kind) {
            case 0:
                return ((n76) this.source.d).getValue();
            case 1:
                return this.source.f();
            case 2:
                return ((n76) this.source.d).getValue();
            case 3:
                return this.source.f();
            case 4:
                return ((n76) this.source.d).getValue();
            case 5:
                return this.source.f();
            case 6:
                return ((n76) this.source.d).getValue();
            case 7:
                return this.source.f();
            case 8:
                return ((n76) this.source.d).getValue();
            case 9:
                return this.source.f();
            case 10:
                return ((n76) this.source.d).getValue();
            case 11:
                return this.source.f();
            case 12:
                return ((n76) this.source.d).getValue();
            case 13:
                return this.source.f();
            case 14:
                return ((n76) this.source.d).getValue();
            default:
                return this.source.f();
        }
    }
}
