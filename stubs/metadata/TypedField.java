// Stand-in for Google Drive for Android (play-services-drive, not served): a metadata field whose
// value is an object built from one column (see AbstractField).
package metadata;

public abstract class TypedField<T> extends AbstractField<T> {
    protected TypedField(String name, int version) {
        super(name, version);
    }
}
