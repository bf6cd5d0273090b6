/*
 * Routes a view click to one of two static handlers, chosen by the id fixed at construction, and
 * casts the stored target to the class that owns that handler.
 */
package com.sellerex.id.ui.game.donate;

import android.view.View;

import com.sellerex.id.ui.youngplayer.login.YoungPlayerLoginEnterEmailPageFragment;

public final class DonateClickListener implements View.OnClickListener {

    // Selects which handler onClick dispatches to.
    public final int id;
    public final Object target;

    public DonateClickListener(Object target, int id) {
        this.id = id;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (id) {
            case 0:
                DonateFragment.DonateAdapter.onRetryClicked((DonateFragment.DonateAdapter) target, view);
                return;
            // Every id other than 0 lands here, so the target must then be a
            // YoungPlayerLoginEnterEmailPageFragment or the cast throws ClassCastException.
            default:
                YoungPlayerLoginEnterEmailPageFragment.onRememberRowClicked((YoungPlayerLoginEnterEmailPageFragment) target, view);
                return;
        }
    }
}
