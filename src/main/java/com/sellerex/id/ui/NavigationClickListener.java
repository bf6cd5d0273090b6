/*
 * Click listener routing by code on a fragment target: 0 calls handleBackAction on it as a
 * NavigationBaseFragment, 1 the PIN page's onOkClick, 2 the onboarding profile image page's
 * onSaveClicked, and any other code the young-player login intro's onCancelClick. The target must
 * have the type its code expects, otherwise the cast throws ClassCastException.
 */
package com.sellerex.id.ui;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.sellerex.id.ui.login.LoginEnterPinPageFragment;
import com.sellerex.id.ui.onboarding.OnboardingProfileImagePageFragment;
import com.sellerex.id.ui.youngplayer.login.YoungPlayerLoginIntroPageFragment;

public final class NavigationClickListener implements View.OnClickListener {
   // Selects which handler this listener forwards to.
   public final int code;
   public final Fragment target;

   public NavigationClickListener(Fragment target, int code) {
      this.code = code;
      this.target = target;
   }

   @Override
   public final void onClick(View view) {
      Fragment fragment = this.target;
      switch(this.code) {
      case 0:
         ((NavigationBaseFragment)fragment).handleBackAction(view);
         break;
      case 1:
         LoginEnterPinPageFragment.onOkClick((LoginEnterPinPageFragment)fragment, view);
         break;
      case 2:
         OnboardingProfileImagePageFragment.onSaveClicked((OnboardingProfileImagePageFragment)fragment, view);
         break;
      default:
         YoungPlayerLoginIntroPageFragment.onCancelClick((YoungPlayerLoginIntroPageFragment)fragment, view);
      }

   }
}
