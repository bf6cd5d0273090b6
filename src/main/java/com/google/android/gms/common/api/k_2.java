package com.google.android.gms.common.api;

/**
 * Play services' Api under the name the code declares its APIs with. The served Api is final, so
 * this builds one from the name, client builder and key, and holds it in api.
 */
public final class k_2<O extends Api.ApiOptions> {
    public final Api<O> api;

    @SuppressWarnings({"unchecked", "rawtypes"})
    public k_2(String name, Api.AbstractClientBuilder<Api.Client, Object> clientBuilder, j_2 clientKey) {
        api = new Api(name, clientBuilder, clientKey.key);
    }
}
