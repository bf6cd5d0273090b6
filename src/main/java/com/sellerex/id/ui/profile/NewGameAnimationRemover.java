package com.sellerex.id.ui.profile;

import kotlin.jvm.internal.Intrinsics;

import com.sellerex.id.util.ViewUtilKt;

import app.nativebridge.StringLookup;

/**
 * When run, detaches the stored animation view from its parent after passing it to Intrinsics.checkNotNullParameter.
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
        Intrinsics.checkNotNullParameter(view, name);
        ViewUtilKt.removeFromParent(view);
    }
}
