/*
 * Pairs a key function with a zl2 handler behind the qf3 interface. getKey returns the stored
 * function, while getType returns cf.Q no matter which arguments were given.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class KeyTypePair implements qf3 {
    public final Function1 key;
    public final zl2 handler;

    public KeyTypePair(Function1 key, zl2 handler) {
        this.key = key;
        this.handler = handler;
    }

    @Override // unnamed.qf3
    public final Function1 getKey() {
        return this.key;
    }

    @Override // unnamed.qf3
    public final Function1 getType() {
        return cf.Q;
    }
}
