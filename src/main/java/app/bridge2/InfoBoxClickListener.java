/*
 * Forwards a view click to the listener of dialog.e, cast to ScInfoBox, and then dismisses that
 * box, so the callback always runs before the dismiss.
 */
package app.bridge2;

import android.view.View;

import com.sellerex.titan.ScInfoBox;

public final class InfoBoxClickListener implements View.OnClickListener {
    public final androidx.fragment.app.InfoBoxRef dialog;

    public InfoBoxClickListener(androidx.fragment.app.InfoBoxRef dialog_) {
        dialog = dialog_;
    }

    @Override
    public void onClick(View view) {
        ((ScInfoBox) dialog.e).listener.onClick(view);
        ((ScInfoBox) dialog.e).dismiss();
    }
}
