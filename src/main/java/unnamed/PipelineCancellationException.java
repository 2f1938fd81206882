package unnamed;

import java.util.concurrent.CancellationException;

public final class PipelineCancellationException extends CancellationException {
    /**
     * Transient, so after deserialization reason is null.
     */
    public final transient xz6 reason;

    public PipelineCancellationException(String str, xz6 reason) {
        super(str);
        this.reason = reason;
    }
}
