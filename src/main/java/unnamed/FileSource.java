/*
 * Source backed by a File that behaves as a value: equality and hash code delegate to the File, so
 * two instances wrapping equal pathnames compare equal.
 */
package unnamed;

import java.io.File;

public final class FileSource implements Source {
    public final File file;

    public FileSource(File file) {
        this.file = file;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FileSource)) {
            return false;
        }
        return this.file.equals(((FileSource) other).file);
    }

    public final int hashCode() {
        return this.file.hashCode();
    }

    public final String toString() {
        return "FileSource(file=" + this.file + ")";
    }
}
