package com.sellerex.id.ui.profile;

import com.sellerex.id.util.ViewUtilKt;

import app.nativebridge.StringLookup;

/**
 * When run, detaches the stored animation view from its parent after passing it to z9.l_2.e.
 */
public final class NewGameAnimationRemover implements Runnable {
    public final NewGameAnimationView view;

    public NewGameAnimationRemover(NewGameAnimationView newGameAnimationView) {
        this.view = newGameAnimationView;
    }

    @Override
    public final void run() {
        String name = StringLookup.get(804);
        NewGameAnimationView view = this.view;
        z9.l_2.e(view, name);
        ViewUtilKt.removeFromParent(view);
    }
}
