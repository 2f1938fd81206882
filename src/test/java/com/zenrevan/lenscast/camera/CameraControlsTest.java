/*
 * Checks in the started app that the torch controller drives the test camera's torch flag on the
 * back lens and refuses on the front lens. After FRONT is selected and the camera reopened,
 * enable(true) returns false and torchOn stays false. The test then selects BACK again and
 * releases the camera, so later tests open the default lens.
 */
package com.zenrevan.lenscast.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.zenrevan.lenscast.MainApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.TestPatternCamera;
import unnamed.CameraProvider;
import unnamed.TorchController;

/** In the running app the torch lights the open camera's flash, and after a switch to the front lens (no flash unit) it is refused. */
@RunWith(RobolectricTestRunner.class)
public class CameraControlsTest {
    @Test
    public void torchFollowsTheSelectedLens() throws Exception {
        MainApplication app = CameraApp.start();
        TorchController torch = app.getCaptureController();
        CameraProvider cameras = app.cameraProvider();

        // A true result must be matched by the test camera's own flag, checked next.
        assertTrue(torch.enable(true));
        assertTrue(TestPatternCamera.current().torchOn);
        assertTrue(torch.enable(false));
        assertFalse(TestPatternCamera.current().torchOn);

        // The choice takes effect through openCamera, which must succeed before the lens is
        // checked.
        cameras.lensStore.select(TestPatternCamera.FRONT);
        assertTrue(cameras.openCamera());
        assertEquals(TestPatternCamera.FRONT, TestPatternCamera.current().lens);
        assertFalse(torch.enable(true));
        assertFalse(torch.torchOn.getValue());
        cameras.lensStore.select(TestPatternCamera.BACK);
        cameras.releaseResources();
    }
}
