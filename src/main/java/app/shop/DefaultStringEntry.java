package app.shop;

import com.google.protobuf.p5_2;
import com.google.protobuf.s2_2;

public final class DefaultStringEntry {
  /**
   * Built once at class load from the same arguments as DefaultStringEntryAlt.
   */
  public static final s2_2<String, String> defaultEntry =
      new s2_2<>(
          p5_2.e,
          p5_2.e,
          "".intern());
}
