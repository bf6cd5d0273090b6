package app.bridge2;

/**
 * Plain holder for one dialog reference, with no behaviour of its own.
 */
public final class InfoBoxHolder {
    public final androidx.fragment.app.k_2 dialog;

    public InfoBoxHolder(androidx.fragment.app.k_2 dialog_) {
        dialog = dialog_;
    }
}
