/*
 * Maps a string-collection field whose column name is built at runtime. Collections go into a
 * Bundle as a string ArrayList. A DataHolder cell holds JSON array text, which readStringList
 * parses into an unmodifiable collection, and readValue delegates to it. Malformed JSON becomes an
 * IllegalStateException that keeps the parse error as its cause.
 */
package app.data;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.google.android.gms.common.data.DataHolder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONException;

import u2.CollectionField;

public final class StringListField extends CollectionField {
    /**
     * Rebuilds the name on each call from an XOR chain seeded by one constant; intern() makes
     * every call return the same String instance.
     */
    private static String fieldName() {
        char[] cs = new char[10];
        cs[0] = (char) (0xffffb91e ^ 0xffffb971);
        cs[8] = (char) (cs[0] ^ 0xa);
        cs[5] = (char) (cs[8] ^ 0x2b);
        cs[6] = (char) (cs[8] ^ 4);
        cs[2] = (char) (cs[5] ^ 0x20);
        cs[3] = (char) (cs[2] ^ 0xb);
        cs[7] = (char) (cs[3] ^ 8);
        cs[4] = (char) (cs[7] ^ 0x1f);
        cs[9] = (char) (cs[7] ^ 0x1e);
        cs[1] = (char) (cs[4] ^ 5);
        return new String(cs).intern();
    }

    public StringListField() {
        // The same name is used both as the field name and as the sole element of the singleton
        // set. The empty set and 4300000 are passed through unchanged to the CollectionField
        // constructor.
        super(fieldName(), Collections.singleton(fieldName()), Collections.emptySet(), 4300000);
    }

    @Override
    public final void writeToBundle(Bundle bundle, Object obj) {
        Collection collection = (Collection) obj;
        // Copying into a new ArrayList lets any Collection be stored, because Bundle takes string
        // lists only as ArrayList. A null collection makes the ArrayList constructor throw
        // NullPointerException.
        bundle.putStringArrayList(getName(), new ArrayList<>(collection));
    }

    @Override
    @Nullable
    public final Object readFromBundle(Bundle bundle) {
        // Bundle returns null when the key is absent or holds another type.
        return bundle.getStringArrayList(getName());
    }

    @Override
    @Nullable
    public final Object readValue(DataHolder dataHolder, int i, int i2) {
        return readStringList(dataHolder, i, i2);
    }

    @Override
    @Nullable
    public final Collection<String> readStringList(DataHolder dataHolder, int i, int i2) {
        try {
            String value = dataHolder.getString(getName(), i, i2);
            // A null cell yields null rather than an empty collection, so callers can tell a
            // missing value from an empty array.
            if (value == null) {
                return null;
            }
            ArrayList arrayList = new ArrayList<>();
            // the column holds the list as a JSON array of strings
            JSONArray jSONArray = new JSONArray(value);
            // For example, the cell text ["a","b"] gives length 2, so the loop adds "a" and then
            // "b" in array order.
            for (int i3 = 0; i3 < jSONArray.length(); i3++) {
                arrayList.add(jSONArray.getString(i3));
            }
            // The wrapper stops callers from mutating the parsed list.
            return Collections.unmodifiableCollection(arrayList);
        } catch (JSONException e) {
            // The message is built by the same XOR-chain scheme. The original JSONException is
            // passed as the cause, so the parse position stays available.
            char[] cs = new char[32];
            cs[13] = (char) (0x1ac9 ^ 0x1ab9);
            cs[26] = (char) (cs[13] ^ 0x14);
            cs[28] = (char) (cs[13] ^ 0x3a);
            cs[3] = (char) (cs[26] ^ 5);
            cs[24] = (char) (cs[3] ^ 0xd);
            cs[18] = (char) (cs[13] ^ 0x14);
            cs[2] = (char) (cs[24] ^ 0x18);
            cs[21] = (char) (cs[3] ^ 0xf);
            cs[6] = (char) (cs[26] ^ 8);
            cs[17] = (char) (cs[2] ^ 0x11);
            cs[29] = (char) (cs[17] ^ 0x36);
            cs[1] = (char) (cs[3] ^ 0);
            cs[16] = (char) (cs[18] ^ 0xd);
            cs[23] = (char) (cs[24] ^ 0xd);
            cs[10] = (char) (cs[21] ^ 0x4e);
            cs[7] = (char) (cs[29] ^ 0x37);
            cs[8] = (char) (cs[24] ^ 9);
            cs[15] = (char) (cs[17] ^ 9);
            cs[27] = (char) (cs[3] ^ 0x41);
            cs[31] = (char) (cs[10] ^ 0x6e);
            cs[14] = (char) (cs[16] ^ 0x19);
            cs[0] = (char) (cs[24] ^ 0x28);
            cs[4] = (char) (cs[27] ^ 0x68);
            cs[5] = (char) (cs[29] ^ 0x3c);
            cs[22] = (char) (cs[27] ^ 0x56);
            cs[25] = (char) (cs[2] ^ 0x1d);
            cs[9] = (char) (cs[15] ^ 0x1e);
            cs[19] = (char) (cs[7] ^ 0x44);
            cs[30] = (char) (cs[17] ^ 0x2a);
            cs[11] = (char) (cs[10] ^ 0x53);
            cs[20] = (char) (cs[18] ^ 0xd);
            cs[12] = (char) (cs[20] ^ 0x1c);
            throw new IllegalStateException(new String(cs).intern(), e);
        }
    }
}
