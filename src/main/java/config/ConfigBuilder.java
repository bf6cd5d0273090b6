/*
 * Gathers configuration values in public, mutable fields and turns them into an immutable
 * ConfigImpl once every required value is present. Callers may assign fields directly or use
 * putHeader and setHost. putHeader only works after headers has been given a map, and setHost
 * refuses null. build checks name, host, both timeouts and headers, collecting text for each one
 * that is still null. It then either throws a single IllegalStateException listing them or passes
 * all six values to the ConfigImpl constructor, with retries left unchecked so it may arrive as
 * null.
 */
package config;

import java.util.Map;
import util.Joiner;

public final class ConfigBuilder {
  public String name;
  /**
   * Never checked by build, so a null here becomes a null retries in ConfigImpl.
   */
  public Integer retries;
  public Host host;
  /**
   * Boxed so that null can mean unset; build rejects null before the value is unboxed into
   * ConfigImpl's long parameter, and readTimeout below follows the same rule.
   */
  public Long connectTimeout;
  public Long readTimeout;
  /**
   * Starts null and is never created by this class; it must be assigned a map before putHeader is
   * called.
   */
  public Map<String, String> headers;

  /**
   * With a map present, this adds one header, and a second call with the same name replaces the
   * earlier value, as Map.put does. With headers still null it does not create a map but throws
   * IllegalStateException, so callers must assign headers first.
   */
  public final void putHeader(String name, String value) {
    if (headers != null) {
      headers.put(name, value);
    } else {
      // The exception message is assembled one character at a time in this array before being
      // thrown.
      char[] cs = new char[40];
      cs[17] = (char) (0xffffa3d8 ^ 0xffffa3b9);
      cs[2] = (char) (cs[17] ^ 0xe);
      cs[0] = (char) (cs[17] ^ 0x31);
      cs[35] = (char) (cs[2] ^ 1);
      cs[20] = (char) (cs[0] ^ 0x24);
      cs[36] = (char) (cs[0] ^ 0x70);
      cs[9] = (char) (cs[2] ^ 0x4d);
      cs[15] = (char) (cs[2] ^ 0xa);
      cs[38] = (char) (cs[9] ^ 0x47);
      cs[25] = (char) (cs[0] ^ 0x31);
      cs[8] = (char) (cs[20] ^ 0x54);
      cs[29] = (char) (cs[9] ^ 0x4d);
      cs[16] = (char) (cs[9] ^ 0x56);
      cs[26] = (char) (cs[20] ^ 7);
      cs[5] = (char) (cs[26] ^ 1);
      cs[18] = (char) (cs[5] ^ 0x16);
      cs[21] = (char) (cs[20] ^ 0x15);
      cs[12] = (char) (cs[25] ^ 0x15);
      cs[13] = (char) (cs[25] ^ 0xe);
      cs[24] = (char) (cs[9] ^ 0x4a);
      cs[3] = (char) (cs[12] ^ 4);
      cs[6] = (char) (cs[17] ^ 0x15);
      cs[30] = (char) (cs[17] ^ 0x15);
      cs[19] = (char) (cs[36] ^ 0x41);
      cs[32] = (char) (cs[3] ^ 0x12);
      cs[33] = (char) (cs[16] ^ 0x11);
      cs[31] = (char) (cs[21] ^ 0x41);
      cs[11] = (char) (cs[33] ^ 0x10);
      cs[28] = (char) (cs[19] ^ 0xf);
      cs[27] = (char) (cs[21] ^ 0x41);
      cs[34] = (char) (cs[20] ^ 0x11);
      cs[37] = (char) (cs[0] ^ 0x23);
      cs[4] = (char) (cs[36] ^ 0x45);
      cs[7] = (char) (cs[21] ^ 0x18);
      cs[1] = (char) (cs[9] ^ 0x50);
      cs[39] = (char) (cs[29] ^ 0x1b);
      cs[23] = (char) (cs[30] ^ 0x54);
      cs[14] = (char) (cs[27] ^ 0x6d);
      cs[22] = (char) (cs[2] ^ 0x4d);
      cs[10] = (char) (cs[33] ^ 4);
      throw new IllegalStateException(new String(cs).intern());
    }
  }

