/*
 * Dispatches a click among four static page handlers by action code, giving each the stored page
 * fragment and the clicked view. Code 0 cancels future-email entry, 1 cancels account protection
 * from the phone page, 2 cancels login confirmation, and any other value runs a settings tab item
 * click. The same four page types back the other future-email listener, which routes their
 * proceed, submit and confirm buttons.
 */
package com.sellerex.id.ui.changeemail;

import android.view.View;

import com.sellerex.id.ui.ViewPagerPageFragment;
import com.sellerex.id.ui.enableaccountprotection.EnableAccountProtectionEnterPhonePageFragment;
import com.sellerex.id.ui.login.LoginConfirmPageFragment;
import com.sellerex.id.ui.settings.SettingsGeneralTabFragment;

public final class EnterFutureEmailClickListener implements View.OnClickListener {
    // Selects which handler the click is forwarded to.
    public final int action;
    public final ViewPagerPageFragment target;

    public EnterFutureEmailClickListener(ViewPagerPageFragment viewPagerPageFragment, int i) {
        this.action = i;
        this.target = viewPagerPageFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                ChangeEmailEnterFutureEmailPageFragment.onCancelClick((ChangeEmailEnterFutureEmailPageFragment) this.target, view);
                return;
            case 1:
                EnableAccountProtectionEnterPhonePageFragment.cancelAccountProtection((EnableAccountProtectionEnterPhonePageFragment) this.target, view);
                return;
            case 2:
                LoginConfirmPageFragment.onCancelClick((LoginConfirmPageFragment) this.target, view);
                return;
            // Reached by 3 and by any code outside 0 to 2, such as -1.
            default:
                SettingsGeneralTabFragment.onSettingClick((SettingsGeneralTabFragment) this.target, view);
                return;
        }
    }
}
