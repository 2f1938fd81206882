package unnamed;

/**
 * CameraX's ImageCapture.OutputFileResults: the capture's report that the sink's file is written,
 * handed to ImageWriter2.commit (which reads nothing of it).
 */
public final class OutputFileResults {
}
