package unnamed;

/**
 * A navigator (androidx.navigation.Navigator), as the root (AppRoot) types the navigators its
 * controller is remembered with: it gives none.
 */
public interface dz2 {
}
