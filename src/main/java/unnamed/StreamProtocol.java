/*
 * Lists the two stream protocols, WEB and RTSP, with a cached entries list.
 */
package unnamed;

public enum StreamProtocol {
    WEB,
    RTSP;

    StreamProtocol() {
    }

    private static final EnumEntries ENTRIES = new EnumEntriesList(values());
}
