/*
 * Each constant carries a fixed lower-case key, read through getKey. all() wraps a fresh values()
 * array in a new EntryList on every call.
 */
package unnamed;

import unnamed.automation.EntryList;

/** The app's two streaming servers, whose on/off state is published retained over MQTT. */
public enum StreamKind {
    WEB("web"),
    RTSP("rtsp");

    private final String key;

    StreamKind(String key) {
        this.key = key;
    }

    public static EntryList all() {
        return new EntryList(values());
    }

    public final String getKey() {
        return key;
    }
}
