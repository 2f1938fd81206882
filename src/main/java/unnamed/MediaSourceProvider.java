package unnamed;

import android.os.Looper;

/**
 * Interface for a provider that creates periods and sessions for a period id and format, reports a
 * crypto type, and has lifecycle and looper setup.
 */
public interface MediaSourceProvider {
    sj0 DUMMY_PROVIDER = new sj0((byte) 20);

    n51 createPeriod(l51 mediaPeriodId, androidx.media3.common.b format);

    pw0 acquireSession(l51 mediaPeriodId, androidx.media3.common.b format);

    int getCryptoType(androidx.media3.common.b format);

    void prepare();

    void release();

    void setPlaybackLooper(Looper looper, uf3 playerId);
}
