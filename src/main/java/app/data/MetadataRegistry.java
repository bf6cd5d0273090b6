/*
 * Holds two process-wide lookup tables: fields, keyed by field name, and entries, keyed by entry
 * key. The static block fills both when the class first initializes. registerField and
 * registerEntry refuse duplicates by throwing, so a repeated name in the static list makes class
 * initialization fail. They are public, so later callers can extend the same maps.
 */
package app.data;

import com.google.android.gms.internal.drive.zzhs;
import com.google.android.gms.internal.drive.zzid;
import com.google.android.gms.internal.drive.zzif;
import com.google.android.gms.internal.drive.zzin;

import java.util.HashMap;

import metadata.AbstractField;
import text.StringCapacityCalc;

public final class MetadataRegistry {
   /**
    * Raw map from getName() to the AbstractField. Names are unique because registerField checks
    * before each put.
    */
   public static final HashMap fields = new HashMap();
   /**
    * Raw map from getKey() to the RegistryEntry. One key can map to at most one entry, enforced by
    * registerEntry.
    */
   public static final HashMap entries = new HashMap();

   /**
    * Rejects a field whose name is already present with IllegalArgumentException, leaving the map
    * unchanged. Otherwise it stores the field under its name.
    */
   public static void registerField(AbstractField<?> field) {
      String name = field.getName();
      if (fields.containsKey(name)) {
         // String.valueOf turns a null name into the text "null", so message building cannot fail
         // on null here.
         String fieldName = String.valueOf(field.getName());
         int length = fieldName.length();
         // The 33-character message prefix is filled by the same chained XOR scheme: chars[1] is
         // set from constants first, and every other slot depends on slots already assigned.
         char[] chars = new char[33];
         chars[1] = (char)(4294961324L ^ 4294961369L);
         chars[26] = (char)(chars[1] ^ 1);
         chars[8] = (char)(chars[26] ^ 17);
         chars[32] = (char)(chars[1] ^ 85);
         chars[9] = (char)(chars[1] ^ 85);
         chars[19] = (char)(chars[26] ^ 17);
         chars[20] = (char)(chars[26] ^ 84);
         chars[12] = (char)(chars[32] ^ 69);
         chars[11] = (char)(chars[32] ^ 73);
         chars[0] = (char)(chars[1] ^ 49);
         chars[14] = (char)(chars[26] ^ 16);
         chars[22] = (char)(chars[12] ^ 0);
         chars[15] = (char)(chars[32] ^ 0);
         chars[29] = (char)(chars[15] ^ 69);
         chars[30] = (char)(chars[29] ^ 1);
         chars[25] = (char)(chars[20] ^ 83);
         chars[24] = (char)(chars[1] ^ 28);
         chars[21] = (char)(chars[11] ^ 27);
         chars[3] = (char)(chars[19] ^ 9);
         chars[28] = (char)(chars[25] ^ 1);
         chars[5] = (char)(chars[15] ^ 67);
         chars[31] = (char)(chars[24] ^ 83);
         chars[10] = (char)(chars[25] ^ 21);
         chars[7] = (char)(chars[10] ^ 18);
         chars[6] = (char)(chars[11] ^ 8);
         chars[23] = (char)(chars[6] ^ 6);
         chars[17] = (char)(chars[29] ^ 4);
         chars[18] = (char)(chars[8] ^ 8);
         chars[16] = (char)(chars[9] ^ 78);
         chars[27] = (char)(chars[15] ^ 69);
         chars[4] = (char)(chars[1] ^ 28);
         chars[2] = (char)(chars[22] ^ 21);
         chars[13] = (char)(chars[20] ^ 76);
         String prefix = (new String(chars)).intern();
         String message;
         // concat is skipped for an empty name; new String(prefix) still gives a distinct message
         // String.
         if (length != 0) {
            message = prefix.concat(fieldName);
         } else {
            message = new String(prefix);
         }

         throw new IllegalArgumentException(message);
      } else {
         fields.put(field.getName(), field);
      }
   }

