/*
 * Click listener routing by code: 0 calls handleCloseAction on the fragment as a
 * NavigationBaseFragment, any other code calls the young-player login intro page's onOkClick; a
 * target of the wrong type for its code throws ClassCastException.
 */
package com.sellerex.id.ui;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.sellerex.id.ui.youngplayer.login.YoungPlayerLoginIntroPageFragment;

public final class NavigationCloseListener implements View.OnClickListener {
   // Selects which handler this listener forwards to.
   public final int code;
   public final Fragment target;

   public NavigationCloseListener(Fragment target, int code) {
      this.code = code;
      this.target = target;
   }

   @Override
   public final void onClick(View view) {
      Fragment fragment = this.target;
      switch(this.code) {
      case 0:
         ((NavigationBaseFragment)fragment).handleCloseAction(view);
         break;
      default:
         YoungPlayerLoginIntroPageFragment.onOkClick((YoungPlayerLoginIntroPageFragment)fragment, view);
      }

   }
}
