// Stand-in for Google Drive for Android (play-services-drive, not served): a metadata field that
// holds a collection, under the names its app/data subclasses override: writeToBundle,
// readFromBundle, readFromDataHolder and readCollection. A collection has no one-column form in a
// data holder, so only a subclass that knows where its values lie can read one from a holder.
package fields;

import android.os.Bundle;

import com.google.android.gms.common.data.DataHolder;

import java.util.Collection;

import metadata.AbstractField;

public abstract class CollectionField<T> extends AbstractField<Collection<T>> {
    protected CollectionField(String name, Collection<String> columns, Collection<String> otherColumns, int version) {
        super(name, columns, otherColumns, version);
    }

    public abstract void writeToBundle(Bundle bundle, Object value);

    public abstract Object readFromBundle(Bundle bundle);

    public Object readFromDataHolder(DataHolder holder, int row, int window) {
        return readCollection(holder, row, window);
    }

    public Collection<T> readCollection(DataHolder holder, int row, int window) {
        throw new UnsupportedOperationException(getName());
    }

    @Override
    public final void putValue(Bundle bundle, Object value) {
        writeToBundle(bundle, value);
    }

    @Override
    public final Object getValue(Bundle bundle) {
        return readFromBundle(bundle);
    }

    @Override
    public final Object readFromHolder(DataHolder holder, int row, int window) {
        return readFromDataHolder(holder, row, window);
    }
}
