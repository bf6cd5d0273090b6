/*
 * Forwards a click to a handler picked by an integer fixed at construction. Type 0 casts the
 * stored page fragment to SettingsGeneralTabFragment and calls onButtonClicked, and any other
 * value casts it to YoungPlayerLoginEnterEmailPageFragment and calls onLoginButtonClicked, passing
 * the clicked view.
 */
package com.sellerex.id.ui.settings;

import android.view.View;

import com.sellerex.id.ui.ViewPagerPageFragment;
import com.sellerex.id.ui.youngplayer.login.YoungPlayerLoginEnterEmailPageFragment;

public final class SettingsPageClickListener implements View.OnClickListener {
    // Selects which handler the click is forwarded to.
    public final int type;
    public final ViewPagerPageFragment fragment;

    public SettingsPageClickListener(ViewPagerPageFragment viewPagerPageFragment, int i) {
        this.type = i;
        this.fragment = viewPagerPageFragment;
    }

    @Override
    public final void onClick(View view) {
        // Only 0 is checked explicitly; every other number reaches the login handler.
        switch (this.type) {
            case 0:
                SettingsGeneralTabFragment.onButtonClicked((SettingsGeneralTabFragment) this.fragment, view);
                return;
            default:
                YoungPlayerLoginEnterEmailPageFragment.onLoginButtonClicked((YoungPlayerLoginEnterEmailPageFragment) this.fragment, view);
                return;
        }
    }
}
