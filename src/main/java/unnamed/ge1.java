package unnamed;

/** Where the camera screen caches its switch-camera icon (v). */
public final class ge1 {
    public static xy1 v;

    private ge1() {
    }
}
