/*
 * Holds one response's status code, raw text, parsed JSON, detail string and success flag in final
 * fields. The constructor takes them as status, JSON, text, detail, success.
 */
package app.net;

import org.json.JSONObject;

public final class ApiResponse {
    public final int code;
    public final String text;
    public final JSONObject json;
    public final String detail;
    public final boolean success;

    public ApiResponse(final int pStatus, final JSONObject pJson, final String pText,
                       final String pDetail, final boolean pSuccess) {
        code = pStatus;
        json = pJson;
        text = pText;
        success = pSuccess;
        detail = pDetail;
    }
}
