/*
 * Temporary compile stand-in for the barcode camera's holder m8.CameraHolder, which no file of the
 * tree holds yet (the scanner's camera copies). The support core's
 * app.helpshift.launch.ThrottledTask (its unread-count request, which
 * HelpshiftTitan.requestNotificationCount reaches) shares a class with the torch switch and names
 * these members. Nothing makes one. Delete this file when the real class comes into the build.
 */
package m8;

public final class CameraHolder {
    public final CameraController controller = null;

    private CameraHolder() {}
}