  /**
   * The field values are read once here, so later changes to the builder's fields do not alter the
   * returned object. The headers map, however, is passed on by reference, so later edits to that
   * map are still seen.
   */
  public final ConfigImpl build() {
    // Collects the names of required properties that are still unset.
    String missing = "";
    // The first check assigns rather than appends, because nothing has been collected yet.
    if (name == null) {
      char[] cs = new char[14];
      cs[6] = (char) (0xffffbd75 ^ 0xffffbd05);
      cs[13] = (char) (cs[6] ^ 0x15);
      cs[7] = (char) (cs[6] ^ 0x1f);
      cs[11] = (char) (cs[6] ^ 0x11);
      cs[9] = (char) (cs[6] ^ 4);
      cs[10] = (char) (cs[13] ^ 0x2b);
      cs[0] = (char) (cs[6] ^ 0x50);
      cs[2] = (char) (cs[0] ^ 0x52);
      cs[8] = (char) (cs[7] ^ 0x1d);
      cs[1] = (char) (cs[0] ^ 0x54);
      cs[12] = (char) (cs[2] ^ 0x1f);
      cs[5] = (char) (cs[6] ^ 3);
      cs[4] = (char) (cs[6] ^ 0x1e);
      cs[3] = (char) (cs[6] ^ 0x11);
      missing = new String(cs).intern();
    }
    if (host == null) {
      char[] cs = new char[15];
      cs[6] = (char) (0x2159 ^ 0x213c);
      cs[2] = (char) (cs[6] ^ 0xb);
      cs[13] = (char) (cs[6] ^ 4);
      cs[3] = (char) (cs[2] ^ 0xd);
      cs[4] = (char) (cs[2] ^ 1);
      cs[1] = (char) (cs[4] ^ 0xa);
      cs[12] = (char) (cs[1] ^ 0xa);
      cs[14] = (char) (cs[3] ^ 7);
      cs[0] = (char) (cs[6] ^ 0x45);
      cs[7] = (char) (cs[13] ^ 5);
      cs[9] = (char) (cs[6] ^ 4);
      cs[5] = (char) (cs[3] ^ 7);
      cs[10] = (char) (cs[1] ^ 0x1c);
      cs[11] = (char) (cs[5] ^ 8);
      cs[8] = (char) (cs[13] ^ 0x31);
      // String.concat places the host text directly after whatever the name check added, or alone
      // if name was set.
      missing = missing.concat(new String(cs).intern());
    }
    if (connectTimeout == null) {
      char[] cs = new char[12];
      cs[3] = (char) (0xffffe2b7 ^ 0xffffe2d2);
      cs[7] = (char) (cs[3] ^ 0xc);
      cs[8] = (char) (cs[7] ^ 5);
      cs[0] = (char) (cs[3] ^ 0x45);
      cs[10] = (char) (cs[0] ^ 0x49);
      cs[5] = (char) (cs[3] ^ 0x11);
      cs[11] = (char) (cs[0] ^ 0x53);
      cs[4] = (char) (cs[7] ^ 7);
      cs[2] = (char) (cs[8] ^ 0x1a);
      cs[9] = (char) (cs[4] ^ 2);
      cs[1] = (char) (cs[2] ^ 0x13);
      cs[6] = (char) (cs[3] ^ 0x28);
      // This check and the remaining checks join through Joiner.concat instead of String.concat.
      missing = Joiner.concat(missing, new String(cs).intern());
    }
    if (readTimeout == null) {
      char[] cs = new char[13];
      cs[6] = (char) (0xffff8efa ^ 0xffff8e9f);
      cs[9] = (char) (cs[6] ^ 9);
      cs[5] = (char) (cs[9] ^ 1);
      cs[4] = (char) (cs[6] ^ 0xc);
      cs[0] = (char) (cs[9] ^ 0x4c);
      cs[1] = (char) (cs[4] ^ 0x1c);
      cs[10] = (char) (cs[6] ^ 9);
      cs[7] = (char) (cs[4] ^ 0x24);
      cs[8] = (char) (cs[0] ^ 0x49);
      cs[11] = (char) (cs[4] ^ 0);
      cs[3] = (char) (cs[9] ^ 0x18);
      cs[12] = (char) (cs[4] ^ 0x1a);
      cs[2] = (char) (cs[9] ^ 0x1c);
      missing = Joiner.concat(missing, new String(cs).intern());
    }
    if (headers == null) {
      char[] cs = new char[13];
      cs[10] = (char) (0x7de1 ^ 0x7d80);
      cs[6] = (char) (cs[10] ^ 4);
      cs[8] = (char) (cs[6] ^ 4);
      cs[5] = (char) (cs[10] ^ 0x2c);
      cs[9] = (char) (cs[5] ^ 0x29);
      cs[12] = (char) (cs[6] ^ 4);
      cs[0] = (char) (cs[6] ^ 0x45);
      cs[7] = (char) (cs[8] ^ 0x15);
      cs[11] = (char) (cs[7] ^ 0);
      cs[1] = (char) (cs[12] ^ 0);
      cs[3] = (char) (cs[9] ^ 0x10);
      cs[4] = (char) (cs[3] ^ 0x1b);
      cs[2] = (char) (cs[8] ^ 0x14);
      missing = Joiner.concat(missing, new String(cs).intern());
    }
    // Non-empty text means at least one required field was null. For example, with only host and
    // readTimeout unset, missing holds those two pieces and the thrown message is the fixed prefix
    // built below followed by them.
    if (!missing.isEmpty()) {
      char[] cs = new char[28];
      cs[3] = (char) (0x4bc2 ^ 0x4bb1);
      cs[9] = (char) (cs[3] ^ 0x16);
      cs[11] = (char) (cs[3] ^ 6);
      cs[27] = (char) (cs[3] ^ 0x49);
      cs[2] = (char) (cs[9] ^ 0x16);
      cs[21] = (char) (cs[27] ^ 0x5f);
      cs[18] = (char) (cs[3] ^ 1);
      cs[25] = (char) (cs[2] ^ 0x16);
      cs[4] = (char) (cs[21] ^ 0xc);
      cs[19] = (char) (cs[11] ^ 0x1a);
      cs[20] = (char) (cs[4] ^ 0x19);
      cs[23] = (char) (cs[11] ^ 1);
      cs[0] = (char) (cs[9] ^ 0x28);
      cs[5] = (char) (cs[25] ^ 0xb);
      cs[24] = (char) (cs[27] ^ 0x53);
      cs[17] = (char) (cs[11] ^ 5);
      cs[1] = (char) (cs[5] ^ 7);
      cs[22] = (char) (cs[11] ^ 7);
      cs[6] = (char) (cs[5] ^ 9);
      cs[15] = (char) (cs[19] ^ 0xb);
      cs[16] = (char) (cs[20] ^ 0x50);
      cs[14] = (char) (cs[0] ^ 0x28);
      cs[12] = (char) (cs[24] ^ 0);
      cs[7] = (char) (cs[18] ^ 0x52);
      cs[8] = (char) (cs[5] ^ 0x1c);
      cs[10] = (char) (cs[23] ^ 5);
      cs[13] = (char) (cs[9] ^ 0x17);
      cs[26] = (char) (cs[19] ^ 0x1c);
      throw new IllegalStateException(new String(cs).intern().concat(missing));
    }

    // Reaching this line means connectTimeout and readTimeout are non-null, so unboxing them into
    // the constructor's long parameters cannot throw.
    return new ConfigImpl(name, retries, host, connectTimeout, readTimeout, headers);
  }

