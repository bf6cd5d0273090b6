/*
 * Click listener for a region list row: it plays a button sound and, when the fragment has a
 * listener, looks up the row's item through the adapter, reports the region code if the item is a
 * RegionItem, and dismisses the dialog with animation. With no listener set, only the sound plays
 * and the dialog stays open.
 */
package com.sellerex.id.ui;

import android.view.View;

import app.nativebridge.StringLookup;

import com.sellerex.id.SupercellId;
import com.sellerex.id.audio.AudioPlayer;

import z9.Intrinsics;

public final class RegionItemClickListener implements View.OnClickListener {
   public final RegionViewHolder holder;
   public final RegionListDialogFragment regionFragment;

   public RegionItemClickListener(RegionListDialogFragment regionFragment, RegionViewHolder holder) {
      this.regionFragment = regionFragment;
      this.holder = holder;
   }

   @Override
   public final void onClick(View view) {
      String fragmentName = StringLookup.a(241);
      RegionListDialogFragment fragment = this.regionFragment;
      Intrinsics.checkNotNullParameter(fragment, fragmentName);
      String holderName = StringLookup.a(242);
      RegionViewHolder viewHolder = this.holder;
      Intrinsics.checkNotNullParameter(viewHolder, holderName);
      SupercellId.INSTANCE.getSharedServices$supercellId_release().getAudioPlayer().playAudioEffect(AudioPlayer.Effect.BUTTON_01);
      RegionListDialogFragment.RegionListener listener = fragment.listener;
      if (listener != null) {
         RegionListAdapter adapter = fragment.getRegionAdapter();
         // A missing adapter or an item that is not a RegionItem leaves item null, so no code is
         // reported, but the dialog is still dismissed.
         Object item = null;
         if (adapter != null) {
            item = adapter.getItem(viewHolder.getAdapterPosition());
         } else {
            item = null;
         }

         if (item instanceof RegionListDialogFragment.RegionListItem.RegionItem) {
            item = (RegionListDialogFragment.RegionListItem.RegionItem)item;
         } else {
            item = null;
         }

         if (item != null) {
            RegionListDialogFragment.RegionListItem.RegionItem regionItem = (RegionListDialogFragment.RegionListItem.RegionItem)item;
            String code = regionItem.getRegion().getCode();
            listener.onRegionSelected(code);
         }

         fragment.dismissWithAnimation();
      }
   }
}
