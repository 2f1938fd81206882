// Stand-in: CameraX's PreviewView.ScaleType under the camera screen's name for it (CameraX is not
// served); see sj3.
package unnamed;

/** How the preview fills its view. */
public enum qj3 {
    FILL_START,
    FILL_CENTER,
    FILL_END,
    FIT_START,
    FIT_CENTER,
    FIT_END
}