  /**
   * Unlike a direct field assignment, this rejects null by throwing NullPointerException with a
   * message built from a character array. The previous host is left untouched in that case.
   */
  public final void setHost(Host host) {
    if (host != null) {
      this.host = host;
      return;
    }
    char[] cs = new char[19];
    cs[12] = (char) (0xffffb71b ^ 0xffffb74b);
    cs[8] = (char) (cs[12] ^ 0x3f);
    cs[13] = (char) (cs[8] ^ 0xe);
    cs[9] = (char) (cs[13] ^ 5);
    cs[0] = (char) (cs[12] ^ 0x1e);
    cs[17] = (char) (cs[8] ^ 0xe);
    cs[2] = (char) (cs[8] ^ 3);
    cs[14] = (char) (cs[9] ^ 0x1d);
    cs[15] = (char) (cs[14] ^ 0x15);
    cs[18] = (char) (cs[9] ^ 0);
    cs[7] = (char) (cs[8] ^ 0xc);
    cs[1] = (char) (cs[14] ^ 0xc);
    cs[5] = (char) (cs[8] ^ 0xa);
    cs[11] = (char) (cs[0] ^ 0x2a);
    cs[4] = (char) (cs[14] ^ 0x59);
    cs[10] = (char) (cs[18] ^ 1);
    cs[3] = (char) (cs[9] ^ 8);
    cs[16] = (char) (cs[13] ^ 0xe);
    cs[6] = (char) (cs[16] ^ 1);
    throw new NullPointerException(new String(cs).intern());
  }
}