   /**
    * Unlike registerField, this puts first and checks afterwards. On a duplicate key the map
    * already holds the new entry when IllegalStateException is thrown.
    */
   public static void registerEntry(RegistryEntry entry) {
      String key = entry.getKey();
      if (entries.put(key, entry) != null) {
         String entryKey = entry.getKey();
         // 46 is the prefix length of 18 plus the suffix length of 28 appended below, so the
         // builder is sized for prefix, key and suffix together.
         int capacity = StringCapacityCalc.capacity(entryKey, 46);
         StringBuilder builder = new StringBuilder(capacity);
         char[] prefixChars = new char[18];
         // Only prefixChars[17] comes from the constants. Each later assignment XORs a slot that
         // is already set, in the order written.
         prefixChars[17] = (char)(3323L ^ 3291L);
         prefixChars[8] = (char)(prefixChars[17] ^ 82);
         prefixChars[13] = (char)(prefixChars[17] ^ 0);
         prefixChars[0] = (char)(prefixChars[17] ^ 97);
         prefixChars[10] = (char)(prefixChars[0] ^ 39);
         prefixChars[15] = (char)(prefixChars[10] ^ 3);
         prefixChars[4] = (char)(prefixChars[17] ^ 69);
         prefixChars[6] = (char)(prefixChars[8] ^ 28);
         prefixChars[7] = (char)(prefixChars[10] ^ 3);
         prefixChars[11] = (char)(prefixChars[17] ^ 79);
         prefixChars[9] = (char)(prefixChars[10] ^ 70);
         prefixChars[14] = (char)(prefixChars[17] ^ 75);
         prefixChars[12] = (char)(prefixChars[17] ^ 82);
         prefixChars[2] = (char)(prefixChars[14] ^ 8);
         prefixChars[16] = (char)(prefixChars[13] ^ 89);
         prefixChars[5] = (char)(prefixChars[16] ^ 24);
         prefixChars[1] = (char)(prefixChars[14] ^ 75);
         prefixChars[3] = (char)(prefixChars[14] ^ 7);
         StringBuilder withKey = builder.append((new String(prefixChars)).intern()).append(entryKey);
         char[] suffixChars = new char[28];
         // Like the prefix, suffixChars[5] is the sole seed and the remaining 27 slots chain from
         // it.
         suffixChars[5] = (char)(4294953219L ^ 4294953314L);
         suffixChars[16] = (char)(suffixChars[5] ^ 15);
         suffixChars[27] = (char)(suffixChars[5] ^ 5);
         suffixChars[14] = (char)(suffixChars[16] ^ 11);
         suffixChars[17] = (char)(suffixChars[27] ^ 68);
         suffixChars[26] = (char)(suffixChars[5] ^ 4);
         suffixChars[8] = (char)(suffixChars[26] ^ 0);
         suffixChars[0] = (char)(suffixChars[8] ^ 69);
         suffixChars[20] = (char)(suffixChars[5] ^ 6);
         suffixChars[9] = (char)(suffixChars[16] ^ 15);
         suffixChars[21] = (char)(suffixChars[27] ^ 13);
         suffixChars[24] = (char)(suffixChars[16] ^ 11);
         suffixChars[22] = (char)(suffixChars[14] ^ 22);
         suffixChars[7] = (char)(suffixChars[5] ^ 19);
         suffixChars[15] = (char)(suffixChars[7] ^ 23);
         suffixChars[13] = (char)(suffixChars[14] ^ 7);
         suffixChars[11] = (char)(suffixChars[5] ^ 24);
         suffixChars[23] = (char)(suffixChars[16] ^ 26);
         suffixChars[1] = (char)(suffixChars[23] ^ 28);
         suffixChars[3] = (char)(suffixChars[7] ^ 1);
         suffixChars[25] = (char)(suffixChars[9] ^ 19);
         suffixChars[6] = (char)(suffixChars[25] ^ 30);
         suffixChars[19] = (char)(suffixChars[16] ^ 11);
         suffixChars[10] = (char)(suffixChars[21] ^ 13);
         suffixChars[2] = (char)(suffixChars[1] ^ 9);
         suffixChars[12] = (char)(suffixChars[22] ^ 83);
         suffixChars[4] = (char)(suffixChars[0] ^ 0);
         suffixChars[18] = (char)(suffixChars[25] ^ 0);
         String suffix = (new String(suffixChars)).intern();
         // The message is prefix + key + suffix. The text of the duplicate key is inside it for
         // diagnosis.
         String message = withKey.append(suffix).toString();
         throw new IllegalStateException(message);
      }
   }

   static {
      // Registers 51 fields (43 from zzhs, 6 from zzif, 2 from zzin) and then 2 entries. Any
      // repeated name or key throws inside this initializer, and the class then fails to
      // initialize.
      registerField(zzhs.zzjl);
      registerField(zzhs.zzkr);
      registerField(zzhs.zzki);
      registerField(zzhs.zzkp);
      registerField(zzhs.zzks);
      registerField(zzhs.zzjy);
      registerField(zzhs.zzjx);
      registerField(zzhs.zzjz);
      registerField(zzhs.zzka);
      registerField(zzhs.zzkb);
      registerField(zzhs.zzjv);
      registerField(zzhs.zzkd);
      registerField(zzhs.zzke);
      registerField(zzhs.zzkf);
      registerField(zzhs.zzkn);
      registerField(zzhs.zzjm);
      registerField(zzhs.zzkk);
      registerField(zzhs.zzjo);
      registerField(zzhs.zzjw);
      registerField(zzhs.zzjp);
      registerField(zzhs.zzjq);
      registerField(zzhs.zzjr);
      registerField(zzhs.zzjs);
      registerField(zzhs.zzkh);
      registerField(zzhs.zzkc);
      registerField(zzhs.zzkj);
      registerField(zzhs.zzkl);
      registerField(zzhs.zzkm);
      registerField(zzhs.zzko);
      registerField(zzhs.zzkt);
      registerField(zzhs.zzku);
      registerField(zzhs.zzju);
      registerField(zzhs.zzjt);
      registerField(zzhs.zzkq);
      registerField(zzhs.zzkg);
      registerField(zzhs.zzjn);
      registerField(zzhs.zzkv);
      registerField(zzhs.zzkw);
      registerField(zzhs.zzkx);
      registerField(zzhs.zzky);
      registerField(zzhs.zzkz);
      registerField(zzhs.zzla);
      registerField(zzhs.zzlb);
      registerField(zzif.zzld);
      registerField(zzif.zzlf);
      registerField(zzif.zzlg);
      registerField(zzif.zzlh);
      registerField(zzif.zzle);
      registerField(zzif.zzli);
      registerField(zzin.zzlk);
      registerField(zzin.zzll);
      // Entries are registered after all fields, so the fields map is complete by this point.
      registerEntry(DriveIdSetField.converter);
      registerEntry(zzid.zzlc);
   }
}
