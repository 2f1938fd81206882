/*
 * Wraps another ig1 and forwards each operation to it, with two additions. D first passes the
 * path's parent to the inherited f. t rebuilds returned metadata that carries a linked path into a
 * new dg1 holding the same values. toString shows this class's name around the delegate.
 */
package unnamed;

import java.util.Map;

public final class ForwardingStore extends ig1 {
    public final ig1 delegate;

    public ForwardingStore(ig1 delegate) {
        this.delegate = delegate;
    }

    @Override // unnamed.ig1
    public final j62 B(na3 path) {
        return this.delegate.B(path);
    }

    @Override // unnamed.ig1
    public final mc4 D(na3 path, boolean flag) {
        na3 parent = path.c();
        // A path whose c() is null, such as a root, skips the parent step and goes straight to the
        // delegate.
        if (parent != null) {
            f(parent);
        }
        return this.delegate.D(path, flag);
    }

    @Override // unnamed.ig1
    public final ah4 G(na3 path) {
        return this.delegate.G(path);
    }

    @Override // unnamed.ig1
    public final void a(na3 source, na3 target) {
        this.delegate.a(source, target);
    }

    @Override // unnamed.ig1
    public final void close() {
        this.delegate.close();
    }

    @Override // unnamed.ig1
    public final void n(na3 path) {
        this.delegate.n(path);
    }

    @Override // unnamed.ig1
    public final void p(na3 path) {
        this.delegate.p(path);
    }

    @Override // unnamed.ig1
    public final dg1 t(na3 path) {
        dg1 metadata = this.delegate.t(path);
        if (metadata == null) {
            return null;
        }
        // Null metadata and metadata without a linked path pass through as they are; only metadata
        // with a link is copied field by field.
        na3 linked = (na3) metadata.d;
        if (linked == null) {
            return metadata;
        }
        boolean flag = metadata.b;
        boolean otherFlag = metadata.c;
        Long size = (Long) metadata.e;
        Long createdAt = (Long) metadata.f;
        Long modifiedAt = (Long) metadata.g;
        Long accessedAt = (Long) metadata.h;
        Map extras = (Map) metadata.i;
        // extras must be non-null; otherwise getClass throws NullPointerException before the copy
        // is built.
        extras.getClass();
        return new dg1(flag, otherFlag, linked, size, createdAt, modifiedAt, accessedAt, extras);
    }

    public final String toString() {
        return xr3.a(ForwardingStore.class).c() + '(' + this.delegate + ')';
    }

    @Override // unnamed.ig1
    public final j62 v(na3 path) {
        return this.delegate.v(path);
    }
}
