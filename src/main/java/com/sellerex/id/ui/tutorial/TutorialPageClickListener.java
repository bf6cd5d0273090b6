/*
 * Forwards a click to one of two fragment handlers picked by an integer fixed at construction.
 * Type 0 casts the stored fragment to TutorialFragment.FirstPageNavigationFragment and calls
 * onSkipClicked, and any other value casts it to YoungPlayerRegisterIntroPageFragment and calls
 * onCancelClick.
 */
package com.sellerex.id.ui.tutorial;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.sellerex.id.ui.youngplayer.register.YoungPlayerRegisterIntroPageFragment;

public final class TutorialPageClickListener implements View.OnClickListener {
    // Selects which handler the click is forwarded to.
    public final int type;
    public final Fragment fragment;

    public TutorialPageClickListener(Fragment fragment, int i) {
        this.type = i;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // A fragment of the wrong class for its branch fails with ClassCastException when the view
        // is clicked.
        switch (this.type) {
            case 0:
                TutorialFragment.FirstPageNavigationFragment.onSkipClicked((TutorialFragment.FirstPageNavigationFragment) this.fragment, view);
                return;
            default:
                YoungPlayerRegisterIntroPageFragment.onCancelClick((YoungPlayerRegisterIntroPageFragment) this.fragment, view);
                return;
        }
    }
}
