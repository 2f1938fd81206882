/*
 * An immutable download-progress state with value equality, so two states with the same progress
 * compare equal.
 */
package unnamed;

/** The detection model is downloading; {@link #progress} is 0..1, or -1 while the size is unknown. */
public final class DownloadingState implements ModelState {
    public final float progress;

    public DownloadingState(float progress) {
        this.progress = progress;
    }

    @Override
    public boolean equals(Object other) {
        // Float.compare rather than == makes NaN equal to itself and keeps 0.0 and -0.0 apart,
        // which matches Float.hashCode below.
        return this == other || other instanceof DownloadingState && Float.compare(this.progress, ((DownloadingState) other).progress) == 0;
    }

    @Override
    public int hashCode() {
        return Float.hashCode(this.progress);
    }

    @Override
    public String toString() {
        return "Downloading(progress=" + this.progress + ")";
    }
}
