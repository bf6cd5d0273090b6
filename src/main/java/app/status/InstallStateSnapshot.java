/*
 * Holds one fixed reading of an app-update install state, implementing the Play Core InstallState
 * contract with public final fields and accessor overrides that return them unchanged. The
 * constructor requires a non-null package name, and equals and hashCode rely on that: both call
 * packageName methods without a null check. equals accepts any InstallState and compares through
 * its accessors, so a snapshot can equal a live state object holding the same five values.
 * toString joins fixed text segments, each built at runtime from XOR'd char constants, with the
 * five values in declaration order.
 */
package app.status;

import com.google.android.play.core.install.InstallState;

/**
 * Every field is final and set once in the constructor, so an instance never changes after it is
 * built and can be compared or hashed repeatedly with the same result.
 */
public final class InstallStateSnapshot extends InstallState {

  /**
   * The fields are public as well as returned by the overridden accessors; callers holding the
   * concrete type can read either, and both give the same value.
   */
  public final int installStatus;
  public final long bytesDownloaded;
  /**
   * Stored as given; nothing checks that bytesDownloaded stays within this total, or that either
   * value is non-negative.
   */
  public final long totalBytesToDownload;
  public final int installErrorCode;
  public final String packageName;

  /**
   * The four numeric arguments are stored without validation; only packageName is checked, and a
   * null one aborts construction before the object can be used.
   */
  public InstallStateSnapshot(
      int installStatus,
      long bytesDownloaded,
      long totalBytesToDownload,
      int installErrorCode,
      String packageName) {
    this.installStatus = installStatus;
    this.bytesDownloaded = bytesDownloaded;
    this.totalBytesToDownload = totalBytesToDownload;
    this.installErrorCode = installErrorCode;
    // This null check is the only guard that keeps the later packageName.equals and
    // packageName.hashCode calls from throwing.
    if (packageName != null) {
      this.packageName = packageName;
    } else {
      // Assembles a fixed 16-character exception message: one slot is set from a constant pair,
      // and each remaining slot is derived by XOR from a slot filled earlier, so the order of
      // these assignments matters.
      char[] _externalChars = new char[16];
      _externalChars[5] = (char) (0x951E ^ 0x956E);
      _externalChars[11] = (char) (0x15 ^ _externalChars[5]);
      _externalChars[15] = (char) (0x15 ^ _externalChars[5]);
      _externalChars[12] = (char) (0x3E ^ _externalChars[5]);
      _externalChars[9] = (char) (0x2F ^ _externalChars[12]);
      _externalChars[7] = (char) (0x13 ^ _externalChars[5]);
      _externalChars[10] = (char) (0x2 ^ _externalChars[15]);
      _externalChars[3] = (char) (0x9 ^ _externalChars[11]);
      _externalChars[2] = (char) (0x9 ^ _externalChars[11]);
      _externalChars[6] = (char) (0x2F ^ _externalChars[12]);
      _externalChars[8] = (char) (0xA ^ _externalChars[9]);
      _externalChars[0] = (char) (0x22 ^ _externalChars[2]);
      _externalChars[13] = (char) (0xD ^ _externalChars[3]);
      _externalChars[1] = (char) (0x3B ^ _externalChars[0]);
      _externalChars[14] = (char) (0x23 ^ _externalChars[12]);
      _externalChars[4] = (char) (0x4B ^ _externalChars[8]);
      // intern() returns the pooled instance for this content, so repeated failures hand the same
      // String object to the exception.
      String _externalObject = new String(_externalChars).intern();
      // Throws before any field can be read, so no snapshot with a null package name is ever
      // constructed.
      throw new NullPointerException(_externalObject);
    }
  }

  @Override
  public int installStatus() {
    return installStatus;
  }

  @Override
  public long bytesDownloaded() {
    return bytesDownloaded;
  }

  @Override
  public long totalBytesToDownload() {
    return totalBytesToDownload;
  }

  @Override
  public int installErrorCode() {
    return installErrorCode;
  }

