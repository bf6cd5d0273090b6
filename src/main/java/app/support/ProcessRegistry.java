/*
 * Sets up a static HashMap once, when the class loads, along with several strings built from char
 * arrays and the current process uid and pid. The shown code never adds anything to entries, so it
 * starts out empty.
 */
package app.support;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

public final class ProcessRegistry {
  public static final HashMap entries;

  // Only the map is kept; the sets and the prefixed string built here are discarded.
  static {
    // Two strings are assembled by XOR-chained char arrays. Each entry depends on entries assigned
    // before it, so the order of these lines matters.
    String[] names = new String[2];
    char[] chars = new char[10];
    chars[7] = (char) (0x2636 ^ 0x2657);
    chars[3] = (char) (chars[7] ^ 0x3e);
    chars[5] = (char) (chars[7] ^ 0x11);
    chars[4] = (char) (chars[7] ^ 0x14);
    chars[2] = (char) (chars[5] ^ 0);
    chars[8] = (char) (chars[7] ^ 0x15);
    chars[1] = (char) (chars[4] ^ 5);
    chars[6] = (char) (chars[4] ^ 0x11);
    chars[0] = (char) (chars[7] ^ 0);
    chars[9] = (char) (chars[7] ^ 4);
    names[0] = new String(chars).intern();
    char[] chars1 = new char[6];
    chars1[0] = (char) (0x7190 ^ 0x71e2);
    chars1[4] = (char) (chars1[0] ^ 0x17);
    chars1[3] = (char) (chars1[4] ^ 0xc);
    chars1[1] = (char) (chars1[3] ^ 0xc);
    chars1[2] = (char) (chars1[3] ^ 0x1f);
    chars1[5] = (char) (chars1[4] ^ 0x12);
    names[1] = new String(chars1).intern();
    // Arrays.asList returns a fixed-size list backed by names. The HashSet copies its elements and
    // drops any duplicates.
    List list = Arrays.asList(names);
    new HashSet<>(list);
    String[] names1 = new String[2];
    char[] chars2 = new char[6];
    chars2[1] = (char) (0x69a8 ^ 0x69c9);
    chars2[4] = (char) (chars2[1] ^ 0x17);
    chars2[2] = (char) (chars2[4] ^ 2);
    chars2[3] = (char) (chars2[4] ^ 0x1f);
    chars2[5] = (char) (chars2[4] ^ 0x13);
    chars2[0] = (char) (chars2[5] ^ 0xb);
    names1[0] = new String(chars2).intern();
    char[] chars3 = new char[5];
    chars3[2] = (char) (0xffff8873 ^ 0xffff881a);
    chars3[4] = (char) (chars3[2] ^ 0x10);
    chars3[3] = (char) (chars3[4] ^ 0xd);
    chars3[1] = (char) (chars3[3] ^ 0x1a);
    chars3[0] = (char) (chars3[1] ^ 0x1b);
    names1[1] = new String(chars3).intern();
    List list1 = Arrays.asList(names1);
    new HashSet<>(list1);
    // A plain HashMap with no synchronization, so concurrent writers elsewhere would need their
    // own locking.
    entries = new HashMap<>();
    // Both ids are read once during class initialization and stay fixed for this process.
    int myUid = android.os.Process.myUid();
    int myPid = android.os.Process.myPid();
    char[] chars4 = new char[6];
    chars4[2] = (char) (0x9c5 ^ 0x981);
    chars4[4] = (char) (chars4[2] ^ 0x64);
    chars4[1] = (char) (chars4[4] ^ 0x69);
    chars4[0] = (char) (chars4[1] ^ 0x1c);
    chars4[3] = (char) (chars4[4] ^ 0x1a);
    chars4[5] = (char) (chars4[3] ^ 0x61);
    String text = new String(chars4).intern();
    // The prefix is built as text, then uid, then a char-array string, then pid, then a two-char
    // suffix. For example, uid 10123 and pid 4567 give text + "10123" + middle + "4567" + suffix.
    StringBuilder builder = new StringBuilder(text).append(myUid);
    char[] chars5 = new char[9];
    chars5[6] = (char) (0x4847 ^ 0x487d);
    chars5[3] = (char) (chars5[6] ^ 0x6a);
    chars5[4] = (char) (chars5[3] ^ 0x19);
    chars5[1] = (char) (chars5[6] ^ 0x1a);
    chars5[0] = (char) (chars5[4] ^ 0x14);
    chars5[5] = (char) (chars5[0] ^ 0x19);
    chars5[7] = (char) (chars5[5] ^ 0x64);
    chars5[8] = (char) (chars5[3] ^ 0xb);
    chars5[2] = (char) (chars5[4] ^ 0x69);
    StringBuilder builder1 = builder.append(new String(chars5).intern()).append(myPid);
    char[] chars6 = new char[2];
    chars6[0] = (char) (0xffffd4a9 ^ 0xffffd4f4);
    chars6[1] = (char) (chars6[0] ^ 0x7d);
    String prefix = builder1.append(new String(chars6).intern()).toString();
    char[] chars7 = new char[15];
    chars7[6] = (char) (0x6e3d ^ 0x6e4f);
    chars7[5] = (char) (chars7[6] ^ 0x1d);
    chars7[8] = (char) (chars7[5] ^ 0x39);
    chars7[2] = (char) (chars7[6] ^ 0x13);
    chars7[3] = (char) (chars7[2] ^ 0x18);
    chars7[0] = (char) (chars7[6] ^ 0x22);
    chars7[12] = (char) (chars7[3] ^ 0x10);
    chars7[10] = (char) (chars7[3] ^ 0xb);
    chars7[1] = (char) (chars7[2] ^ 0xd);
    chars7[14] = (char) (chars7[0] ^ 0x3e);
    chars7[7] = (char) (chars7[8] ^ 0x33);
    chars7[9] = (char) (chars7[1] ^ 9);
    chars7[11] = (char) (chars7[5] ^ 0x1c);
    chars7[4] = (char) (chars7[1] ^ 0x2f);
    chars7[13] = (char) (chars7[12] ^ 6);
    // String.concat returns a new string and leaves prefix unchanged.
    prefix.concat(new String(chars7).intern());
  }
}
