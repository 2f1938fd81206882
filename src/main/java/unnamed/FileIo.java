package unnamed;

import java.io.File;

import kotlin.io.FilesKt;

/** Kotlin's File.readBytes()/File.writeBytes() (kotlin.io). */
public final class FileIo {
    private FileIo() {
    }

    public static byte[] readBytes(File file) {
        return FilesKt.readBytes(file);
    }

    public static void writeBytes(File file, byte[] bytes) {
        FilesKt.writeBytes(file, bytes);
    }
}