  @Override
  public String packageName() {
    return packageName;
  }

  /**
   * The snapshot's own values are compared against the other object's accessor results, not its
   * fields, so the other side may be any InstallState implementation.
   */
  @Override
  public boolean equals(Object obj) {
    // Reference identity short-circuits the five comparisons.
    if (obj == this) {
      return true;
    }
    // A null argument fails instanceof and falls through to false, and so does any object that is
    // not an InstallState.
    if (obj instanceof InstallState) {
      InstallState other = (InstallState) obj;
      // The numeric fields are compared first. packageName.equals(other.packageName()) returns false, rather
      // than throwing, when the other state reports a null package name.
      return (this.installStatus == other.installStatus())
        && (this.bytesDownloaded == other.bytesDownloaded())
        && (this.totalBytesToDownload == other.totalBytesToDownload())
        && (this.installErrorCode == other.installErrorCode())
        && (this.packageName.equals(other.packageName()));
    }
    // Reached for null and for objects of any type outside the InstallState hierarchy.
    return false;
  }

  /**
   * Mixes the same five values that equals compares, so two snapshots that are equal produce the
   * same hash.
   */
  @Override
  public int hashCode() {
    // Each step multiplies the running value by 1000003 and then XORs in the next value, with int
    // overflow wrapping silently. For example, after the first step h is 1000003, and XOR with an
    // installStatus of 2 gives 1000001.
    int h = 1;
    h *= 1000003;
    h ^= installStatus;
    h *= 1000003;
    // Folds the 64-bit count into 32 bits by XOR'ing its upper half into its lower half; for
    // 0x1_0000_0005 this gives 1 ^ 5 = 4 after the int cast.
    h ^= (int) ((bytesDownloaded >>> 32) ^ bytesDownloaded);
    h *= 1000003;
    h ^= (int) ((totalBytesToDownload >>> 32) ^ totalBytesToDownload);
    h *= 1000003;
    h ^= installErrorCode;
    h *= 1000003;
    // Safe to call here only because the constructor rejected a null package name.
    h ^= packageName.hashCode();
    return h;
  }

