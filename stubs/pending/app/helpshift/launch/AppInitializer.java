/*
 * Temporary compile stand-in for the support SDK's app.helpshift.launch.AppInitializer
 * (src/main/java/app/helpshift/launch/AppInitializer.java), not built yet (issue 9).
 * app.executor.LicenseCheckTask, which hands the licence service's signed answer to the engine,
 * names it in its other constructor. No member: nothing in the built program makes one. Delete this
 * file when the real class comes into the build (the duplicate class then stops the build).
 */
package app.helpshift.launch;

public final class AppInitializer {
    private AppInitializer() {}
}
