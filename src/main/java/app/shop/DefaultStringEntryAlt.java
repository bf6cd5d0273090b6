/*
 * One shared protobuf lite map-entry default with a string key and a string value, each defaulting
 * to the empty string.
 */
package app.shop;

import com.google.protobuf.MapEntryLite;
import com.google.protobuf.WireFormat;

public final class DefaultStringEntryAlt {
  public static final MapEntryLite<String, String> defaultEntry =
      MapEntryLite.newDefaultInstance(
          WireFormat.FieldType.STRING,
          "",
          WireFormat.FieldType.STRING,
          "".intern());
}
