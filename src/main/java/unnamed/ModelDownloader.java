/*
 * Holds the directory passed to its constructor in a final field; it stores nothing else and does
 * nothing with it.
 */
package unnamed;

import java.io.File;

/**
 * The second model holder under the app's models directory (ServiceFactory case 4, beside
 * DetectionModelStore's object-detection model); DetectionCoordinator2 receives it. No caller in
 * the tree reads more than the directory it is given.
 */
public final class ModelDownloader {
    public final File modelDir;

    public ModelDownloader(File modelDir) {
        this.modelDir = modelDir;
    }
}
