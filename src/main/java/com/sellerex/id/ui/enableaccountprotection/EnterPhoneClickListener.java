/*
 * Click listener that serves three screens through one stored target and a selector. Depending on
 * the selector, it opens the phone info dialog, completes the registration done page, or runs a
 * settings action.
 */
package com.sellerex.id.ui.enableaccountprotection;

import android.view.View;

import com.sellerex.id.ui.register.RegisterDonePageFragment;
import com.sellerex.id.ui.settings.SettingsGeneralTabFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class EnterPhoneClickListener implements View.OnClickListener {
    public final Object target;
    /**
     * 0 shows the phone info dialog and 1 finishes registration, while every other value runs the
     * settings action.
     */
    public final int selector;

    public EnterPhoneClickListener(Object target, int selector) {
        this.selector = selector;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (this.selector) {
            case 0:
                EnableAccountProtectionEnterPhonePageFragment.showPhoneInfoDialog((EnableAccountProtectionEnterPhonePageFragment) this.target, v);
                break;
            case 1:
                RegisterDonePageFragment.onDoneClick((RegisterDonePageFragment) this.target, v);
                break;
            default:
                // Here target is a Kotlin no-argument function rather than a fragment, which is
                // why the field is typed Object.
                SettingsGeneralTabFragment.onActionClick((Function0<Unit>) this.target, v);
                break;
        }
    }
}
