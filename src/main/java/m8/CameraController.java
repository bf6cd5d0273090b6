package m8;

import com.journeyapps.barcodescanner.camera.CameraManager;

/**
 * zxing-android-embedded's camera manager under the name the code calls: setEnabled switches the
 * torch.
 */
public final class CameraController {
    private final CameraManager manager;

    public CameraController(CameraManager manager) {
        this.manager = manager;
    }

    public void setEnabled(boolean enabled) {
        manager.setTorch(enabled);
    }
}
