package unnamed;

/** Companion object of UserRole. */
public final class UserRoleCompanion {
}
