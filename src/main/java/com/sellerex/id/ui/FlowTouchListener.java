/*
 * Touch listener whose return value is the handled flag from one of two sources: code 0 asks
 * FlowPageFragment.handleTouch with the fragment target, and any other code feeds the event to the
 * target as a GestureDetector.
 */
package com.sellerex.id.ui;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public final class FlowTouchListener implements View.OnTouchListener {
   // Selects which handler this listener forwards to.
   public final int code;
   public final Object target;

   public FlowTouchListener(Object target, int code) {
      this.code = code;
      this.target = target;
   }

   @Override
   public final boolean onTouch(View view, MotionEvent event) {
      switch(this.code) {
      case 0:
         return FlowPageFragment.handleTouch((FlowPageFragment)this.target, view, event);
      default:
         return ((GestureDetector)this.target).onTouchEvent(event);
      }
   }
}
