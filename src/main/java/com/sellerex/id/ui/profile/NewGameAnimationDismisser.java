/*
 * When run, detaches the stored NewGameAnimationView from its parent with
 * ViewUtilKt.removeFromParent.
 */
package com.sellerex.id.ui.profile;

import kotlin.jvm.internal.Intrinsics;

import com.sellerex.id.util.ViewUtilKt;

import app.nativebridge.StringLookup;

public final class NewGameAnimationDismisser implements Runnable {
    public final NewGameAnimationView view;

    public NewGameAnimationDismisser(NewGameAnimationView newGameAnimationView) {
        this.view = newGameAnimationView;
    }

    @Override
    public final void run() {
        String name = StringLookup.get(2407);
        NewGameAnimationView view = this.view;
        // Throws if the constructor was given null, so a missing view fails here instead of inside
        // removeFromParent.
        Intrinsics.checkNotNullParameter(view, name);
        ViewUtilKt.removeFromParent(view);
    }
}
