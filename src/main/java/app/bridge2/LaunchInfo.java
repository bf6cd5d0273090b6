/*
 * Mutable record of an int code, four text fields that default to empty, a constant empty key and
 * a PendingIntent.
 */
package app.bridge2;

import android.app.PendingIntent;

public final class LaunchInfo {
    public int code;

    public String message = "";

    public String detail = "";

    public String extra = "";

    public String hint = "";

    public final String key = "";

    public PendingIntent pendingIntent;
}
