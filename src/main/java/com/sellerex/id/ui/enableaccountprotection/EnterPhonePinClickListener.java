/*
 * Dispatches clicks to one of three pager page handlers based on the selector. These are the phone
 * PIN page's negative button, the settings general tab toggle and the young player PIN page's OK
 * button.
 */
package com.sellerex.id.ui.enableaccountprotection;

import android.view.View;

import com.sellerex.id.ui.ViewPagerPageFragment;
import com.sellerex.id.ui.settings.SettingsGeneralTabFragment;
import com.sellerex.id.ui.youngplayer.login.YoungPlayerLoginEnterPinPageFragment;

public final class EnterPhonePinClickListener implements View.OnClickListener {
    public final ViewPagerPageFragment fragment;
    /**
     * 0 is the phone PIN negative button and 1 the settings toggle, while any other value is the
     * young player OK handler.
     */
    public final int selector;

    public EnterPhonePinClickListener(ViewPagerPageFragment fragment, int selector) {
        this.selector = selector;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        switch (this.selector) {
            case 0:
                EnableAccountProtectionEnterPhonePinPageFragment.onNegativeButtonClick((EnableAccountProtectionEnterPhonePinPageFragment) this.fragment, v);
                break;
            case 1:
                // The cast narrows the stored page to the settings tab, so a different page type
                // with selector 1 throws ClassCastException.
                SettingsGeneralTabFragment.onToggleClick((SettingsGeneralTabFragment) this.fragment, v);
                break;
            default:
                // The default branch also catches unexpected selectors such as 3 or -1.
                YoungPlayerLoginEnterPinPageFragment.onOkClicked((YoungPlayerLoginEnterPinPageFragment) this.fragment, v);
                break;
        }
    }
}
