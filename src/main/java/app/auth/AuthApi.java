/*
 * Exposes one static Api descriptor, built once when the class initializes, from a fixed interned
 * name, an AuthClientFactory that creates clients and a new ClientKey. The name comes from
 * decodeChars, which derives 15 characters from a single seed.
 */
package app.auth;

import androidx.annotation.NonNull;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.internal.auth.zzal;

public final class AuthApi {
   @NonNull
   public static final Api<Api.ApiOptions.NotRequiredOptions> api;
   static {
      // Created once per class load, so every user of api shares this key.
      Api.ClientKey<Api.Client> clientKey = new Api.ClientKey<>();
      AuthClientFactory factory = new AuthClientFactory();
      api = new Api(new String(decodeChars(2036464069 - 1472466877 - 67)).intern(), factory, clientKey);
      // Only the constructor runs here; the instance is not kept.
      new zzal();
   }

   // Decodes an encoded character sequence from the given seed.
   private static char[] decodeChars(int seed) {
      // Only chars[10] reads the seed, and every other slot is XORed from a slot already filled,
      // so the assignment order matters. The char cast keeps the low 16 bits of the long result.
      char[] chars = new char[15];
      chars[10] = (char)(seed ^ 4294961585L);
      chars[14] = (char)(chars[10] ^ 61);
      chars[2] = (char)(chars[10] ^ 6);
      chars[1] = (char)(chars[10] ^ 27);
      chars[4] = (char)(chars[2] ^ 51);
      chars[6] = (char)(chars[4] ^ 34);
      chars[0] = (char)(chars[6] ^ 52);
      chars[3] = (char)(chars[4] ^ 42);
      chars[9] = (char)(chars[2] ^ 28);
      chars[8] = (char)(chars[0] ^ 34);
      chars[5] = (char)(chars[2] ^ 17);
      chars[13] = (char)(chars[2] ^ 34);
      chars[7] = (char)(chars[13] ^ 63);
      chars[12] = (char)(chars[14] ^ 8);
      chars[11] = (char)(chars[6] ^ 77);
      return chars;
   }
}
