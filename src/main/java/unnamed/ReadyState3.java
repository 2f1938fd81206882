/*
 * Holds the ready state's model file as a value: two instances are equal exactly when their files
 * are equal, and hashCode follows the file so that it agrees with equals.
 */
package unnamed;

import java.io.File;

/** The detection model is installed and verified at {@link #file}. */
public final class ReadyState3 implements ModelState {
    public final File file;

    public ReadyState3(File file) {
        this.file = file;
    }

    @Override
    public boolean equals(Object other) {
        return this == other || other instanceof ReadyState3 && this.file.equals(((ReadyState3) other).file);
    }

    @Override
    public int hashCode() {
        return this.file.hashCode();
    }

    @Override
    public String toString() {
        return "Ready(file=" + this.file + ")";
    }
}
