/*
 * Holds an RGBA byte buffer with its dimensions. fromArgb builds one from packed ARGB ints.
 */
package unnamed;

/** One camera frame as RGBA bytes (4 per pixel, row by row), for classification. */
public final class FrameSnapshot {
    public final byte[] data;
    public final int width;
    public final int height;

    public FrameSnapshot(byte[] data, int width, int height) {
        this.data = data;
        this.width = width;
        this.height = height;
    }

    /** Converts ARGB pixels (as the camera gives them) to RGBA bytes. */
    public static FrameSnapshot fromArgb(int[] argb, int width, int height) {
        // argb must hold at least width × height ints, or the loop throws
        // ArrayIndexOutOfBoundsException.
        byte[] data = new byte[width * height * 4];
        for (int i = 0; i < width * height; i++) {
            int p = argb[i];
            data[i * 4] = (byte) (p >> 16);
            data[i * 4 + 1] = (byte) (p >> 8);
            data[i * 4 + 2] = (byte) p;
            // Each (byte) cast keeps the low 8 bits, so alpha moves from the top byte to the last
            // slot. 0x80FF0000 becomes FF 00 00 80.
            data[i * 4 + 3] = (byte) (p >>> 24);
        }
        return new FrameSnapshot(data, width, height);
    }
}
