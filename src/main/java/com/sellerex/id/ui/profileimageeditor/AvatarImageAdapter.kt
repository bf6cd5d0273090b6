/*
 * Shows a scrollable list of avatar ids, drawing each one as an avatar image and marking one row
 * as chosen with a checkmark and outer ring. The selection lives in one field, and its setter
 * rebinds the old and new rows. A tap changes the selection, works out a slide direction from
 * where the selection moved, then passes the item and direction to the listener and plays a button
 * sound.
 */
package com.sellerex.id.ui.profileimageeditor

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.imageview.ShapeableImageView
import com.sellerex.id.R
import com.sellerex.id.SupercellId
import com.sellerex.id.audio.AudioPlayer
import com.sellerex.id.ui.ingame.confirm.RtlChecker
import com.sellerex.id.util.AvatarBackground
import com.sellerex.id.util.AvatarElements
import com.sellerex.id.util.ProfileUtil
import com.sellerex.id.view.AvatarEditView

class AvatarImageAdapter(val context: Context, val listener: (String, AvatarEditView.Animation) -> Unit): RecyclerView.Adapter<AvatarImageAdapter.ViewHolder>() {
	class ViewHolder(val containerView: View): RecyclerView.ViewHolder(containerView) {
		var item: String? = null
	}

	var data: List<String> = listOf()

	/**
	 * Holds NO_POSITION until the first tap; the setter refreshes both rows so that only one shows
	 * the checkmark.
	 */
	var selectedPosition: Int = RecyclerView.NO_POSITION
		set(value) {
			val currentSelectedPosition = field
			field = value
			// Going from 2 to 5 refreshes rows 2 and 5; going from NO_POSITION (-1) refreshes only
			// the new row.
			if (currentSelectedPosition >= 0) {
				notifyItemChanged(currentSelectedPosition)
			}
			notifyItemChanged(value)
		}

	override fun getItemCount() = data.size

	override fun onBindViewHolder(holder: ViewHolder, position: Int) {
		val item = data[position]
		holder.item = item

		if (selectedPosition == position) {
			holder.itemView.findViewById<ImageView>(R.id.checkmark).visibility = View.VISIBLE
			// The bounce replays each time the selected row is bound, including the rebind the
			// setter triggers.
			holder.itemView.findViewById<ImageView>(R.id.checkmark).startAnimation(AnimationUtils.loadAnimation(context, R.anim.bounce))
			holder.itemView.findViewById<ImageView>(R.id.image_outer_circle).visibility = View.VISIBLE
		} else {
			holder.itemView.findViewById<ImageView>(R.id.checkmark).clearAnimation()
			holder.itemView.findViewById<ImageView>(R.id.checkmark).visibility = View.INVISIBLE
			holder.itemView.findViewById<ImageView>(R.id.image_outer_circle).visibility = View.INVISIBLE
		}

		holder.itemView.setOnClickListener {
			// This must be read before the assignment below, because the setter overwrites the
			// field.
			val prev = selectedPosition
			selectedPosition = holder.adapterPosition
			// Slide direction follows the move between items, mirrored for right-to-left layouts
			val animation = when {
				// For example, a move from 4 to 1 in a left-to-right layout compares true with
				// false, which gives FROM_LEFT; in a right-to-left layout it gives TO_LEFT.
				prev == selectedPosition || prev < 0 -> AvatarEditView.Animation.NONE
				(prev > selectedPosition) == RtlChecker.isRtl(SupercellId) -> AvatarEditView.Animation.TO_LEFT
				else -> AvatarEditView.Animation.FROM_LEFT
			}
			listener.invoke(item, animation)
			SupercellId.sharedServices.audioPlayer.playAudioEffect(AudioPlayer.Effect.BUTTON_01)
		}

		ProfileUtil.avatar(AvatarElements(item, AvatarBackground(0, 0)), holder.itemView.findViewById<ShapeableImageView>(R.id.profile_image_list_item))
	}

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
		// attachToRoot is false because RecyclerView attaches item views itself.
		val view = LayoutInflater.from(parent.context).inflate(R.layout.fragment_profile_image_editor_avatar_image_item, parent, false)
		return ViewHolder(view)
	}
}
