/*
 * Contract between a photo capture and its storage: it gives out an OutputFileOptions, takes in an
 * OutputFileResults and returns a SaveResult.
 */
package unnamed;

/**
 * Where a photo capture writes its JPEG: the capture fills the sink's file, then commit stores it
 * (MediaStoreImageWriter: encrypted into MediaStore); cleanup drops what commit did not keep.
 */
public interface ImageWriter2 {
    OutputFileOptions getSink();

    SaveResult commit(OutputFileResults request);

    void cleanup();
}
