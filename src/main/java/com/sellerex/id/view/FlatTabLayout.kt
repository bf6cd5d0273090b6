/*
 * Tab bar whose tabs use a custom layout with a title and an icon, styled from key lookups by
 * position. addTab inflates the layout and sets the title key. It then mutes the system click
 * sound in favor of a tab-switch effect and applies selected or unselected styling against the
 * ViewPager's current page. Once setupWithViewPager has stored the pager and attached the
 * selection listener, tab changes recolor titles, swap icons and call jumpIcon on the icon.
 */
package com.sellerex.id.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.sellerex.id.R
import com.sellerex.id.SupercellId
import com.sellerex.id.api.JsonSelectorFunction
import com.sellerex.id.audio.AudioPlayer
import com.sellerex.id.ui.enableaccountprotection.SharedProfileFunction
import com.sellerex.id.ui.remoteassets.setSrcKey
import com.sellerex.id.ui.remoteassets.setTextKey
import com.sellerex.id.util.jumpIcon

class FlatTabLayout @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0
) : TabLayout(context, attributeSet, defStyleAttr) {

    /**
     * Each lookup maps a tab position to a key; a null result leaves that title or icon unchanged.
     */
    var getTitleKey:  (position: Int) -> String? = SharedProfileFunction.intToNull as (Int) -> String?
    var getIconKey: (position: Int) -> String? = JsonSelectorFunction.numberInstance as (Int) -> String?
    var getIconDisabledKey: (position: Int) -> String? = IntSinkLambda

    private var viewPager: ViewPager? = null

    /**
     * Selected tabs get black titles and the getIconKey icon, while others get gray40 titles and
     * the getIconDisabledKey icon. Tabs without a custom view are skipped.
     */
    private fun setSelected(tab: TabLayout.Tab, selected: Boolean) {
        val customView = tab.customView ?: return

        customView.findViewById<TextView>(R.id.tab_title).setTextColor(
            ContextCompat.getColor(customView.context, if (selected) R.color.black else R.color.gray40)
        )

        (if (selected) getIconKey else getIconDisabledKey)(tab.position)?.let {
            customView.findViewById<EdgeAntialiasingImageView>(R.id.tab_icon).setSrcKey(it)
        }
    }

    private val onTabSelectedListener = object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab?) {
            tab?.let { setSelected(it, true) }
            tab?.customView?.let { it.findViewById<EdgeAntialiasingImageView>(R.id.tab_icon).jumpIcon(6) }
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {
            tab?.let { setSelected(it, false) }
        }

        override fun onTabReselected(tab: TabLayout.Tab?) {
            tab?.customView?.let { it.findViewById<EdgeAntialiasingImageView>(R.id.tab_icon).jumpIcon(6) }
        }
    }

    override fun setupWithViewPager(viewPager: ViewPager?, setupWithAdapter: Boolean) {
        this.viewPager = viewPager
        super.setupWithViewPager(viewPager, setupWithAdapter)

        // Removing the listener first keeps it registered only once when setup is repeated.
        removeOnTabSelectedListener(onTabSelectedListener)
        addOnTabSelectedListener(onTabSelectedListener)
    }

    override fun addTab(tab: TabLayout.Tab, position: Int, setSelected: Boolean) {
        super.addTab(tab, position, setSelected)

        tab.setCustomView(R.layout.flat_tab_button)

        tab.customView?.let { customView ->
            getTitleKey(position)?.let {
                customView.findViewById<TextView>(R.id.tab_title).setTextKey(it)
            }
        }

        (tab.view as? View)?.let { view ->
            view.isSoundEffectsEnabled = false
            view.setOnClickListener {
                SupercellId.sharedServices.audioPlayer.playAudioEffect(AudioPlayer.Effect.TAB_SWITCH)
            }
        }

        // With no pager, currentItem is null, so every added tab gets unselected styling.
        val currentItem = viewPager?.currentItem
        setSelected(tab, position == currentItem)
    }
}
