/*
 * Routes a click to one of five static handlers on different screens by id, passing the single
 * stored target, cast to the handler's owner class, together with the clicked view.
 */
package com.sellerex.id.ui.ingame.notification;

import android.view.View;

import com.sellerex.id.ui.onboarding.OnboardingNicknamePageFragment;
import com.sellerex.id.ui.profileimageeditor.ProfileImageEditorFragment;
import com.sellerex.id.ui.register.RegisterEnterEmailPageFragment;
import com.sellerex.id.ui.settings.SettingsGeneralTabFragment;

public final class NotificationNavigationClickListener implements View.OnClickListener {

    // Selects which handler onClick dispatches to.
    public final int id;
    public final Object target;

    /**
     * Target and id must agree; the pairing is only checked by the cast inside onClick, which
     * throws ClassCastException on a mismatch.
     */
    public NotificationNavigationClickListener(Object target, int id) {
        this.id = id;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (id) {
            case 0:
                InviteToPlayNotificationView.openInviteLink((InviteToPlayNotificationView) this.target, view);
                return;
            case 1:
                OnboardingNicknamePageFragment.onContinueClicked((OnboardingNicknamePageFragment) this.target, view);
                return;
            case 2:
                ProfileImageEditorFragment.onCancelChangesClicked((ProfileImageEditorFragment) this.target, view);
                return;
            case 3:
                RegisterEnterEmailPageFragment.onCancelClicked((RegisterEnterEmailPageFragment) this.target, view);
                return;
            // Every id from 4 upward, and any negative id, falls through to the settings action
            // handler.
            default:
                SettingsGeneralTabFragment.onGeneralActionClicked((SettingsGeneralTabFragment) this.target, view);
                return;
        }
    }
}
