/*
 * Escapes special characters by scanning a string with a shared compiled pattern and rebuilding
 * it, replacing each match with a sequence chosen by a switch on the matched character. The
 * pattern is built once in the static initializer and used by every call. When the input is null,
 * empty or has no match, it is returned unchanged and no buffer is allocated.
 */
package app.device;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class JsonEscaper {
  /**
   * Compiled once at class load; escapeJsonString relies on the first character of each match to
   * pick its replacement.
   */
  public static final Pattern CONTROL_CHARS_PATTERN;

  static {
    char[] chars = new char[3];
    chars[2] = (char) (0xfffff943 ^ 0xfffff96d);
    chars[1] = (char) (chars[2] ^ 0x72);
    chars[0] = (char) (chars[1] ^ 0);
    Pattern.compile(new String(chars).intern());
    char[] chars1 = new char[11];
    chars1[0] = (char) (0x50a ^ 0x551);
    chars1[9] = (char) (chars1[0] ^ 0x52);
    chars1[7] = (char) (chars1[0] ^ 0x51);
    chars1[8] = (char) (chars1[0] ^ 0x56);
    chars1[3] = (char) (chars1[9] ^ 0x2b);
    chars1[10] = (char) (chars1[8] ^ 0x50);
    chars1[6] = (char) (chars1[10] ^ 0x51);
    chars1[2] = (char) (chars1[0] ^ 7);
    chars1[1] = (char) (chars1[0] ^ 7);
    chars1[4] = (char) (chars1[0] ^ 0x74);
    chars1[5] = (char) (chars1[10] ^ 0x55);
    CONTROL_CHARS_PATTERN = Pattern.compile(new String(chars1).intern());
  }

  @Nullable
  public static String escapeJsonString(@Nullable String str) {
    // TextUtils.isEmpty is true for both null and "", so either is returned as is.
    if (TextUtils.isEmpty(str)) {
      return str;
    }
    Matcher matcher = CONTROL_CHARS_PATTERN.matcher(str);
    // This first find also sets the current match, which is why the loop below is a do-while that
    // starts by handling it.
    if (!matcher.find()) {
      return str;
    }
    // StringBuffer is the type accepted by the classic appendReplacement overload.
    StringBuffer buffer = new StringBuffer();
    do {
      // Only the first character of the match selects the case. A matched character with no case
      // gets no appendReplacement call. The append position therefore stays put, and the next
      // appendReplacement or appendTail copies that character through unchanged.
      char c = matcher.group().charAt(0);
      switch (c) {
        case '/':
          {
            char[] chars = new char[3];
            chars[1] = (char) (0xfffff21e ^ 0xfffff242);
            chars[0] = (char) (chars[1] ^ 0);
            chars[2] = (char) (chars[0] ^ 0x73);
            // appendReplacement copies the text since the previous match and then the replacement.
            // In the replacement, backslashes and dollar signs are read as escapes and group
            // references, not literally.
            matcher.appendReplacement(buffer, new String(chars).intern());
            break;
          }
        case '\\':
          {
            char[] chars = new char[4];
            chars[1] = (char) (0xffffcb28 ^ 0xffffcb74);
            chars[0] = (char) (chars[1] ^ 0);
            chars[3] = (char) (chars[1] ^ 0);
            chars[2] = (char) (chars[0] ^ 0);
            matcher.appendReplacement(buffer, new String(chars).intern());
            break;
          }
        case '\"':
          {
            char[] chars = new char[4];
            chars[1] = (char) (0x789d ^ 0x78c1);
            chars[3] = (char) (chars[1] ^ 0x7e);
            chars[0] = (char) (chars[1] ^ 0);
            chars[2] = (char) (chars[0] ^ 0);
            matcher.appendReplacement(buffer, new String(chars).intern());
            break;
          }
        case '\b':
          {
            char[] chars = new char[3];
            chars[0] = (char) (0xffff967b ^ 0xffff9627);
            chars[2] = (char) (chars[0] ^ 0x3e);
            chars[1] = (char) (chars[0] ^ 0);
            matcher.appendReplacement(buffer, new String(chars).intern());
            break;
          }
        case '\n':
          {
            char[] chars = new char[3];
            chars[1] = (char) (0x5b5e ^ 0x5b02);
            chars[2] = (char) (chars[1] ^ 0x32);
            chars[0] = (char) (chars[2] ^ 0x32);
            matcher.appendReplacement(buffer, new String(chars).intern());
            break;
          }
        case '\f':
          {
            char[] chars = new char[3];
            chars[0] = (char) (0x4f1b ^ 0x4f47);
            chars[1] = (char) (chars[0] ^ 0);
            chars[2] = (char) (chars[0] ^ 0x3a);
            matcher.appendReplacement(buffer, new String(chars).intern());
            break;
          }
        case '\r':
          {
            char[] chars = new char[3];
            chars[2] = (char) (0xffffc019 ^ 0xffffc06b);
            chars[1] = (char) (chars[2] ^ 0x2e);
            chars[0] = (char) (chars[1] ^ 0);
            matcher.appendReplacement(buffer, new String(chars).intern());
            break;
          }
        case '\t':
          {
            char[] chars = new char[3];
            chars[1] = (char) (0xffffd867 ^ 0xffffd83b);
            chars[0] = (char) (chars[1] ^ 0);
            chars[2] = (char) (chars[0] ^ 0x28);
            matcher.appendReplacement(buffer, new String(chars).intern());
            break;
          }
      }
    }
    while (matcher.find());
    // Copies everything after the last handled match; without it the text following the final
    // replacement would be lost.
    matcher.appendTail(buffer);
    return buffer.toString();
  }
}
