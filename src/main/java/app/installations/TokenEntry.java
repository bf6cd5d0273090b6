/*
 * Holds one token record as seven public final fields set once by the constructor, and exposes
 * them through the getters that TokenState declares. equals compares field by field against any
 * TokenState through its getters, and hashCode mixes the same seven fields in the same order, so
 * the two agree for two TokenEntry objects with equal fields. toBuilder passes the entry to
 * TokenEntryBuilder, and toString joins labels built at runtime with each field value in
 * declaration order.
 */
package app.installations;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import util.IntUtils;

/** Immutable value class. */
public final class TokenEntry extends TokenState {

  /**
   * Any String field may hold null: the constructor accepts it, and the getters, equals, hashCode
   * and toString each handle it without throwing.
   */
  public final String installationId;
  /**
   * Compared through IntUtils.areEqual and hashed through IntUtils.hash, not with == and the raw
   * value.
   */
  public final int responseCode;
  public final String authToken;
  public final String refreshToken;
  public final long expiresInSeconds;
  public final long creationTimeSeconds;
  public final String responseUri;

  /**
   * Stores every argument exactly as given, with no null check or range check, so a caller can
   * build an entry with any combination of empty fields.
   */
  public TokenEntry(
      String installationId,
      int responseCode,
      String authToken,
      String refreshToken,
      long expiresInSeconds,
      long creationTimeSeconds,
      String responseUri) {
    this.installationId = installationId;
    this.responseCode = responseCode;
    this.authToken = authToken;
    this.refreshToken = refreshToken;
    this.expiresInSeconds = expiresInSeconds;
    this.creationTimeSeconds = creationTimeSeconds;
    this.responseUri = responseUri;
  }

  /**
   * Each String getter returns its field as stored, which is why they are marked Nullable.
   */
  @Nullable
  @Override
  public final String getAuthToken() {
    return authToken;
  }

  @Override
  public final long getExpiresInSeconds() {
    return expiresInSeconds;
  }

  @Nullable
  @Override
  public final String getInstallationId() {
    return installationId;
  }

  @Nullable
  @Override
  public final String getResponseUri() {
    return responseUri;
  }

  @Nullable
  @Override
  public final String getRefreshToken() {
    return refreshToken;
  }

  @Override
  public final boolean equals(Object o) {
    // An identity match returns at once, before any field is read.
    if (o == this) {
      return true;
    } else if (o instanceof TokenState) {
      TokenState that = (TokenState) o;
      // Each String field matches when both are null or String.equals holds, and a null never
      // matches a non-null; the two longs use ==, and the && chain stops at the first field that
      // differs.
      return ((this.installationId == null
              ? that.getInstallationId() == null
              : this.installationId.equals(that.getInstallationId())))
          && (IntUtils.areEqual(this.responseCode, that.getResponseCode()))
          && ((this.authToken == null
              ? that.getAuthToken() == null
              : this.authToken.equals(that.getAuthToken())))
          && ((this.refreshToken == null
              ? that.getRefreshToken() == null
              : this.refreshToken.equals(that.getRefreshToken())))
          && ((this.expiresInSeconds == that.getExpiresInSeconds()))
          && ((this.creationTimeSeconds == that.getCreationTimeSeconds()))
          && ((this.responseUri == null
              ? that.getResponseUri() == null
              : this.responseUri.equals(that.getResponseUri())));
    } else {
      // Also reached for null, since instanceof is false for a null reference.
      return false;
    }
  }

  @Override
  @NonNull
  public final int getResponseCode() {
    return responseCode;
  }

  @Override
  public final long getCreationTimeSeconds() {
    return creationTimeSeconds;
  }

  /**
   * All fields are final, so a changed record has to come from the builder; this entry itself is
   * never altered.
   */
  public final TokenEntryBuilder toBuilder() {
    return new TokenEntryBuilder(this);
  }

