package com.google.android.gms.common.api;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

/**
 * Play services' Api.ApiOptions.HasGoogleSignInAccountOptions under the name the code's options
 * implement: Q0 gives the signed-in account the client connects with.
 */
public interface e_2 extends Api.ApiOptions.HasGoogleSignInAccountOptions {
    GoogleSignInAccount Q0();

    @Override
    default GoogleSignInAccount getGoogleSignInAccount() {
        return Q0();
    }
}
