/*
 * Sends a click to one of four static handlers on unrelated screens, picking the handler by id and
 * casting the single stored target to the matching class.
 */
package com.sellerex.id.ui.ingame.notification;

import android.view.View;

import com.sellerex.id.ui.profileimageeditor.ProfileImageEditorFragment;
import com.sellerex.id.ui.register.RegisterEnterEmailPageFragment;
import com.sellerex.id.ui.settings.SettingsGeneralTabFragment;

public final class NotificationClickListener implements View.OnClickListener {

    // Selects which handler onClick dispatches to.
    public final int id;
    public final Object target;

    public NotificationClickListener(Object target, int id) {
        this.id = id;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (id) {
            // Ids 0 through 2 each require a different target class, so the id given to the
            // constructor must match the object passed with it.
            case 0:
                InviteToPlayNotificationView.muteInvites((InviteToPlayNotificationView) target, view);
                return;
            case 1:
                ProfileImageEditorFragment.onUploadCustomImageClicked((ProfileImageEditorFragment) target, view);
                return;
            case 2:
                RegisterEnterEmailPageFragment.onMarketingRowClicked((RegisterEnterEmailPageFragment) target, view);
                return;
            // Ids 3 and above, and any negative id, all reach the settings handler, so the target
            // must be a SettingsGeneralTabFragment for them.
            default:
                SettingsGeneralTabFragment.onGeneralOptionClicked((SettingsGeneralTabFragment) target, view);
                return;
        }
    }
}
