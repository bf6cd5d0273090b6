package app.pager

import androidx.viewpager.widget.ViewPager

/** Moves and fades a pager's page as it scrolls; androidx ViewPager's PageTransformer. */
interface PagePositionTransformer : ViewPager.PageTransformer
