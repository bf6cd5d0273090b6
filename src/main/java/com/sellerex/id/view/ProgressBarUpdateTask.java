/*
 * Runnable that later calls ProgressBar.applyIconSize with the integer and view captured at
 * construction.
 */
package com.sellerex.id.view;

import android.view.View;

public final class ProgressBarUpdateTask implements Runnable {

    public final int variable;

    public final View view;

    public ProgressBarUpdateTask(View view, int i) {
        this.view = view;
        this.variable = i;
    }

    public final void run() {
        ProgressBar.applyIconSize(variable, view);
    }

}
