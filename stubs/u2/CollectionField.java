// Stand-in for Google Drive for Android (play-services-drive, not served): fields.CollectionField
// under the names its app/data subclass overrides: writeToBundle, readFromBundle, readValue and
// readStringList (the collection read from a holder row).
package u2;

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

    public abstract Collection<T> readStringList(DataHolder holder, int row, int window);

    public Object readValue(DataHolder holder, int row, int window) {
        return readStringList(holder, row, window);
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
        return readValue(holder, row, window);
    }
}
