package com.sellerex.id.ui.tutorial

/**
 * Every call returns a new content page built from five fixed arguments.
 */
object TutorialContentPageTwoFactory : () -> Any? {
    override operator fun invoke(): Any? {
        return TutorialContentPageFragment.newInstance(
            gwy.e_2.a(1384),
            gwy.e_2.a(1385),
            gwy.e_2.a(1386),
            gwy.e_2.a(1387),
            gwy.e_2.a(1388)
        )
    }
}
