/*
 * Gives each thread its own DateFormat, created by the factory the first time that thread calls
 * get.
 */
package unnamed;

import java.text.DateFormat;
import kotlin.jvm.functions.Function0;

public final class DateFormatThreadLocal extends ThreadLocal {

    public final Function0 factory;

    public DateFormatThreadLocal(Function0 factory) {
        this.factory = factory;
    }

    @Override
    public final Object initialValue() {
        return (DateFormat)this.factory.invoke();
    }
}
