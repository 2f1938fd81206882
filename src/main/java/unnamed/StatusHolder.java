package unnamed;

/** The last status message of the streaming outputs (empty while nothing went wrong). */
public final class StatusHolder {
    public volatile String message = "";
    public volatile long updatedAt;

    public final void set(String message) {
        this.message = message;
        this.updatedAt = System.currentTimeMillis();
    }
}
