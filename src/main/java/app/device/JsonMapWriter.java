/*
 * Writes a string map onto a caller's StringBuilder: an opening mark, each key paired with its
 * value, and a closing mark.
 */
package app.device;

import androidx.annotation.NonNull;

import java.util.HashMap;

public final class JsonMapWriter {

  public static void appendMapAsJson(
      @NonNull StringBuilder builder, @NonNull HashMap<String, String> properties) {
    builder.append(new String(new char[] { (char) (0x6e02 ^ 0x6e79) }).intern());
    boolean isFirst = true;
    // Entries follow HashMap iteration order, which is unspecified. The separator precedes every
    // entry except the first, so three entries get two separators and an empty map yields just the
    // two marks.
    for (String key : properties.keySet()) {
      if (!isFirst) {
        builder.append(new String(new char[] { (char) (0x596B ^ 0x5947) }).intern());
      }
      String val = properties.get(key);
      String quote = new String(new char[] { (char) (0x4362 ^ 0x4340)}).intern();
      builder.append(quote).append(key).append(new String(new char[] {(char) (0x4F2C ^ 0x4F16 ^ 0x18), (char) (0x4F2C ^ 0x4F16)}).intern());
      // A null value becomes a four-character unquoted literal. Keys and values are appended as
      // given, with no escaping.
      if (val == null) {
        builder.append(new String(new char[] {(char) (0xfffffa3e ^ 0xfffffa4b ^ 0x1b), (char) (0xfffffa3e ^ 0xfffffa4b), (char) (0xfffffa3e ^ 0xfffffa4b ^ 0x19), (char) (0xfffffa3e ^ 0xfffffa4b ^ 0x19)}).intern());
      } else {
        builder.append(quote).append(val).append(quote);
      }
      isFirst = false;
    }
    builder.append(new String(new char[] { (char) (0x6ec1 ^ 0x6ebc) }).intern());
  }

}
