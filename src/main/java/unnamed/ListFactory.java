package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

public final class ListFactory implements com.google.common.base.Supplier, Serializable
{
    @Override
    public final Object get() {
        // Each call returns a new list with initial capacity 2.
        return new ArrayList(2);
    }
}
