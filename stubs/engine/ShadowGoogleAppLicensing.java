/*
 * Stands for the engine's side of the licence check (GoogleAppLicensing's native): reports what
 * the shell hands on (see Engine). The engine's verdict is not made here.
 */
package engine;

import com.sellerex.titan.GoogleAppLicensing;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(GoogleAppLicensing.class)
public class ShadowGoogleAppLicensing {
    @Implementation
    protected static void licenseSignatureReceived(String data, String signature) {
        Engine.record("GoogleAppLicensing.licenseSignatureReceived", data, signature);
    }
}
