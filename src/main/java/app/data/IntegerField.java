/*
 * Integer metadata field whose name is built by decodeName and whose version is fixed at 4300000.
 * Values go to and from a Bundle under that name, and holder rows are read with getInteger.
 */
package app.data;

import android.os.Bundle;

import com.google.android.gms.common.data.DataHolder;

import metadata.ScalarField;

public final class IntegerField extends ScalarField {
   public IntegerField() {
      // decodeName runs on every construction, but intern returns one shared String for equal
      // names.
      super(decodeName(), 4300000);
   }

   // Decodes the field name from its encoded character sequence.
   private static String decodeName() {
      // Only chars[6] is seeded from the two constants, and the other 18 slots are XORed from
      // slots set before them. Reordering these lines would read slots that are still zero.
      char[] chars = new char[19];
      chars[6] = (char)(4294935737L ^ 4294935757L);
      chars[11] = (char)(chars[6] ^ 24);
      chars[4] = (char)(chars[11] ^ 9);
      chars[14] = (char)(chars[11] ^ 5);
      chars[15] = (char)(chars[14] ^ 5);
      chars[1] = (char)(chars[15] ^ 3);
      chars[0] = (char)(chars[14] ^ 10);
      chars[16] = (char)(chars[4] ^ 12);
      chars[13] = (char)(chars[15] ^ 14);
      chars[10] = (char)(chars[6] ^ 29);
      chars[7] = (char)(chars[0] ^ 34);
      chars[3] = (char)(chars[11] ^ 24);
      chars[18] = (char)(chars[14] ^ 16);
      chars[2] = (char)(chars[4] ^ 11);
      chars[8] = (char)(chars[6] ^ 2);
      chars[9] = (char)(chars[13] ^ 3);
      chars[5] = (char)(chars[9] ^ 15);
      chars[12] = (char)(chars[13] ^ 3);
      chars[17] = (char)(chars[10] ^ 29);
      return (new String(chars)).intern();
   }

   @Override
   public final void putValue(Bundle bundle, Object value) {
      // Unboxing makes a null value throw NullPointerException before anything is stored.
      Integer number = (Integer)value;
      bundle.putInt(this.getName(), number);
   }

   @Override
   public final Object getValue(Bundle bundle) {
      // Returns 0 when the key is missing, because the primitive getInt is used.
      return bundle.getInt(this.getName());
   }

   @Override
   public final Object readFromHolder(DataHolder holder, int row, int window) {
      return holder.getInteger(this.getName(), row, window);
   }
}
