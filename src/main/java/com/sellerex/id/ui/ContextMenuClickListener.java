/*
 * Click listener routing by code: 0 calls the maintenance-mode fragment's back-button handler, any
 * other code passes the target as a ProfileImageEditorTarget to the onboarding profile image
 * page's dismissImageChooser. The target must have the type its code expects, or the cast throws
 * ClassCastException.
 */
package com.sellerex.id.ui;

import android.view.View;

import com.sellerex.id.ui.onboarding.OnboardingProfileImagePageFragment;

import w3.ProfileImageEditorTarget;

public final class ContextMenuClickListener implements View.OnClickListener {
   // Selects which handler this listener forwards to.
   public final int code;
   public final View.OnCreateContextMenuListener target;

   public ContextMenuClickListener(View.OnCreateContextMenuListener target, int code) {
      this.code = code;
      this.target = target;
   }

   @Override
   public final void onClick(View view) {
      View.OnCreateContextMenuListener listener = this.target;
      switch(this.code) {
      case 0:
         MaintenanceModeFragment.onBackButtonClick((MaintenanceModeFragment)listener, view);
         break;
      default:
         OnboardingProfileImagePageFragment.dismissImageChooser((ProfileImageEditorTarget)listener, view);
      }

   }
}
