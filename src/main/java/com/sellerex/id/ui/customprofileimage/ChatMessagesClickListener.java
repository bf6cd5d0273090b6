/*
 * Dispatches a click by action code to a static handler, with the stored target and the clicked
 * view. Code 0 confirms an image crop, and any other value retries in the chat messages adapter.
 */
package com.sellerex.id.ui.customprofileimage;

import android.view.View;

import com.sellerex.id.ui.ingamechat.ChatFragment;

public final class ChatMessagesClickListener implements View.OnClickListener {
    // Selects which handler the click is forwarded to.
    public final int action;
    /**
     * Object, since one branch needs an adapter; the branch cast fixes the required type.
     */
    public final Object target;

    public ChatMessagesClickListener(Object obj, int i) {
        this.action = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                ProfileImageCropFragment.confirmCrop((ProfileImageCropFragment) this.target, view);
                return;
            default:
                ChatFragment.ChatMessagesAdapter.onRetryClick((ChatFragment.ChatMessagesAdapter) this.target, view);
                return;
        }
    }
}
