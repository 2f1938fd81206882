package unnamed;

/** The web server's audit logger: one line per security-relevant request outcome. */
public interface g4 {
    void log(String event, String client);
}
