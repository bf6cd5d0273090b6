/*
 * Sends clicks either to the phone PIN page's positive button handler or to the settings general
 * tab's account handler, depending on the selector fixed when the listener is built.
 */
package com.sellerex.id.ui.enableaccountprotection;

import android.view.View;

import com.sellerex.id.ui.ViewPagerPageFragment;
import com.sellerex.id.ui.settings.SettingsGeneralTabFragment;

public final class EnterPhonePinSettingsClickListener implements View.OnClickListener {
    public final ViewPagerPageFragment fragment;
    /**
     * 0 selects the positive button, and every other value selects the account handler.
     */
    public final int selector;

    public EnterPhonePinSettingsClickListener(ViewPagerPageFragment fragment, int selector) {
        this.selector = selector;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        switch (this.selector) {
            case 0:
                EnableAccountProtectionEnterPhonePinPageFragment.onPositiveButtonClick((EnableAccountProtectionEnterPhonePinPageFragment) this.fragment, v);
                break;
            default:
                // The stored page must be the settings tab for any nonzero selector, or the cast
                // throws.
                SettingsGeneralTabFragment.onAccountClick((SettingsGeneralTabFragment) this.fragment, v);
                break;
        }
    }
}
