/*
 * Stores a field's collection of Parcelables in a Bundle as a parcelable ArrayList under the
 * field's name. readFromBundle goes through getParcelableList, so a subclass that overrides that
 * method changes what bundle reads return.
 */
package app.data;

import android.os.Bundle;
import android.os.Parcelable;

import fields.CollectionField;

import java.util.ArrayList;
import java.util.Collection;

public class ParcelableListField<T extends Parcelable> extends CollectionField {

    public ParcelableListField(String name, Collection<String> aliases, Collection<String> knownTags, int idOffset) {
        super(name, aliases, knownTags, idOffset);
    }

    @Override
    public final void writeToBundle(Bundle bundle, Object value) {
        Collection<T> parcelables = (Collection<T>) value;
        ArrayList<T> arrayList;
        // An ArrayList is stored as is, without copying; any other collection is copied into a new
        // ArrayList first.
        if (parcelables instanceof ArrayList) {
            arrayList = (ArrayList<T>) parcelables;
        } else {
            arrayList = new ArrayList<>(parcelables);
        }
        bundle.putParcelableArrayList(getName(), arrayList);
    }

    public Collection<T> getParcelableList(Bundle bundle) {
        return bundle.getParcelableArrayList(getName());
    }

    @Override
    public Object readFromBundle(Bundle bundle) {
        return this.getParcelableList(bundle);
    }
}
