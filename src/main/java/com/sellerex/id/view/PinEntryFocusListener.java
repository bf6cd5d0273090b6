/*
 * Forwards focus changes on a view to PinEntryView.onEditFocusChanged, passing the context and
 * PinEntryView held since construction together with the view and its new focus state.
 */
package com.sellerex.id.view;

import android.content.Context;
import android.view.View;

public final class PinEntryFocusListener implements View.OnFocusChangeListener {
    public final Context context;

    public final PinEntryView pinEntryView;

    public PinEntryFocusListener(PinEntryView pinEntryView, Context context) {
        this.context = context;
        this.pinEntryView = pinEntryView;
    }

    public final void onFocusChange(View v, boolean x) {
        Context y = this.context;
        PinEntryView store = this.pinEntryView;
        PinEntryView.onEditFocusChanged(y, store, v, x);
    }
}
