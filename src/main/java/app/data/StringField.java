/*
 * Maps a named string field between a Bundle entry and a DataHolder cell, using getName() both as
 * the Bundle key and as the column read for a row.
 */
package app.data;

import android.os.Bundle;

import com.google.android.gms.common.data.DataHolder;

import u2.ScalarField;

public class StringField extends ScalarField {
    public StringField(String str, int i) {
        super(str, i);
    }

    @Override
    public final void writeToBundle(Bundle bundle, Object obj) {
        // A value that is not a String throws ClassCastException here.
        String str = (String) obj;
        bundle.putString(getName(), str);
    }

    @Override
    public final Object readFromBundle(Bundle bundle) {
        return bundle.getString(getName());
    }

    @Override
    public final Object readValue(DataHolder dataHolder, int i, int i2) {
        return dataHolder.getString(getName(), i, i2);
    }
}
