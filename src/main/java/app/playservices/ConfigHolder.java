/*
 * Sets up process-wide codec holders once, when the class is first initialised. Two strings
 * assembled at runtime from character arrays are converted to bytes and given to ProtoParserA and
 * ProtoParserB. An AeadKeyHolder and a MacKeyHolder are then built from byte arrays and published
 * in static final fields. appContext is a separate mutable static field that this class does not
 * set.
 */
package app.playservices;

import android.content.Context;

import com.google.errorprone.annotations.CheckReturnValue;

@CheckReturnValue
public final class ConfigHolder {

  /**
   * Assigned exactly once, at the end of the static block, from the MacKeyHolder built there.
   */
  public static final MacKeyHolder secondaryCodec;

  /**
   * Assigned once in the static block, before secondaryCodec, from the AeadKeyHolder built over
   * the keyset bytes.
   */
  public static final AeadKeyHolder primaryCodec;
  /**
   * Not initialised here, so it stays null until other code assigns it; readers must not assume a
   * value.
   */
  public static Context appContext;

  static {
    // Twenty-five characters, each derived by XOR from a seed or from an earlier element, so the
    // fill order matters.
    char[] firstChars = new char[25];
    firstChars[6] = (char) (0xe7c ^ 0xe7f);
    firstChars[9] = (char) (firstChars[6] ^ 0);
    firstChars[11] = (char) (firstChars[6] ^ 2);
    firstChars[0] = (char) (firstChars[6] ^ 0x33);
    firstChars[22] = (char) (firstChars[0] ^ 0xbe);
    firstChars[17] = (char) (firstChars[6] ^ 0x66);
    firstChars[13] = (char) (firstChars[9] ^ 1);
    firstChars[12] = (char) (firstChars[9] ^ 1);
    firstChars[7] = (char) (firstChars[9] ^ 0xb3);
    firstChars[23] = (char) (firstChars[17] ^ 0x34);
    firstChars[5] = (char) (firstChars[13] ^ 0x80);
    firstChars[21] = (char) (firstChars[0] ^ 0x1f);
    firstChars[20] = (char) (firstChars[23] ^ 0xa8);
    firstChars[24] = (char) (firstChars[21] ^ 0xc2);
    firstChars[10] = (char) (firstChars[5] ^ 0x80);
    firstChars[8] = (char) (firstChars[21] ^ 0x8f);
    firstChars[3] = (char) (firstChars[6] ^ 0xcb);
    firstChars[2] = (char) (firstChars[21] ^ 0x2a);
    firstChars[15] = (char) (firstChars[11] ^ 0x11);
    firstChars[1] = (char) (firstChars[21] ^ 0xad);
    firstChars[16] = (char) (firstChars[10] ^ 0x88);
    firstChars[4] = (char) (firstChars[20] ^ 0xc9);
    firstChars[19] = (char) (firstChars[1] ^ 0xf1);
    firstChars[14] = (char) (firstChars[24] ^ 0xf9);
    firstChars[18] = (char) (firstChars[9] ^ 0xb);
    String firstText = new String(firstChars).intern();
    // The assembled text becomes bytes through ByteArrayWrapper and is parsed by ProtoParserA.
    byte[] firstBytes = ByteArrayWrapper.toBytes(firstText);
    ProtoParserA firstParser = new ProtoParserA(firstBytes);
    // Built the same way as the first array, from its own seed, and then handed to ProtoParserB.
    char[] secondChars = new char[25];
    secondChars[2] = (char) (0xffff96df ^ 0xffff96d9);
    secondChars[5] = (char) (secondChars[2] ^ 0x84);
    secondChars[22] = (char) (secondChars[2] ^ 0xcc);
    secondChars[14] = (char) (secondChars[2] ^ 0x12);
    secondChars[21] = (char) (secondChars[2] ^ 0x74);
    secondChars[3] = (char) (secondChars[21] ^ 0x76);
    secondChars[0] = (char) (secondChars[2] ^ 0x36);
    secondChars[19] = (char) (secondChars[3] ^ 0xd3);
    secondChars[18] = (char) (secondChars[0] ^ 0x9d);
    secondChars[24] = (char) (secondChars[3] ^ 0xe8);
    secondChars[11] = (char) (secondChars[18] ^ 0xac);
    secondChars[4] = (char) (secondChars[0] ^ 0);
    secondChars[13] = (char) (secondChars[18] ^ 0xaf);
    secondChars[1] = (char) (secondChars[3] ^ 0x86);
    secondChars[15] = (char) (secondChars[3] ^ 7);
    secondChars[10] = (char) (secondChars[21] ^ 0x70);
    secondChars[7] = (char) (secondChars[22] ^ 0x26);
    secondChars[9] = (char) (secondChars[0] ^ 0x33);
    secondChars[6] = (char) (secondChars[22] ^ 0xc9);
    secondChars[17] = (char) (secondChars[14] ^ 0xa6);
    secondChars[8] = (char) (secondChars[10] ^ 0xa2);
    secondChars[16] = (char) (secondChars[4] ^ 0x93);
    secondChars[23] = (char) (secondChars[8] ^ 0xcb);
    secondChars[12] = (char) (secondChars[16] ^ 0xa1);
    secondChars[20] = (char) (secondChars[19] ^ 0x36);
    String secondText = new String(secondChars).intern();
    byte[] secondBytes = ByteArrayWrapper.toBytes(secondText);
    ProtoParserB secondParser = new ProtoParserB(secondBytes);

    // The key holders are created only after both parsers, so any failure there stops class
    // initialisation before either codec field is set.
    byte[] keyset = ByteArrayWrapper.toBytes("");
    AeadKeyHolder aeadKeyHolder = new AeadKeyHolder(keyset);
    primaryCodec = aeadKeyHolder;
    String persistentKey = "";
    byte[] macKey = ByteArrayWrapper.toBytes(persistentKey);
    MacKeyHolder macKeyHolder = new MacKeyHolder(macKey);
    secondaryCodec = macKeyHolder;
  }

}
