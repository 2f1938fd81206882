/*
 * Combines five values into a SettingsSnapshot. l receives three flags, a name, a count and a
 * continuation, and copies them into a new instance. t then builds the snapshot from that
 * instance's fields. Each call to l uses a fresh instance, so the receiver's fields stay
 * unchanged.
 */
package unnamed;

public final class SettingsBuilder extends vr4 implements do1 {
    public boolean first;
    public boolean second;
    public boolean third;
    public int count;
    public String name;

    public SettingsBuilder(xn0 continuation) {
        super(6, continuation);
    }

    @Override
    public final Object l(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, Object obj6) {
        boolean firstValue = (Boolean) obj;
        boolean secondValue = (Boolean) obj2;
        boolean thirdValue = (Boolean) obj3;
        String nameValue = (String) obj4;
        // obj5 may be any Number and is unboxed to an int; a non-Number fails the cast.
        int countValue = ((Number) obj5).intValue();
        xn0 continuation = (xn0) obj6;
        SettingsBuilder settingsBuilder = new SettingsBuilder(continuation);
        settingsBuilder.first = firstValue;
        settingsBuilder.second = secondValue;
        settingsBuilder.third = thirdValue;
        settingsBuilder.name = nameValue;
        settingsBuilder.count = countValue;
        return settingsBuilder.t(x65.a);
    }

    @Override
    public final Object t(Object obj) {
        // The fields are copied before x53.s(obj) runs. The snapshot takes name before count, the
        // same order l receives them in.
        boolean z = this.first;
        boolean z2 = this.second;
        boolean z3 = this.third;
        String str = this.name;
        int i = this.count;
        x53.s(obj);
        return new SettingsSnapshot(z, z2, z3, str, i);
    }
}
