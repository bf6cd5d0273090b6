// Stand-in for Google Drive for Android (play-services-drive, not served): a metadata field of a
// Drive resource. It has a name, the data-holder columns it is read from, and the forms that
// write it to and read it from a bundle (putValue, getValue) and read it from a holder row
// (readFromHolder). The service version a field needs is not kept: no Drive service is here to
// compare it with. The field copies in app/data extend it through ScalarField, TypedField and the
// same classes under their other names (fields.*, u2.*).
package metadata;

import android.os.Bundle;

import com.google.android.gms.common.data.DataHolder;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public abstract class AbstractField<T> {
    private final String name;
    private final Set<String> columns;

    protected AbstractField(String name, int version) {
        this(name, Collections.singleton(name), Collections.emptySet(), version);
    }

    /** columns are the holder columns the value is read from; otherColumns are not checked here. */
    protected AbstractField(String name, Collection<String> columns, Collection<String> otherColumns, int version) {
        this.name = name;
        this.columns = Collections.unmodifiableSet(new HashSet<>(columns));
    }

    public final String getName() {
        return name;
    }

    public abstract void putValue(Bundle bundle, Object value);

    public abstract Object getValue(Bundle bundle);

    public abstract Object readFromHolder(DataHolder holder, int row, int window);

    /** True when every column of the field is in the holder and set in the row. */
    public boolean hasValue(DataHolder holder, int row, int window) {
        for (String column : columns) {
            if (!holder.hasColumn(column) || holder.hasNull(column, row, window)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public String toString() {
        return name;
    }
}
