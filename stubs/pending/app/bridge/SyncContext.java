/*
 * Temporary compile stand-in for the web chat's host app.bridge.SyncContext, which no file of the
 * tree holds yet (the web chat's core, issue 8). app.bridge.ReportTask (whose other kind reports
 * the unread count the game asks for) shares a class with its analytics flush and names these
 * members. Nothing makes one. Delete this file when the real class comes into the build.
 */
package app.bridge;

public final class SyncContext {
    public final Analytics analytics = null;

    private SyncContext() {}

    public interface Analytics {
        void flush();
    }
}
