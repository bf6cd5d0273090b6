package com.sellerex.id.ui.tutorial

/**
 * Every call returns a new cover page. The result is typed Any?, so callers must cast.
 */
object TutorialCoverPageFactory : () -> Any? {
    override operator fun invoke(): Any? = TutorialCoverPageFragment.newInstance(gwy.e_2.a(1416))
}