  @Override
  public final int hashCode() {
    // For each field in turn, the running value is multiplied by 1000003 and then the field's hash
    // is XORed in, so the position of a field matters: swapping the authToken and refreshToken
    // values usually changes the result.
    int h$ = 1;
    h$ *= 1000003;
    // A null field adds 0; with installationId null, the first two steps give 1 * 1000003 =
    // 1000003, and 1000003 XOR 0 stays 1000003.
    h$ ^= (installationId == null) ? 0 : installationId.hashCode();
    h$ *= 1000003;
    h$ ^= IntUtils.hash(responseCode);
    h$ *= 1000003;
    h$ ^= (authToken == null) ? 0 : authToken.hashCode();
    h$ *= 1000003;
    h$ ^= (refreshToken == null) ? 0 : refreshToken.hashCode();
    h$ *= 1000003;
    // Folds the high 32 bits onto the low ones; the compound ^= narrows the long to int, keeping
    // the low 32 bits. For 3600 the high half is 0, so 3600 is mixed in unchanged.
    h$ ^= (expiresInSeconds >>> 32) ^ expiresInSeconds;
    h$ *= 1000003;
    h$ ^= (creationTimeSeconds >>> 32) ^ creationTimeSeconds;
    h$ *= 1000003;
    h$ ^= (responseUri == null) ? 0 : responseUri.hashCode();
    // The multiplications wrap around by Java int rules, so no step can throw.
    return h$;
  }

