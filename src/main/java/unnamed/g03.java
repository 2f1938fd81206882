/*
 * Reports network connectivity through iw: the constructor takes the ConnectivityManager from the
 * context in field b, c() returns f03.a's reading of it, and h() passes a fresh reading to d.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

public final class g03 extends iw {
    public final ConnectivityManager g;

    public g03(Context context, pk5 observerConfig) {
        super(context, observerConfig);
        Object systemService = ((Context) this.b).getSystemService("connectivity");
        this.g = (ConnectivityManager) systemService;
    }

    @Override
    public final Object c() {
        return f03.a(this.g);
    }

    @Override
    public final void h(Intent intent) {
        // Other broadcast actions are ignored; only CONNECTIVITY_CHANGE logs and sends a fresh
        // reading.
        if (!h42.B(intent.getAction(), "android.net.conn.CONNECTIVITY_CHANGE")) {
            return;
        }
        qh2.e().a(f03.a, "Network broadcast received");
        d(f03.a(this.g));
    }
}
