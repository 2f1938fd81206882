/*
 * CancellationException that keeps a Job as its reason. Because the field is transient, reason is
 * not serialized and reads back as null.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class PipelineCancellationException extends CancellationException {
    public final transient kotlinx.coroutines.Job reason;

    public PipelineCancellationException(String str, kotlinx.coroutines.Job reason) {
        super(str);
        this.reason = reason;
    }
}
