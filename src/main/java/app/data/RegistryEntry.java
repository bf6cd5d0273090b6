/*
 * Contract for registry items: a unique key, plus release of a DataHolder.
 */
package app.data;

import com.google.android.gms.common.data.DataHolder;

public interface RegistryEntry {
   String getKey();

   void release(DataHolder holder);
}
