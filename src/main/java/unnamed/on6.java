/*
 * Computes a value once, on first use, from the gl2 held in i. getValue returns n without locking
 * once it differs from j25.G0, and otherwise checks again while holding a lock on H, which is this
 * object, before computing it. After a successful computation i is cleared. If i.a throws, n keeps
 * j25.G0 and the next call tries again, while toString never forces the computation.
 */
package unnamed;

import java.io.Serializable;

public final class on6 implements de3, Serializable {
    public gl2 i;
    public volatile Object n;
    public final Object H;

    public on6(gl2 i) {
        this.i = i;
        this.n = j25.G0;
        this.H = this;
    }

    public final boolean a() {
        return this.n != j25.G0;
    }

    @Override
    public final Object getValue() {
        Object obj;
        Object obj2 = this.n;
        j25 uninitialized = j25.G0;
        if (obj2 != uninitialized) {
            return obj2;
        }
        synchronized (this.H) {
            obj = this.n;
            if (obj == uninitialized) {
                obj = this.i.a();
                this.n = obj;
                this.i = null;
            }
        }
        return obj;
    }

    @Override
    public final String toString() {
        return a() ? String.valueOf(getValue()) : "Lazy value not initialized yet.";
    }
}
