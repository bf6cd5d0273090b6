/*
 * Holds a view and a top padding value and, when run, passes both to
 * FriendsFragment.applyOriginalPaddingTop, with the padding as the first argument.
 */
package com.sellerex.id.ui.publicprofile;

import android.view.View;

public final class FriendsFragmentRunnable implements Runnable {
    public final View view;
    public final int paddingTop;

    public FriendsFragmentRunnable(View view, int i) {
        this.view = view;
        this.paddingTop = i;
    }

    @Override
    public final void run() {
        FriendsFragment.applyOriginalPaddingTop(this.paddingTop, this.view);
    }
}
