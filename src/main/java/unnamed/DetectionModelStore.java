/*
 * Keeps one detection model file in modelDir and reports its progress through the state object,
 * which the constructor also exposes as a flow. State moves from idle to downloading, then to
 * ready or failed. downloadModel reuses an installed file that passes the size and SHA-256 checks,
 * or streams a fresh copy into a .part file, verifies it and renames it into place. The shared
 * lock orders checking the installed file against replacing it. A file that fails a re-check is
 * deleted, unless integrityVerified is already set.
 */
package unnamed;

import android.util.Log;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.security.NoSuchAlgorithmException;
import java.util.concurrent.atomic.AtomicBoolean;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

/**
 * Downloads the EfficientDet-Lite0 object-detection model into {@link #modelDir},
 * checks its size and SHA-256 before installing it, and publishes the install state.
 * A model that fails the check is deleted.
 */
public final class DetectionModelStore {
   public final File modelDir;
   public final String expectedSha256;
   /**
    * Exact byte count a model must have. Size is checked before hashing, so a file of another
    * length is rejected without reading it.
    */
   public final int expectedSize;
   public final ComposeFunction1 connectionFactory;
   public final ScopeHandle scope;
   public final pc6 state;
   public final y45 stateFlow;
   /**
    * Set once, by the compareAndSet in ensureModelChecked. While it is true, quarantineModel
    * neither deletes files nor changes state.
    */
   public final AtomicBoolean integrityVerified;
   /**
    * Serialises the check of the installed file in findInstalledModel with the delete and rename
    * in installDownloadedModel.
    */
   public final Object lock;

   /**
    * System property that points the model download at another address (runs and tests point it
    * at 127.0.0.1); unset, the model comes from its published address.
    */
   public static final String MODEL_URL_PROPERTY = "lenscast.detection_model_url";

   public static String modelUrl() {
      return System.getProperty(MODEL_URL_PROPERTY, "https://storage.googleapis.com/download.tensorflow.org/models/tflite/task_library/object_detection/android/lite-model_efficientdet_lite0_detection_metadata_1.tflite");
   }

   public DetectionModelStore(File modelDir) {
      ComposeFunction1 connectionFactory = HttpConnector.INSTANCE;
      this.modelDir = modelDir;
      this.expectedSha256 = "2e04c53bfeac0ac2a30c057c7e2a777594ce39baaac35a92f74fb1e8c4fc4e0b";
      this.expectedSize = 4563519;
      this.connectionFactory = connectionFactory;
      // A supervisor job means a failing child coroutine does not cancel its siblings. Children
      // start on the main dispatcher unless they switch.
      this.scope = ScopeKt.createScope(FlowUtils.plus(SupervisorKt.SupervisorJob(null), Dispatchers.getMain()));
      this.state = new pc6(IdleState.INSTANCE);
      this.stateFlow = y45.of(FlowUtils.asStateFlow(this.state));
      this.integrityVerified = new AtomicBoolean(false);
      this.lock = new Object();
      // Launched from the constructor, after the state object already holds the idle state.
      CoroutineBuilders.launch$default(this.scope, null, null, new DetectionModelDownloader(this, null, (byte)0), 3);
   }

   /**
    * Blocking network and file work that returns nothing: every outcome goes to the state object.
    * I/O failures delete the partial file and are rethrown.
    */
   public final void downloadModel() throws IOException, NoSuchAlgorithmException {
      File installed = this.findInstalledModel();
      pc6 state = this.state;
      if (installed != null) {
         ReadyState3 ready = new ReadyState3(installed);
         // A verified model is already on disk, so no request is made.
         state.m(null, ready);
      } else {
         File modelDir = this.modelDir;
         modelDir.mkdirs();
         StringBuilder partName = new StringBuilder();
         partName.append("lite-model_efficientdet_lite0_detection_metadata_1");
         partName.append(".tflite");
         partName.append(".part");
         File partFile = new File(modelDir, partName.toString());
         // Removes any partial file left by an earlier run before a new download starts.
         partFile.delete();
         // -1 marks progress as unknown until bytes arrive against a known length.
         DownloadingState downloading = new DownloadingState(-1.0F);
         state.m(null, downloading);
         HttpURLConnection connection = (HttpURLConnection)this.connectionFactory.invoke(modelUrl());

         try {
            InputStream inputStream = connection.getInputStream();
            BufferedInputStream input;
            if (inputStream instanceof BufferedInputStream) {
               input = (BufferedInputStream)inputStream;
            } else {
               input = new BufferedInputStream(inputStream, 8192);
            }

            try {
               BufferedOutputStream output = new BufferedOutputStream(new FileOutputStream(partFile), 8192);

               try {
                  // getContentLength gives -1 when the server sends no length; the loop then
                  // reports no progress.
                  long contentLength = (long)connection.getContentLength();
                  byte[] buffer = new byte[8192];
                  long downloaded = 0L;

                  while (true) {
                     int read = input.read(buffer);
                     if (read == -1) {
                        break;
                     }

                     output.write(buffer, 0, read);
                     downloaded += (long)read;
                     if (contentLength > 0L) {
                        // Progress is bytes so far over contentLength. For example, 1,000,000 of
                        // 4,563,519 bytes gives about 0.219, passed together with bounds 0 and 1.
                        state.m(null, new DownloadingState(vu3.h((float)downloaded / (float)contentLength, 0.0F, 1.0F)));
                     }
                  }
               } catch (Throwable failure) {
                  // Closes the output while keeping this failure as the one thrown. The outer
                  // handler then closes the input the same way.
                  CloseUtils.closeSuppressed(output, failure);
                  throw failure;
               }

               output.close();
            } catch (Throwable failure) {
               CloseUtils.closeSuppressed(input, failure);
               throw failure;
            }

            input.close();
            // Runs only after both streams are closed, so every buffered byte is on disk before
            // size and hash are checked.
            ModelState result = this.installDownloadedModel(partFile);
            if (result instanceof ReadyState3) {
               StringBuilder message = new StringBuilder();
               message.append("Detection model installed (");
               message.append(((ReadyState3)result).file.length());
               message.append(" bytes)");
               Log.i("DetectionModelStore", message.toString());
               state.m(null, result);
            } else if (result instanceof FailedState) {
               state.m(null, result);
            } else {
               // Any other state type from the installer is reported as a failure instead of being
               // passed on.
               state.m(null, new FailedState("unexpected install state"));
            }
         } catch (Exception failure) {
            // Any exception from network or disk deletes the partial file and propagates. The
            // state stays at its last downloading value.
            partFile.delete();
            throw failure;
         } finally {
            // Disconnects on success and on failure alike.
            connection.disconnect();
         }
      }
   }

