package com.sellerex.id.ui.tutorial

/**
 * Every call returns a new image page. The result is typed Any?, so callers must cast.
 */
object TutorialImagePageFactory : () -> Any? {
    override operator fun invoke(): Any? = TutorialImagePageFragment.newInstance(gwy.e_2.a(1418))
}
