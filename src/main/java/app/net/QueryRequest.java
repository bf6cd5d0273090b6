/*
 * Builds a RequestSpec of type 2 whose parameters travel in the URL: baseUrl, then a one-char
 * separator, then the pairs joined by StringUtils.join. The spec carries the caller's headers and
 * an empty body.
 */
package app.net;

import app.auth.AuthErrorCode;
import app.auth.AuthException;
import app.util.StringUtils;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * A request that sends parameters within the URL.
 */
public final class QueryRequest extends AbstractRequest {

    public QueryRequest(final HttpRequester pExecutor, final String pBaseUrl) {
        super(pExecutor, pBaseUrl);
    }

    @Override
    public final RequestSpec buildRequest(final RequestData pData) {
        final StringBuilder queryBuilder = new StringBuilder();
        final char[] queryStartChars = {(char) (0x4a26 ^ 0x4a19)};
        // The separator is appended even when there are no parameters, so the URL then ends with
        // it.
        queryBuilder.append(baseUrl).append(new String(queryStartChars).intern());

        final Map<String, String> params = pData.params;
        final List<String> paramList = new ArrayList<>();
        // Unlike FormRequest, entries are not filtered for null, and only the value is
        // URL-encoded; the key is appended as given.
        for (final Map.Entry<String, String> entry : params.entrySet()) {
            final String key = entry.getKey();
            final char[] keyValueChars = {(char) (0x7e54 ^ 0x7e69)};
            final String value = entry.getValue();
            try {
                // The charset name is rebuilt on each pass through the same kind of XOR chain.
                final char[] charsetChars = new char[5];
                charsetChars[4] = (char) (0xffff882c ^ 0xffff8814);
                charsetChars[3] = (char) (charsetChars[4] ^ 0x15);
                charsetChars[2] = (char) (charsetChars[4] ^ 0x7e);
                charsetChars[1] = (char) (charsetChars[3] ^ 0x79);
                charsetChars[0] = (char) (charsetChars[3] ^ 0x78);
                final String encoded = URLEncoder.encode(value, new String(charsetChars).intern());
                paramList.add(key + new String(keyValueChars).intern() + encoded);
            } catch (final UnsupportedEncodingException e) {
                // An encoding failure ends the build with an unchecked AuthException, and no URL
                // is returned.
                throw AuthException.create(e, AuthErrorCode.UNSUPPORTED_ENCODING_EXCEPTION, null);
            }
        }
        queryBuilder.append(StringUtils.join(paramList));

        return new RequestSpec(2, queryBuilder.toString(), pData.headers, "");
    }
}
