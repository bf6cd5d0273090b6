/*
 * Click listener routing by code on its fragment target: 0 calls an info dialog's dismissOnClick,
 * 1 the account-protection confirm page's onCancelClick, and any other code the onboarding
 * invite-friends page's onSelectAllClicked. Each target must match its code's type, or the cast
 * throws ClassCastException.
 */
package com.sellerex.id.ui;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.sellerex.id.ui.enableaccountprotection.EnableAccountProtectionConfirmPageFragment;
import com.sellerex.id.ui.onboarding.OnboardingInviteFriendsPageFragment;

public final class FragmentClickListener implements View.OnClickListener {
   // Selects which handler this listener forwards to.
   public final int code;
   public final Fragment target;

   public FragmentClickListener(Fragment target, int code) {
      this.code = code;
      this.target = target;
   }

   @Override
   public final void onClick(View view) {
      switch(this.code) {
      case 0:
         InfoDialogFragment.dismissOnClick((InfoDialogFragment)this.target, view);
         break;
      case 1:
         EnableAccountProtectionConfirmPageFragment.onCancelClick((EnableAccountProtectionConfirmPageFragment)this.target, view);
         break;
      default:
         OnboardingInviteFriendsPageFragment.onSelectAllClicked((OnboardingInviteFriendsPageFragment)this.target, view);
      }

   }
}