   /**
    * Deletes a bad installed file. If ready had been reported, it replaces that with a failure so
    * callers stop using the deleted file. Does nothing at all once integrityVerified is true.
    */
   public final void quarantineModel(File file, String reason) {
      if (!this.integrityVerified.get()) {
         StringBuilder message = new StringBuilder();
         message.append("Installed detection model ");
         message.append(reason);
         message.append("; quarantining");
         Log.w("DetectionModelStore", message.toString());
         file.delete();
         pc6 state = this.state;
         // Idle, downloading and failed states are left unchanged.
         if (state.getValue() instanceof ReadyState3) {
            state.m(null, new FailedState("installed model failed verification; download again"));
         }
      }

   }

   /**
    * Launches the second background job at most once per store. It is skipped while a model is
    * ready or downloading, and compareAndSet lets only the first eligible caller through, even
    * when calls run concurrently.
    */
   public final void ensureModelChecked() {
      pc6 state = this.state;
      if (!(state.getValue() instanceof ReadyState3) && !(state.getValue() instanceof DownloadingState) && this.integrityVerified.compareAndSet(false, true)) {
         DetectionModelDownloader downloader = new DetectionModelDownloader(this, null, (byte)1);
         CoroutineBuilders.launch$default(this.scope, null, null, downloader, 3);
      }

   }

   /**
    * Returns the model only if it is a regular file with the right size and hash. A wrong file
    * goes to quarantineModel and null is returned. A missing file just returns null.
    */
   public final File findInstalledModel() {
      try {
         StringBuilder modelName = new StringBuilder();
         modelName.append("lite-model_efficientdet_lite0_detection_metadata_1");
         modelName.append(".tflite");
         File model = new File(this.modelDir, modelName.toString());
         if (!model.isFile()) {
            return null;
         }

         synchronized (this.lock) {
            // The cheap length check comes first; hashing reads the whole file.
            if (model.length() == (long)this.expectedSize) {
               StringBuilder expected = new StringBuilder();
               expected.append("sha256:");
               expected.append(this.expectedSha256);
               // The comparison string is "sha256:" followed by the expected hex digest, and only
               // HashMatch.MATCH accepts the file.
               if (e24.x(e24.t(new FileInputStream(model)), expected.toString()).equals(HashMatch.MATCH)) {
                  return model;
               }

               this.quarantineModel(model, "failed the integrity re-check");
               return null;
            }

            StringBuilder reason = new StringBuilder();
            reason.append("wrong size (");
            reason.append(model.length());
            reason.append(" bytes)");
            this.quarantineModel(model, reason.toString());
         }

         return null;
      } catch (Throwable thrown) {
         // Checked exceptions from reading the file leave unchanged and undeclared.
         throw sneakyThrow(thrown);
      }
   }

   /**
    * Verifies a downloaded .part file and moves it over the installed name. Every failing path
    * deletes the download and returns a FailedState with a message instead of throwing.
    */
   public final ModelState installDownloadedModel(File downloaded) throws IOException, NoSuchAlgorithmException {
      if (downloaded.isFile() && downloaded.length() == (long)this.expectedSize) {
         StringBuilder expected = new StringBuilder();
         expected.append("sha256:");
         expected.append(this.expectedSha256);
         if (!e24.x(e24.t(new FileInputStream(downloaded)), expected.toString()).equals(HashMatch.MATCH)) {
            downloaded.delete();
            return new FailedState("SHA-256 mismatch; download discarded");
         } else {
            synchronized (this.lock) {
               File target = new File(this.modelDir, "lite-model_efficientdet_lite0_detection_metadata_1.tflite");
               // An old model that cannot be deleted blocks the rename. The new file is dropped
               // and the old one stays in place.
               if (target.exists() && !target.delete()) {
                  downloaded.delete();
                  return new FailedState("could not replace the installed model");
               }

               // renameTo reports failure by returning false, not by throwing. The .part file sits
               // in modelDir, so the move stays within one directory.
               if (!downloaded.renameTo(target)) {
                  downloaded.delete();
                  return new FailedState("could not move model into place");
               }

               return new ReadyState3(target);
            }
         }
      } else {
         // Length is read before the delete. A missing file reports 0, giving "downloaded size 0
         // bytes, expected 4563519".
         long length = downloaded.length();
         downloaded.delete();
         int expectedSize = this.expectedSize;
         StringBuilder message = new StringBuilder();
         message.append("downloaded size ");
         message.append(length);
         message.append(" bytes, expected ");
         message.append(expectedSize);
         return new FailedState(message.toString());
      }
   }

   // Rethrows a checked exception without declaring it.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The cast to T is erased, so the throwable is thrown as is. The return type only lets
      // callers write throw sneakyThrow(...).
      throw (T)thrown;
   }
}
