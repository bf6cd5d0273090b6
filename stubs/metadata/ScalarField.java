// Stand-in for Google Drive for Android (play-services-drive, not served): a metadata field that
// holds one value (see AbstractField).
package metadata;

import java.util.Collection;

public abstract class ScalarField<T> extends AbstractField<T> {
    protected ScalarField(String name, int version) {
        super(name, version);
    }

    protected ScalarField(String name, Collection<String> columns, Collection<String> otherColumns, int version) {
        super(name, columns, otherColumns, version);
    }
}
