/*
 * Dispatches a click among four static page handlers by action code, giving each the stored page
 * fragment and the clicked view. Code 0 proceeds from the future-email entry page, 1 submits a
 * phone number for account protection, 2 confirms login, and any other value runs a settings tab
 * action. The same four page types back the other future-email listener, which routes their
 * cancel-style buttons.
 */
package com.sellerex.id.ui.changeemail;

import android.view.View;

import com.sellerex.id.ui.ViewPagerPageFragment;
import com.sellerex.id.ui.enableaccountprotection.EnableAccountProtectionEnterPhonePageFragment;
import com.sellerex.id.ui.login.LoginConfirmPageFragment;
import com.sellerex.id.ui.settings.SettingsGeneralTabFragment;

public final class EnterFutureEmailAltClickListener implements View.OnClickListener {
    // Selects which handler the click is forwarded to.
    public final int action;
    /**
     * Each code needs its own page subclass, and a mismatch surfaces as ClassCastException on
     * click.
     */
    public final ViewPagerPageFragment target;

    public EnterFutureEmailAltClickListener(ViewPagerPageFragment viewPagerPageFragment, int i) {
        this.action = i;
        this.target = viewPagerPageFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                ChangeEmailEnterFutureEmailPageFragment.onProceedClick((ChangeEmailEnterFutureEmailPageFragment) this.target, view);
                return;
            case 1:
                EnableAccountProtectionEnterPhonePageFragment.submitPhoneNumber((EnableAccountProtectionEnterPhonePageFragment) this.target, view);
                return;
            case 2:
                LoginConfirmPageFragment.onOkClick((LoginConfirmPageFragment) this.target, view);
                return;
            // Reached by 3 and by any code outside 0 to 2, such as -1.
            default:
                SettingsGeneralTabFragment.onSettingActionClick((SettingsGeneralTabFragment) this.target, view);
                return;
        }
    }
}
