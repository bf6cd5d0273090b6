/*
 * Shows avatar background swatches as oval gradients and highlights the selected one with a bounce
 * animation and an outer circle. Tapping a row updates the selection and chooses a slide animation
 * from the old and new positions and the layout direction. It then reports the item and animation
 * to listener and plays a button sound. Assigning data triggers no refresh on its own.
 */
package com.sellerex.id.ui.profileimageeditor

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.sellerex.id.R
import com.sellerex.id.SupercellId
import com.sellerex.id.audio.AudioPlayer
import com.sellerex.id.ui.ingame.confirm.RtlChecker
import com.sellerex.id.util.AvatarBackground
import com.sellerex.id.view.AvatarEditView
import kotlinx.android.synthetic.main.fragment_profile_image_editor_avatar_background_item.view.*

class AvatarBackgroundAdapter(
        val context: Context,
        val listener: (AvatarBackground, AvatarEditView.Animation) -> Unit)
    : RecyclerView.Adapter<AvatarBackgroundAdapter.ViewHolder>() {

    class ViewHolder(val containerView: View) : RecyclerView.ViewHolder(containerView) {
        var item: AvatarBackground? = null
    }

    var data: List<AvatarBackground> = listOf()

    // The setter redraws both the old and new rows. The old row is skipped when it is negative,
    // such as NO_POSITION (-1).
    var selectedPosition: Int = RecyclerView.NO_POSITION
    set (value) {
        val lastSelectedPosition = field
        field = value

        if(lastSelectedPosition >=0) {
            notifyItemChanged(lastSelectedPosition)
        }

        notifyItemChanged(selectedPosition)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.fragment_profile_image_editor_avatar_background_item, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = data[position]

        holder.item = item

        val gradientColors = intArrayOf(item.startColor, item.endColor)
        val gradientDrawable = GradientDrawable(GradientDrawable.Orientation.TL_BR, gradientColors)
        gradientDrawable.shape = GradientDrawable.OVAL
        ViewCompat.setBackground(holder.containerView.background_image, gradientDrawable)

        // The bounce restarts every time the selected row is rebound.
        if(selectedPosition == position){
            holder.itemView.background_selected.visibility = View.VISIBLE
            holder.itemView.background_selected.startAnimation(AnimationUtils.loadAnimation(context, R.anim.bounce))
            holder.itemView.background_outer_circle.visibility = View.VISIBLE
        } else{
            // Clearing the animation keeps a recycled holder from carrying over the bounce.
            holder.itemView.background_selected.clearAnimation()
            holder.itemView.background_selected.visibility = View.INVISIBLE
            holder.itemView.background_outer_circle.visibility = View.INVISIBLE
        }

        // The listener is replaced on every bind and captures the item bound here.
        holder.itemView.setOnClickListener {
            val lastSelectedPosition = selectedPosition

            // adapterPosition reflects the current position, while the position captured at bind
            // may be stale.
            selectedPosition = holder.adapterPosition
            // NONE is used when the same row is tapped again or nothing was selected before. In
            // left-to-right layouts, moving from row 3 to row 1 makes the comparison true ==
            // false, which gives FROM_LEFT, and moving from row 1 to row 3 gives TO_LEFT. In
            // right-to-left layouts the directions are swapped.
            val animation =
                    if (lastSelectedPosition == selectedPosition || lastSelectedPosition < 0) {
                        AvatarEditView.Animation.NONE
                    } else if ((lastSelectedPosition > selectedPosition) == RtlChecker.isRtl(SupercellId)) {
                        AvatarEditView.Animation.TO_LEFT
                    } else {
                        AvatarEditView.Animation.FROM_LEFT
                    }

            listener(item, animation)

            SupercellId.sharedServices.audioPlayer.playAudioEffect(AudioPlayer.Effect.BUTTON_01)
        }
    }
}
