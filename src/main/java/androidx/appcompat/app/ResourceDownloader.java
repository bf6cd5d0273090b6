package androidx.appcompat.app;

import app.net.ApiResponse;
import app.net.Logger;
import app.util.StringUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * The support core's resource downloader: fetches a URL into a file for RemoteCache and the
 * help-centre resource cache. Its ApiResponse carries the HTTP status as code, the response
 * headers as json, the entity tag as text and the content type as detail; success covers a 2xx
 * answer and 304 (the cached copy is still good, the file is left untouched).
 */
public final class ResourceDownloader {
    public final Logger logger;

    public ResourceDownloader(Logger logger) {
        this.logger = logger;
    }

    /**
     * GETs url with the given request headers and, on a 2xx answer, writes the body to file. An
     * If-None-Match header sent with the request is the entity tag kept when the server answers
     * 304 without one. Failures give an unsuccessful response with code 0.
     */
    public final ApiResponse d(String url, Map headers, File file) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(15000);
            String sentTag = null;
            for (Object entry : headers.entrySet()) {
                Map.Entry header = (Map.Entry) entry;
                connection.setRequestProperty((String) header.getKey(), (String) header.getValue());
                if ("If-None-Match".equalsIgnoreCase((String) header.getKey())) {
                    sentTag = (String) header.getValue();
                }
            }
            int code = connection.getResponseCode();
            JSONObject responseHeaders = new JSONObject();
            for (Map.Entry<String, List<String>> header : connection.getHeaderFields().entrySet()) {
                if (header.getKey() != null && !header.getValue().isEmpty()) {
                    responseHeaders.put(header.getKey(), header.getValue().get(0));
                }
            }
            String tag = connection.getHeaderField("ETag");
            if (StringUtils.isEmpty(tag)) {
                tag = sentTag;
            }
            String mimeType = connection.getContentType();
            boolean success = code >= 200 && code < 300;
            if (success) {
                try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    for (int read; (read = in.read(buffer)) != -1; ) {
                        out.write(buffer, 0, read);
                    }
                }
            }
            logger.a("GET " + url + " -> " + code, null);
            return new ApiResponse(code, responseHeaders, tag, mimeType == null ? "" : mimeType, success || code == 304);
        } catch (Exception e) {
            logger.a("GET " + url + " failed", e);
            return new ApiResponse(0, new JSONObject(), null, "", false);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
