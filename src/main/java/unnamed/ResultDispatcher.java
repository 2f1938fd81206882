/*
 * Callback run on an ax5 event that rebuilds state on the owner in one of two ways, chosen by
 * kind. Kind 0 treats owner as c03 and payload as e03. Any other kind treats owner as o14 and
 * payload as a Size. Both paths pass the b() of a newly built object to E, wrapped in a
 * one-element list for kind 0 or through im5.U otherwise, and then call p().
 */
package unnamed;

import android.util.Size;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Objects;

public final class ResultDispatcher implements ax5 {

    public final byte kind;
    public final b87 target;
    public final Object payload;

    public ResultDispatcher(b87 target, Object obj, byte b) {
        this.kind = b;
        this.target = target;
        this.payload = obj;
    }

    @Override // unnamed.ax5
    public final void a(ex5 sessionConfig, bx5 sessionError) {
        byte b = this.kind;
        Object obj = this.payload;
        b87 owner = this.target;
        switch (b) {
            case 0:
                c03 useCase = (c03) owner;
                e03 pending = (e03) obj;
                // When d() returns null the callback does nothing, not even pending.c().
                if (useCase.d() != null) {
                    nx3.k();
                    zw5 closeable = useCase.B;
                    // Each field is cleared right after its call, so a later pass finds null and
                    // skips it.
                    if (closeable != null) {
                        closeable.b();
                        useCase.B = null;
                    }
                    mm1 resource = useCase.A;
                    if (resource != null) {
                        resource.a();
                        useCase.A = null;
                    }
                    pending.c();
                    useCase.f();
                    g03 config = (g03) useCase.i;
                    aw streamSpec = useCase.j;
                    useCase.z = useCase.G(config, streamSpec);
                    Object[] items = {useCase.z.b()};
                    ArrayList list = new ArrayList<>(1);
                    Object item = items[0];
                    // A null z.b() throws NullPointerException here, before E or p() runs.
                    Objects.requireNonNull(item);
                    list.add(item);
                    useCase.E(Collections.unmodifiableList(list));
                    useCase.p();
                    return;
                }
                return;
            default:
                o14 surfaceUseCase = (o14) owner;
                Size size = (Size) obj;
                surfaceUseCase.E(im5.U(surfaceUseCase.H(size).b()));
                surfaceUseCase.p();
                return;
        }
    }
}
