package app.util;

import android.net.Uri;

import java.io.Closeable;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Text, JSON and collection checks shared by the support core. None of them throws: a null
 * argument counts as empty, and text that is not JSON gives an empty result.
 */
public final class StringUtils {

    public static boolean isEmpty(String text) {
        return text == null || text.length() == 0;
    }

    public static boolean isNotEmpty(String text) {
        return !isEmpty(text);
    }

    /**
     * Blank means null, empty or only whitespace.
     */
    public static boolean isBlank(String text) {
        return text == null || text.trim().length() == 0;
    }

    public static boolean isNotBlank(String text) {
        return !isBlank(text);
    }

    public static boolean isEmptyMap(Map map) {
        return map == null || map.isEmpty();
    }

    public static boolean isEmptyArray(JSONArray array) {
        return array == null || array.length() == 0;
    }

    /**
     * True for text that parses as a JSON object or a JSON array.
     */
    public static boolean isJson(String text) {
        if (isBlank(text)) {
            return false;
        }
        try {
            new JSONObject(text);
            return true;
        } catch (Exception notObject) {
            try {
                new JSONArray(text);
                return true;
            } catch (Exception notArray) {
                return false;
            }
        }
    }

    /**
     * The top-level entries of a JSON object as a map; nested objects and arrays stay JSON values.
     * Empty or unparsable text gives an empty map.
     */
    public static HashMap jsonToMap(String json) {
        HashMap map = new HashMap<>();
        if (isEmpty(json)) {
            return map;
        }
        try {
            JSONObject object = new JSONObject(json);
            Iterator<String> keys = object.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                map.put(key, object.get(key));
            }
        } catch (Exception e) {
            map.clear();
        }
        return map;
    }

    /**
     * Joins key=value pairs into one form or query string.
     */
    public static String join(List<String> pairs) {
        StringBuilder builder = new StringBuilder();
        for (String pair : pairs) {
            if (builder.length() > 0) {
                builder.append('&');
            }
            builder.append(pair);
        }
        return builder.toString();
    }

    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (Exception ignored) {
            // nothing left to release
        }
    }

    /**
     * Log form of a value: the text in quotes with its length, or null.
     */
    public static String describe(String text) {
        return text == null ? "null" : '"' + text + "\" (" + text.length() + ')';
    }

    /**
     * A link that names a scheme (a web page, a phone number, a store page ...) is handed to the
     * system; an empty one opens in a new in-app window.
     */
    public static boolean shouldOpenExternally(String url) {
        if (isBlank(url)) {
            return false;
        }
        return isNotEmpty(Uri.parse(url.trim()).getScheme());
    }
}
