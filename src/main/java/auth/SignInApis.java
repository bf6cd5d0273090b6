package auth;

import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Api;

/** The Google Sign-In API the code's sign-in client connects to: Play services' own. */
public final class SignInApis {
    public static final Api<GoogleSignInOptions> signInApi = Auth.GOOGLE_SIGN_IN_API;

    private SignInApis() {
    }
}
