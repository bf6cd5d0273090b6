/*
 * Builds a form-style RequestSpec: it copies the non-null parameters, URL-encodes each key and
 * value with a charset name assembled at runtime, joins the pairs into the body, and targets
 * baseUrl with type 1. AbstractRequest.execute calls this buildRequest and hands the result to
 * HttpRequester.performRequest.
 */
package app.net;

import app.auth.AuthErrorCode;
import app.auth.AuthException;
import app.util.StringUtils;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A request that sends its parameters as a URL-encoded body.
 */
public final class FormRequest extends AbstractRequest {

    public FormRequest(final HttpRequester pExecutor, final String pBaseUrl) {
        super(pExecutor, pBaseUrl);
    }

    @Override
    public final RequestSpec buildRequest(final RequestData pData) {
        // The header map is passed on as the same object, so later changes made by the caller show
        // in the spec.
        final Map<String, String> headers = pData.headers;
        // Pairs come out in HashMap iteration order, not in the caller's order.
        final Map<String, String> params = new HashMap<>();

        // Only entries with a non-null key and value are sent
        for (String key : pData.params.keySet()) {
            if (key != null) {
                final String value = pData.params.get(key);
                if (value != null) {
                    params.put(key, value);
                }
            }
        }

        // This is the charset name for URLEncoder, formed from one seeded slot followed by XOR
        // steps that each read a slot set earlier.
        final char[] encodingChars = new char[5];
        encodingChars[0] = (char) (0xffffa61a ^ 0xffffa64f);
        encodingChars[2] = (char) (encodingChars[0] ^ 0x13);
        encodingChars[1] = (char) (encodingChars[0] ^ 1);
        encodingChars[4] = (char) (encodingChars[2] ^ 0x7e);
        encodingChars[3] = (char) (encodingChars[1] ^ 0x79);
        final String encoding = new String(encodingChars).intern();
        final List<String> paramList = new ArrayList<>();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            try {
                final String encodedKey = URLEncoder.encode(entry.getKey(), encoding);
                final char[] keyValueChars = {(char) (0x564b ^ 0x5676)};
                final String encodedValue = URLEncoder.encode(entry.getValue(), encoding);
                paramList.add(encodedKey + new String(keyValueChars).intern() + encodedValue);
            } catch (final UnsupportedEncodingException e) {
                // An unsupported charset aborts the whole build with an unchecked AuthException
                // carrying UNSUPPORTED_ENCODING_EXCEPTION, and no partial body is returned.
                throw AuthException.create(e, AuthErrorCode.UNSUPPORTED_ENCODING_EXCEPTION, null);
            }
        }

        final String body = StringUtils.join(paramList);
        return new RequestSpec(1, baseUrl, headers, body);
    }
}
