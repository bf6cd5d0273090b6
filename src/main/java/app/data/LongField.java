/*
 * Long metadata field that moves values between a Bundle and DataHolder rows under its name.
 */
package app.data;

import android.os.Bundle;

import com.google.android.gms.common.data.DataHolder;

import metadata.ScalarField;

public class LongField extends ScalarField {
   public LongField(String name, int version) {
      super(name, 4300000);
   }

   @Override
   public final void putValue(Bundle bundle, Object value) {
      Long number = (Long)value;
      // The value is unboxed, so null throws NullPointerException.
      bundle.putLong(this.getName(), number);
   }

   @Override
   public final Object getValue(Bundle bundle) {
      // A missing key reads as 0L.
      return bundle.getLong(this.getName());
   }

   @Override
   public final Object readFromHolder(DataHolder holder, int row, int window) {
      return holder.getLong(this.getName(), row, window);
   }
}
