package unnamed;

/** Overwrites the stored webhook headers of pref with the headers sent in the settings DTO. */
public final class HeaderOverwrite {
    public final Preference pref;
    public final String headers;

    public HeaderOverwrite(Preference pref, String headers) {
        this.pref = pref;
        this.headers = headers;
    }
}
