package unnamed;

/** The application as the holder of the app's services (MainApplication implements it). */
public interface AppContextHolder {
}