  @Override
  public final String toString() {
    // Labels are built at runtime from XOR-encoded character arrays.
    char[] cs = new char[50];
    // The array is refilled on every call, starting from one constant pair and then XORing earlier
    // slots, so each line may only read slots assigned above it; moving a line earlier would read
    // the default char 0 and change the label.
    cs[46] = (char) (0x7a29 ^ 0x7a47);
    cs[17] = (char) (cs[46] ^ 0x1a);
    cs[30] = (char) (cs[46] ^ 0xb);
    cs[11] = (char) (cs[17] ^ 7);
    cs[26] = (char) (cs[11] ^ 8);
    cs[9] = (char) (cs[11] ^ 0x3a);
    cs[13] = (char) (cs[9] ^ 0x28);
    cs[41] = (char) (cs[30] ^ 9);
    cs[23] = (char) (cs[46] ^ 0x1a);
    cs[38] = (char) (cs[30] ^ 0x11);
    cs[7] = (char) (cs[38] ^ 0x11);
    cs[32] = (char) (cs[46] ^ 0xf);
    cs[48] = (char) (cs[9] ^ 0x2d);
    cs[14] = (char) (cs[17] ^ 0x18);
    cs[20] = (char) (cs[48] ^ 0xa);
    cs[8] = (char) (cs[48] ^ 0);
    cs[24] = (char) (cs[17] ^ 6);
    cs[6] = (char) (cs[14] ^ 0x18);
    cs[3] = (char) (cs[41] ^ 0x1f);
    cs[44] = (char) (cs[20] ^ 7);
    cs[35] = (char) (cs[20] ^ 0x27);
    cs[22] = (char) (cs[44] ^ 7);
    cs[4] = (char) (cs[20] ^ 7);
    cs[43] = (char) (cs[22] ^ 0x1a);
    cs[27] = (char) (cs[35] ^ 0x2f);
    cs[45] = (char) (cs[3] ^ 0x1c);
    cs[25] = (char) (cs[14] ^ 0x15);
    cs[5] = (char) (cs[27] ^ 0x15);
    cs[12] = (char) (cs[38] ^ 0);
    cs[37] = (char) (cs[25] ^ 0xa);
    cs[2] = (char) (cs[8] ^ 0x16);
    cs[21] = (char) (cs[2] ^ 0x37);
    cs[34] = (char) (cs[41] ^ 9);
    cs[1] = (char) (cs[26] ^ 0x1e);
    cs[39] = (char) (cs[5] ^ 0x12);
    cs[40] = (char) (cs[13] ^ 0xd);
    cs[19] = (char) (cs[3] ^ 0x1c);
    cs[16] = (char) (cs[22] ^ 0xf);
    cs[33] = (char) (cs[2] ^ 1);
    cs[18] = (char) (cs[24] ^ 0x1b);
    cs[15] = (char) (cs[45] ^ 3);
    cs[49] = (char) (cs[20] ^ 0x53);
    cs[31] = (char) (cs[34] ^ 7);
    cs[42] = (char) (cs[24] ^ 0x13);
    cs[10] = (char) (cs[42] ^ 0xf);
    cs[28] = (char) (cs[7] ^ 0xc);
    cs[0] = (char) (cs[34] ^ 0x35);
    cs[47] = (char) (cs[17] ^ 0x3d);
    cs[36] = (char) (cs[48] ^ 0xa);
    cs[29] = (char) (cs[42] ^ 0x13);
    // intern returns the pooled instance for equal text, so repeated calls share one String per
    // label, though the array is still rebuilt each time.
    String s = new String(cs).intern();
    // A null field is written as the text null, as StringBuilder.append does for any null String,
    // so toString never fails on an unset field.
    StringBuilder builder = new StringBuilder(s).append(installationId);
    char[] cs1 = new char[21];
    // The second label follows the same scheme with its own constant pair and chain of XORs.
    cs1[11] = (char) (0xffff983a ^ 0xffff9853);
    cs1[5] = (char) (cs1[11] ^ 0);
    cs1[10] = (char) (cs1[11] ^ 0x1d);
    cs1[14] = (char) (cs1[10] ^ 0x27);
    cs1[1] = (char) (cs1[5] ^ 0x49);
    cs1[17] = (char) (cs1[5] ^ 0x1d);
    cs1[6] = (char) (cs1[14] ^ 0x20);
    cs1[15] = (char) (cs1[10] ^ 0);
    cs1[2] = (char) (cs1[15] ^ 6);
    cs1[7] = (char) (cs1[14] ^ 0x27);
    cs1[12] = (char) (cs1[2] ^ 0x1d);
    cs1[19] = (char) (cs1[6] ^ 0);
    cs1[9] = (char) (cs1[11] ^ 8);
    cs1[20] = (char) (cs1[7] ^ 0x49);
    cs1[18] = (char) (cs1[9] ^ 0x14);
    cs1[4] = (char) (cs1[5] ^ 0xe);
    cs1[0] = (char) (cs1[20] ^ 0x11);
    cs1[3] = (char) (cs1[18] ^ 0x10);
    cs1[13] = (char) (cs1[14] ^ 0x3d);
    cs1[16] = (char) (cs1[3] ^ 4);
    cs1[8] = (char) (cs1[5] ^ 0x1b);
    // responseCode is not appended as a number; it is passed to DensityBucket.nameOf, and whatever
    // that returns is appended.
    StringBuilder builder1 =
        builder.append(new String(cs1).intern()).append(DensityBucket.nameOf(responseCode));
    char[] cs2 = new char[12];
    cs2[5] = (char) (0x77ba ^ 0x77d2);
    cs2[9] = (char) (cs2[5] ^ 0xd);
    cs2[1] = (char) (cs2[5] ^ 0x48);
    cs2[0] = (char) (cs2[1] ^ 0xc);
    cs2[4] = (char) (cs2[9] ^ 0x11);
    cs2[3] = (char) (cs2[9] ^ 0x10);
    cs2[2] = (char) (cs2[1] ^ 0x41);
    cs2[6] = (char) (cs2[5] ^ 0x3c);
    cs2[8] = (char) (cs2[9] ^ 0xe);
    cs2[11] = (char) (cs2[5] ^ 0x55);
    cs2[10] = (char) (cs2[2] ^ 0xf);
    cs2[7] = (char) (cs2[0] ^ 0x43);
    // builder1 through builder6 all name the same StringBuilder, since append returns the builder
    // it was called on; authToken is written in full.
    StringBuilder builder2 = builder1.append(new String(cs2).intern()).append(authToken);
    char[] cs3 = new char[15];
    cs3[1] = (char) (0xffa ^ 0xfda);
    cs3[14] = (char) (cs3[1] ^ 0x1d);
    cs3[13] = (char) (cs3[14] ^ 0x53);
    cs3[7] = (char) (cs3[14] ^ 0x4e);
    cs3[5] = (char) (cs3[14] ^ 0x4f);
    cs3[3] = (char) (cs3[7] ^ 0x16);
    cs3[0] = (char) (cs3[5] ^ 0x5e);
    cs3[9] = (char) (cs3[14] ^ 0x69);
    cs3[10] = (char) (cs3[7] ^ 0x1c);
    cs3[11] = (char) (cs3[1] ^ 0x4b);
    cs3[6] = (char) (cs3[1] ^ 0x45);
    cs3[8] = (char) (cs3[6] ^ 0xd);
    cs3[4] = (char) (cs3[11] ^ 0xd);
    cs3[12] = (char) (cs3[5] ^ 0x17);
    cs3[2] = (char) (cs3[3] ^ 0x17);
    // refreshToken is also written in full after its label.
    StringBuilder builder3 = builder2.append(new String(cs3).intern()).append(refreshToken);
    char[] cs4 = new char[16];
    cs4[13] = (char) (0xffffca99 ^ 0xffffcafa);
    cs4[15] = (char) (cs4[13] ^ 0x5e);
    cs4[5] = (char) (cs4[15] ^ 0x54);
    cs4[4] = (char) (cs4[13] ^ 0x13);
    cs4[7] = (char) (cs4[5] ^ 0xc);
    cs4[10] = (char) (cs4[4] ^ 0x1e);
    cs4[12] = (char) (cs4[5] ^ 0xc);
    cs4[8] = (char) (cs4[10] ^ 0x1d);
    cs4[2] = (char) (cs4[12] ^ 0);
    cs4[11] = (char) (cs4[10] ^ 0x3d);
    cs4[6] = (char) (cs4[4] ^ 2);
    cs4[3] = (char) (cs4[15] ^ 0x45);
    cs4[1] = (char) (cs4[2] ^ 0x45);
    cs4[0] = (char) (cs4[5] ^ 0x45);
    cs4[14] = (char) (cs4[2] ^ 0x16);
    cs4[9] = (char) (cs4[8] ^ 0x3a);
    // append(long) writes the decimal form, so 3600 becomes the four characters 3600.
    StringBuilder builder4 = builder3.append(new String(cs4).intern()).append(expiresInSeconds);
    char[] cs5 = new char[27];
    cs5[17] = (char) (0x7d14 ^ 0x7d7b);
    cs5[10] = (char) (cs5[17] ^ 0xe);
    cs5[11] = (char) (cs5[10] ^ 0x15);
    cs5[18] = (char) (cs5[11] ^ 0x17);
    cs5[8] = (char) (cs5[18] ^ 0x11);
    cs5[24] = (char) (cs5[8] ^ 0x11);
    cs5[21] = (char) (cs5[18] ^ 0xd);
    cs5[4] = (char) (cs5[8] ^ 0x19);
    cs5[6] = (char) (cs5[4] ^ 5);
    cs5[2] = (char) (cs5[18] ^ 0x17);
    cs5[1] = (char) (cs5[21] ^ 0x4e);
    cs5[14] = (char) (cs5[4] ^ 5);
    cs5[20] = (char) (cs5[8] ^ 0x3b);
    cs5[22] = (char) (cs5[2] ^ 0x27);
    cs5[23] = (char) (cs5[20] ^ 0x2c);
    cs5[25] = (char) (cs5[6] ^ 0x1d);
    cs5[13] = (char) (cs5[18] ^ 0xc);
    cs5[3] = (char) (cs5[22] ^ 0x3c);
    cs5[12] = (char) (cs5[23] ^ 0xc);
    cs5[9] = (char) (cs5[3] ^ 0xa);
    cs5[19] = (char) (cs5[25] ^ 0x1b);
    cs5[5] = (char) (cs5[8] ^ 0x17);
    cs5[15] = (char) (cs5[12] ^ 0x2c);
    cs5[26] = (char) (cs5[19] ^ 0x55);
    cs5[16] = (char) (cs5[5] ^ 0x15);
    cs5[0] = (char) (cs5[6] ^ 0x42);
    cs5[7] = (char) (cs5[22] ^ 0x10);
    // creationTimeSeconds goes in the same way, after its own label.
    StringBuilder builder5 =
        builder4.append(new String(cs5).intern()).append(creationTimeSeconds);
    char[] cs6 = new char[11];
    cs6[2] = (char) (0x2460 ^ 0x2406);
    cs6[7] = (char) (cs6[2] ^ 0x14);
    cs6[8] = (char) (cs6[7] ^ 0x1d);
    cs6[4] = (char) (cs6[7] ^ 1);
    cs6[10] = (char) (cs6[2] ^ 0x5b);
    cs6[5] = (char) (cs6[7] ^ 0x37);
    cs6[3] = (char) (cs6[8] ^ 6);
    cs6[1] = (char) (cs6[8] ^ 0x4f);
    cs6[0] = (char) (cs6[7] ^ 0x5e);
    cs6[6] = (char) (cs6[10] ^ 0x4f);
    cs6[9] = (char) (cs6[7] ^ 0);
    StringBuilder builder6 = builder5.append(new String(cs6).intern());
    char[] cs7 = {};
    // responseUri is appended last, and toString copies the accumulated characters into the
    // returned String.
    return builder6.append(responseUri).append(new String(cs7).intern()).toString();
  }
}
