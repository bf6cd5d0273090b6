package signature;

import com.google.crypto.tink.PublicKeySign;

/**
 * Signs data with a private key; Tink's PublicKeySign.
 */
public interface SignerInterface extends PublicKeySign {
}
