/*
 * A local HttpServer answers every path with the same 3 bytes and records each path asked for, and
 * a DetectionModelStore downloads from it. The download must ask once for /model.tflite. It must
 * end in FailedState with a message naming the size mismatch. It must leave neither the model file
 * nor its .part file in the directory. The server and the URL system property are set up and
 * removed around each test, so the property is not left behind for other tests.
 */
package com.zenrevan.lenscast.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import unnamed.DetectionModelStore;
import unnamed.FailedState;

/** The model download goes to the configured address on 127.0.0.1; a file of the wrong size is discarded. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DetectionModelStoreTest {
    private HttpServer server;
    /**
     * Filled on the server's thread and read only after downloadModel returns.
     */
    private final List<String> paths = new ArrayList<>();

    @Before
    public void startServer() throws Exception {
        // Port 0: the system picks a free port, read back when the URL is built.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            paths.add(exchange.getRequestURI().getPath());
            byte[] body = {1, 2, 3};
            // Status 200 with a correct length, so only the size check can reject the file.
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            // Closing the exchange ends the response.
            exchange.close();
        });
        server.start();
    }

    @After
    public void stopServer() {
        server.stop(0);
        // Cleared so later tests do not point at this stopped server.
        System.clearProperty(DetectionModelStore.MODEL_URL_PROPERTY);
    }

    @Test
    public void wrongSizeDownloadIsDiscarded() throws Exception {
        System.setProperty(DetectionModelStore.MODEL_URL_PROPERTY,
                "http://127.0.0.1:" + server.getAddress().getPort() + "/model.tflite");
        File dir = Files.createTempDirectory("models").toFile();
        DetectionModelStore store = new DetectionModelStore(dir);

        store.downloadModel();

        // Compared as an exact list: a second request would add a path and fail here.
        assertEquals(List.of("/model.tflite"), paths);
        assertTrue(store.state.getValue() instanceof FailedState);
        // The expected size in the message comes from the store; the server sent only 3 bytes.
        assertEquals("downloaded size 3 bytes, expected 4563519", ((FailedState) store.state.getValue()).message);
        // Neither the final name nor the temporary .part name may remain after the failed
        // download.
        assertFalse(new File(dir, "lite-model_efficientdet_lite0_detection_metadata_1.tflite").exists());
        assertFalse(new File(dir, "lite-model_efficientdet_lite0_detection_metadata_1.tflite.part").exists());
    }
}
