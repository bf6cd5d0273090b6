/*
 * Builds one integrity-token request function over the Play Integrity library and exposes it
 * through a Provider.
 */
package app.integrity;

import android.content.Context;

import com.google.android.play.core.integrity.IntegrityManager;
import com.google.android.play.core.integrity.IntegrityManagerFactory;
import com.google.android.play.core.integrity.IntegrityTokenRequest;

import javax.inject.Provider;

/**
 * The integrity component: provides the request that fetches a token, handing on to the Play
 * Integrity library's IntegrityManager.
 */
public final class BillingClientHolder {
    public final Provider<TaskSupplier> provider;

    public BillingClientHolder(Context context) {
        final IntegrityManager manager = IntegrityManagerFactory.create(context);
        final TaskSupplier supplier = key -> {
            // The key's name becomes the nonce; a cloud project number is set only when the key's
            // version is non-null.
            IntegrityTokenRequest.Builder request = IntegrityTokenRequest.builder().setNonce(key.getName());
            if (key.getVersion() != null) {
                request.setCloudProjectNumber(key.getVersion());
            }
            // On success the token is wrapped in a NameKey; if the request failed, getResult
            // throws and the returned task fails.
            return manager.requestIntegrityToken(request.build())
                    .continueWith(task -> new NameKey(task.getResult().token()));
        };
        // Each get() returns this same supplier, so all callers share one manager.
        provider = () -> supplier;
    }
}
