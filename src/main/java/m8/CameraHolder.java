package m8;

/**
 * The barcode camera's holder under the name the code calls: it holds the camera's controller.
 */
public final class CameraHolder {
    public final CameraController controller;

    public CameraHolder(CameraController controller) {
        this.controller = controller;
    }
}
