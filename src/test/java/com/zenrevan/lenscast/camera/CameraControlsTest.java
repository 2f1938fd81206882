package com.zenrevan.lenscast.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.provider.MediaStore;

import com.zenrevan.lenscast.MainActivity;
import com.zenrevan.lenscast.MainApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.AndroidKeyStoreProvider;
import standin.TestPatternCamera;
import unnamed.CameraProvider;
import unnamed.DetectionModelStore;
import unnamed.TorchController;

/** In the running app the torch lights the open camera's flash, and after a switch to the front lens (no flash unit) it is refused. */
@RunWith(RobolectricTestRunner.class)
public class CameraControlsTest {
    @Test
    public void torchFollowsTheSelectedLens() throws Exception {
        AndroidKeyStoreProvider.install();
        Robolectric.setupContentProvider(EncryptedGalleryTest.FileMediaProvider.class, MediaStore.AUTHORITY);
        System.setProperty(DetectionModelStore.MODEL_URL_PROPERTY, "http://127.0.0.1:9/model.tflite");
        MainApplication app = (MainApplication) RuntimeEnvironment.getApplication();
        Robolectric.buildActivity(MainActivity.class).setup();
        TorchController torch = app.getCaptureController();
        CameraProvider cameras = app.cameraProvider();

        assertTrue(torch.enable(true));
        assertTrue(TestPatternCamera.current().torchOn);
        assertTrue(torch.enable(false));
        assertFalse(TestPatternCamera.current().torchOn);

        cameras.lensStore.select(TestPatternCamera.FRONT);
        assertTrue(cameras.openCamera());
        assertEquals(TestPatternCamera.FRONT, TestPatternCamera.current().lens);
        assertFalse(torch.enable(true));
        assertFalse(torch.torchOn.getValue());
        cameras.lensStore.select(TestPatternCamera.BACK);
        cameras.releaseResources();
    }
}
