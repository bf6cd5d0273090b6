/*
 * Holds one finished configuration as final fields and exposes them through the accessors that
 * Config declares. ConfigBuilder.build creates it only after making sure every field except
 * retries is non-null. equals and hashCode use the same six fields, and equals reads the other
 * object only through Config accessors, so it can match any Config with equal values. toString
 * lays out all six values between fixed text segments.
 */
package config;

import androidx.annotation.Nullable;

import java.util.Map;

public final class ConfigImpl extends Config {
  public final String name;
  public final Integer retries;
  public final Host host;
  public final long connectTimeout;
  public final long readTimeout;
  /**
   * Stored as the reference passed in, so later changes made through that map show up in
   * headers(), equals and hashCode.
   */
  public final Map<String, String> headers;

  /**
   * Assigns the arguments without checks; only retries is marked nullable. equals and hashCode
   * call methods on name, host and headers, so those three must not be null.
   */
  public ConfigImpl(
      String name,
      @Nullable Integer retries,
      Host host,
      long connectTimeout,
      long readTimeout,
      Map<String, String> headers) {
    this.name = name;
    this.retries = retries;
    this.host = host;
    this.connectTimeout = connectTimeout;
    this.readTimeout = readTimeout;
    this.headers = headers;
  }

  @Override
  public Map<String, String> headers() {
    return headers;
  }

  @Override
  @Nullable
  public Integer retries() {
    return retries;
  }

  @Override
  public Host host() {
    return host;
  }

  @Override
  public long connectTimeout() {
    return connectTimeout;
  }

