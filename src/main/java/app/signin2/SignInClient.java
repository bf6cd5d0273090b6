/*
 * Client contract that adds callbacks for a zae sign-in response and for the end of sign-in.
 */
package app.signin2;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.signin.internal.zae;

public interface SignInClient extends Api.Client {
    void onSignInResponse(final zae response);
    void onSignInFinished();
}