  /**
   * The output is built as fixed text, then a value, for each of the five values in declaration
   * order, and it ends with one closing character.
   */
  @Override
  public String toString() {
    // Builds the 27-character opening segment. One slot is seeded from a constant pair, and each
    // later slot is XOR'd from one already set, so reordering these lines changes the text.
    char[] _externalChars = new char[27];
    _externalChars[15] = (char) (0x316E ^ 0x311D);
    _externalChars[25] = (char) (0x0 ^ _externalChars[15]);
    _externalChars[12] = (char) (0x8 ^ _externalChars[15]);
    _externalChars[8] = (char) (0x7 ^ _externalChars[25]);
    _externalChars[17] = (char) (0x12 ^ _externalChars[15]);
    _externalChars[18] = (char) (0x18 ^ _externalChars[8]);
    _externalChars[19] = (char) (0xD ^ _externalChars[17]);
    _externalChars[20] = (char) (0x3F ^ _externalChars[19]);
    _externalChars[24] = (char) (0x19 ^ _externalChars[18]);
    _externalChars[3] = (char) (0x27 ^ _externalChars[20]);
    _externalChars[10] = (char) (0x7 ^ _externalChars[25]);
    _externalChars[14] = (char) (0x1D ^ _externalChars[15]);
    _externalChars[1] = (char) (0xF ^ _externalChars[17]);
    _externalChars[4] = (char) (0x32 ^ _externalChars[20]);
    _externalChars[21] = (char) (0x1A ^ _externalChars[1]);
    _externalChars[5] = (char) (0x18 ^ _externalChars[21]);
    _externalChars[23] = (char) (0x18 ^ _externalChars[5]);
    _externalChars[13] = (char) (0x1D ^ _externalChars[23]);
    _externalChars[22] = (char) (0xF ^ _externalChars[14]);
    _externalChars[9] = (char) (0xD ^ _externalChars[5]);
    _externalChars[11] = (char) (0x11 ^ _externalChars[10]);
    _externalChars[6] = (char) (0x3F ^ _externalChars[20]);
    _externalChars[0] = (char) (0x3A ^ _externalChars[15]);
    _externalChars[26] = (char) (0x74 ^ _externalChars[0]);
    _externalChars[16] = (char) (0x1D ^ _externalChars[13]);
    _externalChars[2] = (char) (0x6 ^ _externalChars[24]);
    _externalChars[7] = (char) (0x3F ^ _externalChars[19]);
    String _externalObject = new String(_externalChars).intern();
    // The builder is seeded with the opening text, so installStatus follows it directly.
    StringBuilder builder = new StringBuilder(_externalObject)
      .append(installStatus);

    // An 18-character segment that goes between installStatus and bytesDownloaded, built by the
    // same seed-then-derive XOR scheme.
    char[] _externalChars1 = new char[18];
    _externalChars1[12] = (char) (0x2D13 ^ 0x2D7C);
    _externalChars1[10] = (char) (0x1 ^ _externalChars1[12]);
    _externalChars1[9] = (char) (0x19 ^ _externalChars1[10]);
    _externalChars1[14] = (char) (0xB ^ _externalChars1[12]);
    _externalChars1[16] = (char) (0xA ^ _externalChars1[10]);
    _externalChars1[3] = (char) (0x1D ^ _externalChars1[14]);
    _externalChars1[2] = (char) (0xC ^ _externalChars1[10]);
    _externalChars1[5] = (char) (0xA ^ _externalChars1[12]);
    _externalChars1[8] = (char) (0x1 ^ _externalChars1[10]);
    _externalChars1[7] = (char) (0x20 ^ _externalChars1[16]);
    _externalChars1[4] = (char) (0x10 ^ _externalChars1[14]);
    _externalChars1[17] = (char) (0x59 ^ _externalChars1[14]);
    _externalChars1[0] = (char) (0x5B ^ _externalChars1[9]);
    _externalChars1[1] = (char) (0x4F ^ _externalChars1[8]);
    _externalChars1[13] = (char) (0xF ^ _externalChars1[10]);
    _externalChars1[11] = (char) (0x28 ^ _externalChars1[7]);
    _externalChars1[6] = (char) (0x1C ^ _externalChars1[8]);
    _externalChars1[15] = (char) (0x11 ^ _externalChars1[4]);
    // Appends the segment, then the download count as decimal text.
    builder.append(new String(_externalChars1).intern())
      .append(bytesDownloaded);

    // A 23-character segment placed before totalBytesToDownload.
    char[] _externalChars2 = new char[23];
    _externalChars2[5] = (char) (0x94D8 ^ 0x94B9);
    _externalChars2[12] = (char) (0x35 ^ _externalChars2[5]);
    _externalChars2[8] = (char) (0x18 ^ _externalChars2[5]);
    _externalChars2[21] = (char) (0x1D ^ _externalChars2[8]);
    _externalChars2[10] = (char) (0x1 ^ _externalChars2[21]);
    _externalChars2[18] = (char) (0x38 ^ _externalChars2[12]);
    _externalChars2[19] = (char) (0x3 ^ _externalChars2[18]);
    _externalChars2[22] = (char) (0x59 ^ _externalChars2[21]);
    _externalChars2[4] = (char) (0xD ^ _externalChars2[8]);
    _externalChars2[17] = (char) (0x53 ^ _externalChars2[22]);
    _externalChars2[7] = (char) (0x26 ^ _externalChars2[21]);
    _externalChars2[6] = (char) (0x3 ^ _externalChars2[19]);
    _externalChars2[1] = (char) (0x62 ^ _externalChars2[7]);
    _externalChars2[13] = (char) (0x4F ^ _externalChars2[1]);
    _externalChars2[20] = (char) (0x15 ^ _externalChars2[4]);
    _externalChars2[14] = (char) (0x21 ^ _externalChars2[10]);
    _externalChars2[15] = (char) (0x1 ^ _externalChars2[17]);
    _externalChars2[0] = (char) (0x49 ^ _externalChars2[10]);
    _externalChars2[3] = (char) (0x3 ^ _externalChars2[6]);
    _externalChars2[9] = (char) (0x58 ^ _externalChars2[0]);
    _externalChars2[16] = (char) (0x16 ^ _externalChars2[5]);
    _externalChars2[2] = (char) (0x36 ^ _externalChars2[7]);
    _externalChars2[11] = (char) (0x12 ^ _externalChars2[5]);
    builder.append(new String(_externalChars2).intern())
      .append(totalBytesToDownload);

    // A 19-character segment placed before installErrorCode.
    char[] _externalChars3 = new char[19];
    _externalChars3[1] = (char) (0xB660 ^ 0xB640);
    _externalChars3[18] = (char) (0x1D ^ _externalChars3[1]);
    _externalChars3[11] = (char) (0x4F ^ _externalChars3[18]);
    _externalChars3[0] = (char) (0xC ^ _externalChars3[1]);
    _externalChars3[6] = (char) (0x4D ^ _externalChars3[0]);
    _externalChars3[8] = (char) (0x40 ^ _externalChars3[0]);
    _externalChars3[16] = (char) (0x48 ^ _externalChars3[0]);
    _externalChars3[5] = (char) (0x6 ^ _externalChars3[11]);
    _externalChars3[12] = (char) (0x1B ^ _externalChars3[5]);
    _externalChars3[7] = (char) (0x40 ^ _externalChars3[0]);
    _externalChars3[15] = (char) (0x0 ^ _externalChars3[12]);
    _externalChars3[13] = (char) (0x1D ^ _externalChars3[12]);
    _externalChars3[14] = (char) (0x2F ^ _externalChars3[8]);
    _externalChars3[3] = (char) (0x2 ^ _externalChars3[7]);
    _externalChars3[9] = (char) (0x24 ^ _externalChars3[6]);
    _externalChars3[4] = (char) (0x12 ^ _externalChars3[6]);
    _externalChars3[17] = (char) (0x9 ^ _externalChars3[8]);
    _externalChars3[2] = (char) (0x6 ^ _externalChars3[15]);
    _externalChars3[10] = (char) (0x1C ^ _externalChars3[3]);
    builder.append(new String(_externalChars3).intern())
      .append(installErrorCode);

    // A 14-character segment placed before packageName.
    char[] _externalChars4 = new char[14];
    _externalChars4[2] = (char) (0xD87 ^ 0xDF7);
    _externalChars4[0] = (char) (0x5C ^ _externalChars4[2]);
    _externalChars4[6] = (char) (0x11 ^ _externalChars4[2]);
    _externalChars4[9] = (char) (0x2F ^ _externalChars4[6]);
    _externalChars4[3] = (char) (0x0 ^ _externalChars4[6]);
    _externalChars4[11] = (char) (0x1D ^ _externalChars4[2]);
    _externalChars4[1] = (char) (0x41 ^ _externalChars4[3]);
    _externalChars4[10] = (char) (0x0 ^ _externalChars4[3]);
    _externalChars4[7] = (char) (0x6 ^ _externalChars4[6]);
    _externalChars4[5] = (char) (0x4B ^ _externalChars4[1]);
    _externalChars4[4] = (char) (0x13 ^ _externalChars4[2]);
    _externalChars4[8] = (char) (0x8 ^ _externalChars4[11]);
    _externalChars4[13] = (char) (0x73 ^ _externalChars4[9]);
    _externalChars4[12] = (char) (0x4 ^ _externalChars4[6]);
    // packageName is appended as is; the constructor has already ensured it is non-null.
    builder.append(new String(_externalChars4).intern())
      .append(packageName);

    // A single closing character, derived from one XOR pair, finishes the text.
    char[] _externalChars5 = {(char) (0x2470 ^ 0x240D)};
    return builder
      .append(new String(_externalChars5).intern())
      .toString();
  }
}
