package app.data;

import android.os.Bundle;

import com.google.android.gms.common.data.DataHolder;

import java.util.Date;

import metadata.TypedField;

/**
 * Stores dates as epoch milliseconds under the field name, both in a Bundle and when read from
 * DataHolder rows.
 */
public class DateField extends TypedField {
   public DateField(String name, int version) {
      super(name, version);
   }

   @Override
   public final void putValue(Bundle bundle, Object value) {
      Date date = (Date)value;
      // Passing a null date throws NullPointerException at getTime.
      bundle.putLong(this.getName(), date.getTime());
   }

   @Override
   public final Object getValue(Bundle bundle) {
      // An absent key reads as 0, which gives the epoch instant and not null.
      return new Date(bundle.getLong(this.getName()));
   }

   @Override
   public final Object readFromHolder(DataHolder holder, int row, int window) {
      return new Date(holder.getLong(this.getName(), row, window));
   }
}
