/*
 * Listens for an ImageWriter releasing an image. Each release is turned into a SourceTask of kind
 * 22 that carries the writer pool and the writer. The task is handed to the given executor instead
 * of being run inside the callback.
 */
package unnamed;

import android.media.ImageWriter;

public final class ImageReleaseListener implements ImageWriter.OnImageReleasedListener {

    public final TaskExecutor executor;
    public final WriterPool owner;

    public ImageReleaseListener(TaskExecutor taskExecutor, WriterPool writerPool) {
        this.executor = taskExecutor;
        this.owner = writerPool;
    }

    @Override // android.media.ImageWriter.OnImageReleasedListener
    public final void onImageReleased(ImageWriter imageWriter) {
        SourceTask sourceTask = new SourceTask(this.owner, imageWriter, (byte) 22);
        this.executor.execute(sourceTask);
    }
}
