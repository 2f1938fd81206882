/*
 * Collects Moshi adapter factories, each wrapping one class with its adapter, in an ordered list.
 */
package unnamed;

import com.squareup.moshi.JsonAdapter;

import java.util.ArrayList;

public final class JsonAdapterRegistry {
    public final ArrayList adapters;
    public int count;

    public JsonAdapterRegistry() {
        this.adapters = new ArrayList();
    }

    public JsonAdapterRegistry(ArrayList adapters) {
        this.adapters = adapters;
    }

    public void add(Class type, JsonAdapter jsonAdapter) {
        // Reads the built-in list; the value itself is not used.
        ArrayList builtIns = com.squareup.moshi.d.e;
        if(jsonAdapter != null) {
            int count = this.count;
            this.count = count + 1;
            // Inserting at the running count keeps added factories in call order, ahead of any
            // entries already in a list passed to the constructor. A null adapter goes to
            // CoroutineErrors.fail instead.
            this.adapters.add(count, new SingleTypeAdapterFactory(type, jsonAdapter));
            return;
        }

        CoroutineErrors.fail("jsonAdapter == null");
    }
}
