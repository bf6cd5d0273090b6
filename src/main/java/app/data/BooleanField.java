/*
 * Maps a named boolean metadata value between a Bundle, keyed by the field name, and DataHolder
 * rows. Reads from a holder go through the overridable readBoolean.
 */
package app.data;

import android.os.Bundle;

import com.google.android.gms.common.data.DataHolder;

import java.util.Collection;

import metadata.ScalarField;

public class BooleanField extends ScalarField {
   public BooleanField(String name, int version) {
      super(name, version);
   }

   public BooleanField(String name, Collection collection, Collection otherCollection, int version) {
      super(name, collection, otherCollection, 7000000);
   }

   @Override
   public final void putValue(Bundle bundle, Object value) {
      // A null value fails with NullPointerException when it is unboxed for putBoolean.
      Boolean flag = (Boolean)value;
      bundle.putBoolean(this.getName(), flag);
   }

   @Override
   public final Object getValue(Bundle bundle) {
      // An absent key yields false, the Bundle default, and not null.
      return bundle.getBoolean(this.getName());
   }

   @Override
   public Object readFromHolder(DataHolder holder, int row, int window) {
      return this.readBoolean(holder, row, window);
   }

   /**
    * Public and not final, so a subclass can change how holder rows are read without touching
    * readFromHolder.
    */
   public Boolean readBoolean(DataHolder holder, int row, int window) {
      return holder.getBoolean(this.getName(), row, window);
   }
}
