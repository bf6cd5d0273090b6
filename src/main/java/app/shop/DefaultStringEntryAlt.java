package app.shop;

import com.google.protobuf.p5_2;
import com.google.protobuf.s2_2;

public final class DefaultStringEntryAlt {
  /**
   * Built once at class load from the same arguments as DefaultStringEntry.
   */
  public static final s2_2<String, String> defaultEntry =
      new s2_2<>(
          p5_2.e,
          p5_2.e,
          "".intern());
}
