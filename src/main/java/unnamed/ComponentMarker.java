package unnamed;

/** An interface MainApplication implements; nothing calls a member of it. */
public interface ComponentMarker {
}