  /**
   * Any Config counts, not only ConfigImpl, because the other side is read through its accessors.
   * retries is the only field compared null-safely, where two nulls count as equal.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Config) {
      Config that = (Config) o;
      // The timeouts are primitive longs and are compared with ==, while the object fields use
      // equals.
      return (this.name.equals(that.name()))
          && ((this.retries == null)
              ? (that.retries() == null)
              : this.retries.equals(that.retries()))
          && (this.host.equals(that.host()))
          && (this.connectTimeout == that.connectTimeout())
          && (this.readTimeout == that.readTimeout())
          && (this.headers.equals(that.headers()));
    }
    return false;
  }

  @Override
  public String name() {
    return name;
  }

  @Override
  public long readTimeout() {
    return readTimeout;
  }

  @Override
  public int hashCode() {
    // Starting from 1, each field in declaration order multiplies the running value by 1000003 and
    // then XORs in that field's hash, so field order matters. A null retries contributes 0.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= name.hashCode();
    h$ *= 1000003;
    h$ ^= (retries == null) ? 0 : retries.hashCode();
    h$ *= 1000003;
    h$ ^= host.hashCode();
    h$ *= 1000003;
    // The 64-bit timeout is folded into 32 bits by XORing its high half into its low half. For
    // example, 5000 has a zero high half and contributes 5000, while 4294967297 gives 1 ^
    // 4294967297 = 4294967296, whose low 32 bits are 0.
    h$ ^= (int) ((connectTimeout >>> 32) ^ connectTimeout);
    h$ *= 1000003;
    h$ ^= (int) ((readTimeout >>> 32) ^ readTimeout);
    h$ *= 1000003;
    h$ ^= headers.hashCode();
    return h$;
  }

  @Override
  public String toString() {
    // Six fixed text segments are built from character arrays and then interleaved with the field
    // values. StringBuilder.append writes a null retries as the text null.
    char[] cs = new char[28];
    cs[18] = (char) (0xffffa291 ^ 0xffffa2e2);
    cs[13] = (char) (cs[18] ^ 8);
    cs[22] = (char) (cs[18] ^ 7);
    cs[6] = (char) (cs[22] ^ 0x1a);
    cs[24] = (char) (cs[6] ^ 0xf);
    cs[15] = (char) (cs[6] ^ 0x1c);
    cs[17] = (char) (cs[13] ^ 0x15);
    cs[25] = (char) (cs[15] ^ 0x1f);
    cs[9] = (char) (cs[22] ^ 6);
    cs[7] = (char) (cs[9] ^ 6);
    cs[19] = (char) (cs[15] ^ 2);
    cs[2] = (char) (cs[22] ^ 0x11);
    cs[14] = (char) (cs[17] ^ 0x1a);
    cs[12] = (char) (cs[2] ^ 9);
    cs[23] = (char) (cs[18] ^ 0x3d);
    cs[5] = (char) (cs[6] ^ 0x27);
    cs[0] = (char) (cs[13] ^ 0x3e);
    cs[11] = (char) (cs[6] ^ 0xf);
    cs[20] = (char) (cs[9] ^ 0x1d);
    cs[26] = (char) (cs[9] ^ 0x17);
    cs[21] = (char) (cs[19] ^ 2);
    cs[3] = (char) (cs[26] ^ 0xb);
    cs[4] = (char) (cs[18] ^ 7);
    cs[8] = (char) (cs[0] ^ 0x20);
    cs[16] = (char) (cs[8] ^ 4);
    cs[10] = (char) (cs[22] ^ 0x1a);
    cs[1] = (char) (cs[8] ^ 0x13);
    cs[27] = (char) (cs[18] ^ 0x4e);
    char[] cs1 = new char[7];
    cs1[6] = (char) (0x3b2b ^ 0x3b16);
    cs1[4] = (char) (cs1[6] ^ 0x59);
    cs1[3] = (char) (cs1[4] ^ 0xb);
    cs1[1] = (char) (cs1[4] ^ 0x44);
    cs1[2] = (char) (cs1[4] ^ 7);
    cs1[5] = (char) (cs1[1] ^ 0x45);
    cs1[0] = (char) (cs1[5] ^ 0x49);
    char[] cs2 = new char[17];
    cs2[14] = (char) (0x2d53 ^ 0x2d32);
    cs2[12] = (char) (cs2[14] ^ 0xd);
    cs2[15] = (char) (cs2[14] ^ 5);
    cs2[6] = (char) (cs2[15] ^ 0);
    cs2[2] = (char) (cs2[14] ^ 4);
    cs2[1] = (char) (cs2[15] ^ 0x44);
    cs2[4] = (char) (cs2[6] ^ 7);
    cs2[7] = (char) (cs2[12] ^ 9);
    cs2[9] = (char) (cs2[7] ^ 0x35);
    cs2[11] = (char) (cs2[4] ^ 0x1a);
    cs2[5] = (char) (cs2[6] ^ 0xb);
    cs2[0] = (char) (cs2[12] ^ 0x40);
    cs2[10] = (char) (cs2[12] ^ 0xd);
    cs2[3] = (char) (cs2[9] ^ 0x3e);
    cs2[13] = (char) (cs2[3] ^ 1);
    cs2[8] = (char) (cs2[3] ^ 0xa);
    cs2[16] = (char) (cs2[15] ^ 0x59);
    char[] cs3 = new char[14];
    cs3[6] = (char) (0x6236 ^ 0x6242);
    cs3[2] = (char) (cs3[6] ^ 0x11);
    cs3[10] = (char) (cs3[2] ^ 9);
    cs3[5] = (char) (cs3[6] ^ 0x1a);
    cs3[13] = (char) (cs3[6] ^ 0x49);
    cs3[12] = (char) (cs3[2] ^ 0x16);
    cs3[4] = (char) (cs3[12] ^ 0x16);
    cs3[7] = (char) (cs3[6] ^ 0x39);
    cs3[3] = (char) (cs3[10] ^ 0x1a);
    cs3[1] = (char) (cs3[12] ^ 0x53);
    cs3[8] = (char) (cs3[2] ^ 0xc);
    cs3[9] = (char) (cs3[10] ^ 0);
    cs3[11] = (char) (cs3[10] ^ 5);
    cs3[0] = (char) (cs3[4] ^ 0x49);
    char[] cs4 = new char[15];
    cs4[7] = (char) (0xffffaf2d ^ 0xffffaf48);
    cs4[1] = (char) (cs4[7] ^ 0x45);
    cs4[14] = (char) (cs4[1] ^ 0x1d);
    cs4[10] = (char) (cs4[7] ^ 9);
    cs4[12] = (char) (cs4[1] ^ 0x49);
    cs4[4] = (char) (cs4[7] ^ 0x11);
    cs4[6] = (char) (cs4[4] ^ 0x19);
    cs4[13] = (char) (cs4[1] ^ 0x53);
    cs4[5] = (char) (cs4[1] ^ 0x49);
    cs4[9] = (char) (cs4[14] ^ 0x54);
    cs4[3] = (char) (cs4[13] ^ 3);
    cs4[11] = (char) (cs4[4] ^ 0x18);
    cs4[2] = (char) (cs4[1] ^ 0x55);
    cs4[0] = (char) (cs4[13] ^ 0x5f);
    cs4[8] = (char) (cs4[1] ^ 0x6d);
    char[] cs5 = new char[15];
    cs5[6] = (char) (0xffff9994 ^ 0xffff99d9);
    cs5[3] = (char) (cs5[6] ^ 0x38);
    cs5[2] = (char) (cs5[3] ^ 0x14);
    cs5[7] = (char) (cs5[3] ^ 0x10);
    cs5[11] = (char) (cs5[3] ^ 0x14);
    cs5[13] = (char) (cs5[6] ^ 0x2c);
    cs5[5] = (char) (cs5[13] ^ 0xe);
    cs5[12] = (char) (cs5[5] ^ 0x1b);
    cs5[9] = (char) (cs5[5] ^ 0xe);
    cs5[1] = (char) (cs5[9] ^ 0x41);
    cs5[8] = (char) (cs5[11] ^ 0x15);
    cs5[4] = (char) (cs5[8] ^ 0);
    cs5[14] = (char) (cs5[3] ^ 0x48);
    cs5[10] = (char) (cs5[11] ^ 5);
    cs5[0] = (char) (cs5[11] ^ 0x4d);
    // The order is name, retries, host, connectTimeout, readTimeout and headers, followed by one
    // final character produced by a single XOR.
    return new StringBuilder(new String(cs).intern())
        .append(name)
        .append(new String(cs1).intern())
        .append(retries)
        .append(new String(cs2).intern()).append(host)
        .append(new String(cs3).intern())
        .append(connectTimeout)
        .append(new String(cs4).intern())
        .append(readTimeout)
        .append(new String(cs5).intern())
        .append(headers)
        .append(new String(new char[]{(char) (0x4b2c ^ 0x4b51)}).intern())
        .toString();
  }
}
