/*
 * Reads body bytes through the base source and, the first time it returns −1, reports completion
 * with empty trailers; later reads return −1 without touching the stream. Closing before that
 * point reports completion with truncated trailers.
 */
package unnamed;

/**
 * Source that reads until the underlying stream is exhausted and reports
 * completion once the end has been reached.
 */
public final class EofDetectingSource extends ResponseBodySource {

	public boolean eofReached;

	public EofDetectingSource(ResponseCodec codec, RequestUrl url) {
		super(codec, url);
	}

	@Override
	public final long read(DataBuffer sink, long byteCount) {
		sink.getClass();
		// Checks run in order: negative count, then closed, then end already reached.
		if (byteCount < 0) {
			CoroutineErrors.requireFailed(ConfigUtils.concat(byteCount, "byteCount < 0: "));
			return 0L;
		}
		if (this.closed) {
			CoroutineErrors.checkFailed("closed");
			return 0L;
		}
		if (this.eofReached) {
			return -1;
		}
		long bytesRead = super.read(sink, byteCount);
		if (bytesRead == -1) {
			this.eofReached = true;
			bodyComplete(Headers.EMPTY);
			return -1;
		}
		return bytesRead;
	}

	@Override
	public final void close() {
		if (this.closed) {
			return;
		}
		if (!this.eofReached) {
			bodyComplete(ResponseCodec.TRUNCATED_TRAILERS);
		}
		this.closed = true;
	}
}
