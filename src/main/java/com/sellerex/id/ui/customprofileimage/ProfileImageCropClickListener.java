/*
 * Dispatches a click by action code to a static handler, with the stored fragment and the clicked
 * view. Code 0 cancels the image crop, and any other value sends a chat message.
 */
package com.sellerex.id.ui.customprofileimage;

import android.view.View;

import com.sellerex.id.ui.BaseFragment;
import com.sellerex.id.ui.ingamechat.ChatFragment;

public final class ProfileImageCropClickListener implements View.OnClickListener {
    // Selects which handler the click is forwarded to.
    public final int action;
    /**
     * Cast to the crop or the chat fragment depending on the branch, so it must match its code.
     */
    public final BaseFragment target;

    public ProfileImageCropClickListener(BaseFragment baseFragment, int i) {
        this.action = i;
        this.target = baseFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                ProfileImageCropFragment.cancelCrop((ProfileImageCropFragment) this.target, view);
                return;
            default:
                ChatFragment.sendMessage((ChatFragment) this.target, view);
                return;
        }
    }
}
