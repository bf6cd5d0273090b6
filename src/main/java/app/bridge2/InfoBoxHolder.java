/*
 * Immutable holder for one InfoBoxRef reference, set once in the constructor.
 */
package app.bridge2;

public final class InfoBoxHolder {
    public final androidx.fragment.app.InfoBoxRef dialog;

    public InfoBoxHolder(androidx.fragment.app.InfoBoxRef dialog_) {
        dialog = dialog_;
    }
}
