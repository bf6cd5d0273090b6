// Stand-in for Google Drive for Android (play-services-drive, not served): metadata.ScalarField
// under the names its app/data subclasses override: writeToBundle, readFromBundle and readValue.
package u2;

import android.os.Bundle;

import com.google.android.gms.common.data.DataHolder;

public abstract class ScalarField<T> extends metadata.ScalarField<T> {
    protected ScalarField(String name, int version) {
        super(name, version);
    }

    public abstract void writeToBundle(Bundle bundle, Object value);

    public abstract Object readFromBundle(Bundle bundle);

    public abstract Object readValue(DataHolder holder, int row, int window);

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
