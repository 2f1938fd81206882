/*
 * invoke returns a new formatter on each call and reads the default locale at that moment. A
 * locale change therefore affects only formats created after it.
 */
package unnamed;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;

import kotlin.jvm.functions.Function0;

/**
 * The factory of CaptureShareUtils' per-thread date formats, one per variant in the order its twin
 * ShareUtil keeps them: 0 the weekday and day ("EEE, MMM d"), 1 the time ("h:mm a"), 2 a medium
 * date with a short time, each in the default locale.
 */
public final class qp1 implements Function0<Object> {
    public final byte variant;

    public qp1(byte variant) {
        this.variant = variant;
    }

    @Override
    public Object invoke() {
        // Any variant other than 0 or 1 gets the medium date and short time format.
        switch (this.variant) {
            case 0:
                return new SimpleDateFormat("EEE, MMM d", Locale.getDefault());
            case 1:
                return new SimpleDateFormat("h:mm a", Locale.getDefault());
            default:
                return DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT, Locale.getDefault());
        }
    }
}
