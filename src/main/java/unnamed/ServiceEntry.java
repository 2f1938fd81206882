/*
 * Pairs a name with its HeaderSet; the constructor takes the headers first.
 */
package unnamed;

public final class ServiceEntry {
    public final String key;

    public final HeaderSet value;

    public ServiceEntry(HeaderSet headers, String name) {
        this.key = name;
        this.value = headers;
    }
}
