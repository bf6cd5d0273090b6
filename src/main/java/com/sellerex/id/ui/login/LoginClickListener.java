/*
 * Routes a click to one of three handlers by id; the target is typed only as a context-menu
 * listener and is narrowed by a cast in each case.
 */
package com.sellerex.id.ui.login;

import android.view.View;

import com.sellerex.id.ui.profileimageeditor.ProfileImageEditorFragment;
import com.sellerex.id.ui.settings.SettingsGeneralTabFragment;

import editor.ProfileImageEditorTarget;

public final class LoginClickListener implements View.OnClickListener {

    // Selects which handler onClick dispatches to.
    public final int id;
    public final View.OnCreateContextMenuListener target;

    public LoginClickListener(View.OnCreateContextMenuListener onCreateContextMenuListener, int id) {
        this.id = id;
        this.target = onCreateContextMenuListener;
    }

    @Override
    public final void onClick(View view) {
        switch (id) {
            case 0:
                LoginEnterEmailPageFragment.onRememberCheckToggle((LoginEnterEmailPageFragment) target, view);
                return;
            case 1:
                // Id 1 casts to ProfileImageEditorTarget rather than to the fragment class, so
                // here the target only needs to be a ProfileImageEditorTarget.
                ProfileImageEditorFragment.onChooserCancelClicked((ProfileImageEditorTarget) target, view);
                return;
            // Every id other than 0 and 1 goes to the settings toggle handler.
            default:
                SettingsGeneralTabFragment.onGeneralToggleClicked((SettingsGeneralTabFragment) target, view);
                return;
        }
    }
}
