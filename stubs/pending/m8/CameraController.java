/*
 * Temporary compile stand-in for the barcode camera's controller m8.CameraController, which no file
 * of the tree holds yet (see CameraHolder beside it). Nothing makes one. Delete this file when the
 * real class comes into the build.
 */
package m8;

public final class CameraController {
    private CameraController() {}

    public void setEnabled(boolean enabled) {
        throw new UnsupportedOperationException("the barcode camera is not built yet");
    }
}
