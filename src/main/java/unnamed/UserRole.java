/*
 * Two user roles, each carrying a lowercase wire name that both getWireName and getValue return.
 */
package unnamed;

public enum UserRole {
    ADMIN("admin"),
    VIEWER("viewer");


    public static final UserRoleCompanion Companion = new UserRoleCompanion();
    private final String wireName;
    /**
     * Built once from values() when the enum class initialises.
     */
    private static final fb1 entries = new gb1(values());

    public static fb1 getEntries() {
        return entries;
    }

    UserRole(String wireName) {
        this.wireName = wireName;
    }

    public final String getWireName() {
        return wireName;
    }

    /** The same lowercase name, as the web DTOs read it. */
    public final String getValue() {
        return wireName;
    }
}
