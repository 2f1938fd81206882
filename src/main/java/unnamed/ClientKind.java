/*
 * Lists the viewer client kinds together with the path key each one uses.
 */
package unnamed;

import unnamed.automation.EntryList;

/** Kinds of viewer clients whose connect/disconnect events go to clients/<key>/event. */
public enum ClientKind {
    WEB("web"),
    RTSP("rtsp");

    /**
     * Lower-case segment that each kind places in its event path.
     */
    private final String key;

    ClientKind(String key) {
        this.key = key;
    }

    /**
     * Builds an EntryList from values(), which holds WEB then RTSP in declaration order.
     */
    public static EntryList all() {
        return new EntryList(values());
    }

    public final String getKey() {
        return key;
    }
}
