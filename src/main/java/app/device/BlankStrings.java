/*
 * Provides one check that treats a null reference and a whitespace-only string the same way.
 */
package app.device;

import androidx.annotation.Nullable;

import java.util.regex.Pattern;

import org.checkerframework.checker.nullness.qual.EnsuresNonNullIf;

public final class BlankStrings {

  /**
   * The annotation tells the nullness checker that a false result proves the argument is non-null.
   * trim strips only characters at or below U+0020, so "  \t\n" counts as blank, but a string
   * holding only a no-break space does not.
   */
  @EnsuresNonNullIf(expression = "#1", result = false)
  public static boolean isNullOrBlank(@Nullable String str) {
    return str == null || str.trim().isEmpty();
  }

  static {
    char[] chars = new char[11];
    chars[8] = (char) (0x4916 ^ 0x493F);
    chars[0] = (char) (chars[8] ^ 0x75);
    chars[4] = (char) (chars[8] ^ 1);
    chars[2] = (char) (chars[4] ^ 0x74);
    chars[10] = (char) (chars[0] ^ 0x21);
    chars[6] = (char) (chars[2] ^ 0x76);
    chars[9] = (char) (chars[6] ^ 0x76);
    chars[7] = (char) (chars[10] ^ 0x42);
    chars[1] = (char) (chars[4] ^ 12);
    chars[5] = (char) (chars[7] ^ 0x11);
    chars[3] = (char) (chars[5] ^ 0x55);
    String regex = new String(chars).intern(); 
    Pattern.compile(regex);
  }
}
