/*
 * Stores a field's value in a Bundle as a single Parcelable under the field's name and reads it
 * back, passing the constructor's four arguments straight to ScalarField.
 */
package app.data;

import android.os.Bundle;

import com.google.android.gms.common.internal.ReflectedParcelable;

import fields.ScalarField;

import java.util.Collection;

public abstract class ParcelableField<T extends ReflectedParcelable> extends ScalarField {

    public ParcelableField(String description, Collection<String> aliases, Collection<String> knownTags, int flags) {
        super(description, aliases, knownTags, flags);
    }

    @Override
    public final void writeToBundle(Bundle bundle, Object value) {
        // T erases to ReflectedParcelable, so a value that does not implement it throws
        // ClassCastException here.
        T parcelable = (T) value;
        bundle.putParcelable(this.getName(), parcelable);
    }

    @Override
    public final Object readFromBundle(Bundle bundle) {
        return (ReflectedParcelable) bundle.getParcelable(this.getName());
    }

}
