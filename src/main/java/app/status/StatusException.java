/*
 * Wraps an integer status code in a Play Services ApiException whose Status carries a formatted
 * description. The constructor passes the code to describeStatus, which looks it up in two
 * StringTable maps and, when both contain it, joins the two entries with fixed text. It then
 * formats the code and that text through a 21-character pattern in the default locale. Because the
 * superclass call has to come first, the description is built before the constructor checks the
 * code, so a code of 0 still goes through the lookups and formatting before the
 * IllegalArgumentException is thrown.
 */
package app.status;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.ApiException;

import app.text.StringTable;

import java.util.Locale;

/**
 * Final and stateless beyond what ApiException keeps: the status code and its message live only in
 * the Status built in the constructor.
 */
public final class StatusException extends ApiException {

  /**
   * Any int except 0 is accepted. A code missing from either StringTable map still produces an
   * exception; its description is then formatted with a zero-length message.
   */
  public StatusException(int statusCode) {
    // describeStatus is static because it runs as an argument to super, before this instance
    // exists. Any exception it throws escapes from the constructor before the zero check is
    // reached.
    super(new Status(statusCode, describeStatus(statusCode)));
    // A status code of 0 is rejected.
    if (statusCode == 0) {
      // Builds the 26-character IllegalArgumentException message: one slot comes from a constant
      // pair, and each remaining slot is XOR'd from one assigned before it.
      char[] _externalChars = new char[26];
      _externalChars[4] = (char) (0x67F6 ^ 0x6784);
      _externalChars[6] = (char) (0x1D ^ _externalChars[4]);
      _externalChars[18] = (char) (0x0 ^ _externalChars[6]);
      _externalChars[21] = (char) (0xD ^ _externalChars[6]);
      _externalChars[17] = (char) (0x1C ^ _externalChars[4]);
      _externalChars[1] = (char) (0x1C ^ _externalChars[17]);
      _externalChars[13] = (char) (0x7 ^ _externalChars[1]);
      _externalChars[10] = (char) (0x1C ^ _externalChars[18]);
      _externalChars[22] = (char) (0x17 ^ _externalChars[1]);
      _externalChars[11] = (char) (0x1B ^ _externalChars[10]);
      _externalChars[19] = (char) (0x1B ^ _externalChars[6]);
      _externalChars[24] = (char) (0x5F ^ _externalChars[6]);
      _externalChars[9] = (char) (0x52 ^ _externalChars[4]);
      _externalChars[5] = (char) (0x30 ^ _externalChars[10]);
      _externalChars[2] = (char) (0x1C ^ _externalChars[17]);
      _externalChars[8] = (char) (0x26 ^ _externalChars[5]);
      _externalChars[20] = (char) (0x53 ^ _externalChars[10]);
      _externalChars[16] = (char) (0x42 ^ _externalChars[21]);
      _externalChars[23] = (char) (0x42 ^ _externalChars[21]);
      _externalChars[12] = (char) (0x1D ^ _externalChars[4]);
      _externalChars[0] = (char) (0x11 ^ _externalChars[19]);
      _externalChars[7] = (char) (0xB ^ _externalChars[6]);
      _externalChars[3] = (char) (0xA ^ _externalChars[0]);
      _externalChars[25] = (char) (0x5C ^ _externalChars[2]);
      _externalChars[14] = (char) (0x9 ^ _externalChars[22]);
      _externalChars[15] = (char) (0x0 ^ _externalChars[7]);
      String _externalObject = new String(_externalChars).intern();
      // Thrown after the superclass has already been built, so a code of 0 never produces a usable
      // StatusException.
      throw new IllegalArgumentException(_externalObject);
    }
  }

