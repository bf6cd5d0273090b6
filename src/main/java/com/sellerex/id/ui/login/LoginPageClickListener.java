/*
 * Sends a click on a view-pager page to one of two info handlers by id, casting the stored page
 * fragment to the class that owns the chosen handler.
 */
package com.sellerex.id.ui.login;

import android.view.View;

import com.sellerex.id.ui.ViewPagerPageFragment;
import com.sellerex.id.ui.settings.SettingsGeneralTabFragment;

public final class LoginPageClickListener implements View.OnClickListener {

    // Selects which handler onClick dispatches to.
    public final int id;
    public final ViewPagerPageFragment target;

    public LoginPageClickListener(ViewPagerPageFragment viewPagerPageFragment, int id) {
        this.id = id;
        this.target = viewPagerPageFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (id) {
            case 0:
                LoginEnterEmailPageFragment.onRememberInfoClick((LoginEnterEmailPageFragment) this.target, view);
                return;
            // Any non-zero id requires the page to be a SettingsGeneralTabFragment; otherwise the
            // cast throws ClassCastException.
            default:
                SettingsGeneralTabFragment.onGeneralInfoClicked((SettingsGeneralTabFragment) this.target, view);
                return;
        }
    }
}
