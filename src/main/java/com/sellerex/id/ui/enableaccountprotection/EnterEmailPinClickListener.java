/*
 * Routes clicks to one of two page handlers, chosen by the constructor's selector: the email PIN
 * page's negative button or the young player login confirm button.
 */
package com.sellerex.id.ui.enableaccountprotection;

import android.view.View;

import com.sellerex.id.ui.FlowPageFragment;
import com.sellerex.id.ui.youngplayer.login.YoungPlayerLoginConfirmPageFragment;

public final class EnterEmailPinClickListener implements View.OnClickListener {
    public final FlowPageFragment fragment;
    /**
     * 0 picks the email PIN negative button, and any other value picks the confirm handler.
     */
    public final int selector;

    public EnterEmailPinClickListener(FlowPageFragment fragment, int selector) {
        this.selector = selector;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        switch (this.selector) {
            case 0:
                EnableAccountProtectionEnterEmailPinPageFragment.onNegativeButtonClick((EnableAccountProtectionEnterEmailPinPageFragment) this.fragment, v);
                break;
            default:
                // Any selector other than 0 ends here, so the stored fragment must then be the
                // login confirm page or the cast fails.
                YoungPlayerLoginConfirmPageFragment.onConfirmClick((YoungPlayerLoginConfirmPageFragment) this.fragment, v);
                break;
        }
    }
}