  /**
   * Returns the text stored in the Status. It is the 21-character pattern applied to the code and
   * a message, and the message is either the joined table entries or zero-length.
   */
  private static String describeStatus(int statusCode) {
    String message;
    // Both tables must hold the code. If only one does, the else branch is taken, so a partial
    // entry is never shown.
    if (StringTable.primaryStrings.containsKey(statusCode)
        && StringTable.secondaryStrings.containsKey(statusCode)) {
      // Builds a fixed 102-character separator that goes between the two table entries. Its first
      // slot comes from a constant pair, and every other slot is XOR'd from a slot set earlier in
      // the sequence.
      char[] _externalChars = new char[102];
      _externalChars[95] = (char) (0x946D ^ 0x9402);
      _externalChars[62] = (char) (0x3 ^ _externalChars[95]);
      _externalChars[67] = (char) (0x0 ^ _externalChars[95]);
      _externalChars[78] = (char) (0x43 ^ _externalChars[62]);
      _externalChars[35] = (char) (0x4A ^ _externalChars[78]);
      _externalChars[27] = (char) (0x1 ^ _externalChars[78]);
      _externalChars[43] = (char) (0xA ^ _externalChars[35]);
      _externalChars[3] = (char) (0x5B ^ _externalChars[78]);
      _externalChars[33] = (char) (0xA ^ _externalChars[43]);
      _externalChars[29] = (char) (0x41 ^ _externalChars[27]);
      _externalChars[48] = (char) (0x41 ^ _externalChars[27]);
      _externalChars[68] = (char) (0x17 ^ _externalChars[35]);
      _externalChars[101] = (char) (0x46 ^ _externalChars[33]);
      _externalChars[0] = (char) (0x52 ^ _externalChars[68]);
      _externalChars[36] = (char) (0x5D ^ _externalChars[78]);
      _externalChars[16] = (char) (0x2 ^ _externalChars[36]);
      _externalChars[96] = (char) (0x1D ^ _externalChars[48]);
      _externalChars[7] = (char) (0x55 ^ _externalChars[48]);
      _externalChars[54] = (char) (0x4E ^ _externalChars[0]);
      _externalChars[84] = (char) (0x40 ^ _externalChars[95]);
      _externalChars[81] = (char) (0x4A ^ _externalChars[27]);
      _externalChars[100] = (char) (0x17 ^ _externalChars[36]);
      _externalChars[93] = (char) (0x5C ^ _externalChars[27]);
      _externalChars[50] = (char) (0x8 ^ _externalChars[81]);
      _externalChars[88] = (char) (0x10 ^ _externalChars[81]);
      _externalChars[97] = (char) (0x60 ^ _externalChars[101]);
      _externalChars[59] = (char) (0x1 ^ _externalChars[33]);
      _externalChars[57] = (char) (0x4F ^ _externalChars[0]);
      _externalChars[41] = (char) (0x41 ^ _externalChars[54]);
      _externalChars[90] = (char) (0x43 ^ _externalChars[84]);
      _externalChars[2] = (char) (0x47 ^ _externalChars[84]);
      _externalChars[79] = (char) (0x1 ^ _externalChars[62]);
      _externalChars[94] = (char) (0x0 ^ _externalChars[68]);
      _externalChars[80] = (char) (0x41 ^ _externalChars[27]);
      _externalChars[76] = (char) (0x56 ^ _externalChars[7]);
      _externalChars[21] = (char) (0xA ^ _externalChars[59]);
      _externalChars[18] = (char) (0x1E ^ _externalChars[62]);
      _externalChars[8] = (char) (0x4B ^ _externalChars[59]);
      _externalChars[6] = (char) (0x5C ^ _externalChars[41]);
      _externalChars[63] = (char) (0xE ^ _externalChars[29]);
      _externalChars[60] = (char) (0x43 ^ _externalChars[90]);
      _externalChars[75] = (char) (0x4E ^ _externalChars[84]);
      _externalChars[72] = (char) (0x0 ^ _externalChars[21]);
      _externalChars[20] = (char) (0x4 ^ _externalChars[35]);
      _externalChars[42] = (char) (0xF ^ _externalChars[76]);
      _externalChars[26] = (char) (0x5 ^ _externalChars[75]);
      _externalChars[40] = (char) (0x46 ^ _externalChars[101]);
      _externalChars[4] = (char) (0x18 ^ _externalChars[90]);
      _externalChars[13] = (char) (0x9 ^ _externalChars[90]);
      _externalChars[65] = (char) (0x41 ^ _externalChars[72]);
      _externalChars[99] = (char) (0x0 ^ _externalChars[81]);
      _externalChars[5] = (char) (0x1F ^ _externalChars[95]);
      _externalChars[31] = (char) (0x4B ^ _externalChars[26]);
      _externalChars[70] = (char) (0x5D ^ _externalChars[36]);
      _externalChars[28] = (char) (0x17 ^ _externalChars[3]);
      _externalChars[73] = (char) (0x3 ^ _externalChars[16]);
      _externalChars[14] = (char) (0x9 ^ _externalChars[40]);
      _externalChars[87] = (char) (0x5C ^ _externalChars[65]);
      _externalChars[39] = (char) (0x4C ^ _externalChars[65]);
      _externalChars[82] = (char) (0xA ^ _externalChars[43]);
      _externalChars[25] = (char) (0xA ^ _externalChars[39]);
      _externalChars[9] = (char) (0x47 ^ _externalChars[2]);
      _externalChars[74] = (char) (0x1B ^ _externalChars[80]);
      _externalChars[12] = (char) (0x4 ^ _externalChars[18]);
      _externalChars[34] = (char) (0xA ^ _externalChars[14]);
      _externalChars[91] = (char) (0x4F ^ _externalChars[101]);
      _externalChars[17] = (char) (0x17 ^ _externalChars[94]);
      _externalChars[37] = (char) (0x17 ^ _externalChars[93]);
      _externalChars[53] = (char) (0x13 ^ _externalChars[94]);
      _externalChars[15] = (char) (0x0 ^ _externalChars[29]);
      _externalChars[52] = (char) (0x5D ^ _externalChars[94]);
      _externalChars[30] = (char) (0x1F ^ _externalChars[36]);
      _externalChars[11] = (char) (0xA ^ _externalChars[67]);
      _externalChars[45] = (char) (0x43 ^ _externalChars[62]);
      _externalChars[61] = (char) (0x1F ^ _externalChars[67]);
      _externalChars[89] = (char) (0x0 ^ _externalChars[63]);
      _externalChars[46] = (char) (0xE ^ _externalChars[25]);
      _externalChars[10] = (char) (0x10 ^ _externalChars[3]);
      _externalChars[66] = (char) (0x6 ^ _externalChars[13]);
      _externalChars[58] = (char) (0x1B ^ _externalChars[96]);
      _externalChars[92] = (char) (0x31 ^ _externalChars[4]);
      _externalChars[77] = (char) (0x1C ^ _externalChars[16]);
      _externalChars[64] = (char) (0x15 ^ _externalChars[14]);
      _externalChars[56] = (char) (0x5D ^ _externalChars[60]);
      _externalChars[44] = (char) (0x1 ^ _externalChars[62]);
      _externalChars[24] = (char) (0x1F ^ _externalChars[5]);
      _externalChars[32] = (char) (0x13 ^ _externalChars[89]);
      _externalChars[38] = (char) (0x0 ^ _externalChars[72]);
      _externalChars[85] = (char) (0x3A ^ _externalChars[6]);
      _externalChars[22] = (char) (0x10 ^ _externalChars[74]);
      _externalChars[51] = (char) (0x4A ^ _externalChars[8]);
      _externalChars[49] = (char) (0x8 ^ _externalChars[29]);
      _externalChars[19] = (char) (0x5D ^ _externalChars[6]);
      _externalChars[98] = (char) (0x0 ^ _externalChars[29]);
      _externalChars[55] = (char) (0x4B ^ _externalChars[65]);
      _externalChars[83] = (char) (0x43 ^ _externalChars[70]);
      _externalChars[69] = (char) (0x4A ^ _externalChars[52]);
      _externalChars[47] = (char) (0xB ^ _externalChars[10]);
      _externalChars[86] = (char) (0x0 ^ _externalChars[21]);
      _externalChars[1] = (char) (0x49 ^ _externalChars[20]);
      _externalChars[23] = (char) (0x17 ^ _externalChars[82]);
      _externalChars[71] = (char) (0xD ^ _externalChars[99]);
      String _externalObject = new String(_externalChars).intern();
      // A one-character suffix appended after the secondary entry.
      char[] _externalChars1 = {(char) (0xDE44 ^ 0xDE6D)};
      // The order is primary entry, then separator, then secondary entry, then suffix. If a map
      // holds the code with a null value, Java string concatenation inserts the text "null" in its
      // place.
      message = StringTable.primaryStrings.get(statusCode)
          + _externalObject
          + StringTable.secondaryStrings.get(statusCode)
          + new String(_externalChars1).intern();
    } else {
      // A zero-length message is used when either lookup misses, so the format call below always
      // receives a non-null argument.
      message = new String(new char[0]).intern();
    }
    // Builds the 21-character format pattern that combines the code with the message, using the
    // same chained-XOR construction as the other fixed strings.
    char[] _externalChars = new char[21];
    _externalChars[14] = (char) (0x89B2 ^ 0x8997);
    _externalChars[3] = (char) (0x51 ^ _externalChars[14]);
    _externalChars[4] = (char) (0x44 ^ _externalChars[14]);
    _externalChars[11] = (char) (0x1B ^ _externalChars[3]);
    _externalChars[20] = (char) (0x12 ^ _externalChars[4]);
    _externalChars[2] = (char) (0x1C ^ _externalChars[11]);
    _externalChars[10] = (char) (0x6 ^ _externalChars[3]);
    _externalChars[18] = (char) (0x53 ^ _externalChars[2]);
    _externalChars[17] = (char) (0x5B ^ _externalChars[4]);
    _externalChars[15] = (char) (0x16 ^ _externalChars[10]);
    _externalChars[19] = (char) (0x41 ^ _externalChars[15]);
    _externalChars[7] = (char) (0x5 ^ _externalChars[19]);
    _externalChars[13] = (char) (0xD ^ _externalChars[14]);
    _externalChars[6] = (char) (0x4C ^ _externalChars[7]);
    _externalChars[8] = (char) (0x37 ^ _externalChars[10]);
    _externalChars[1] = (char) (0x4B ^ _externalChars[19]);
    _externalChars[0] = (char) (0x73 ^ _externalChars[17]);
    _externalChars[5] = (char) (0x44 ^ _externalChars[13]);
    _externalChars[9] = (char) (0x37 ^ _externalChars[8]);
    _externalChars[12] = (char) (0x37 ^ _externalChars[8]);
    _externalChars[16] = (char) (0xC ^ _externalChars[19]);
    String _externalObject = new String(_externalChars).intern();
    // Passes Locale.getDefault(), so any locale-sensitive conversions in the pattern follow the
    // device settings at call time. The code and the message are supplied in that order, and the
    // pattern's specifiers must match both types, or String.format throws.
    return String.format(
        Locale.getDefault(),
        _externalObject,
        statusCode,
        message);
  }
}
