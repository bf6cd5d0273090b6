package com.sellerex.id.view

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.Gravity
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.google.android.material.tabs.TabLayout
import com.sellerex.id.R
import com.sellerex.id.ui.remoteassets.setTextKey

/**
 * The tab bar in a screen's toolbar. Each tab's title is a localization key, given by position
 * with its replacements; a screen without pages shows one tab holding its title.
 */
class SubPageTabLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : TabLayout(context, attrs, defStyleAttr) {

    var getTitleKey: (position: Int) -> String? = { null }
        @JvmName("assignGetTitleKey") set

    var getTitleReplacements: (position: Int) -> Map<String, String> = { emptyMap() }

    fun setGetTitleKey(lookup: (position: Int) -> String?) {
        getTitleKey = lookup
    }

    /**
     * A single selected tab with the title for position 0.
     */
    fun setupWithNoViewPager() {
        removeAllTabs()
        addTab(newTab(), true)
    }

    override fun addTab(tab: Tab, position: Int, setSelected: Boolean) {
        super.addTab(tab, position, setSelected)

        val title = TextView(context).apply {
            gravity = Gravity.CENTER
            setTextColor(
                ColorStateList(
                    arrayOf(intArrayOf(android.R.attr.state_selected), intArrayOf()),
                    intArrayOf(ContextCompat.getColor(context, R.color.black), ContextCompat.getColor(context, R.color.gray40))
                )
            )
        }
        getTitleKey(position)?.let { key ->
            title.setTextKey(key, *getTitleReplacements(position).toList().toTypedArray())
        }
        tab.customView = title
    }
}
