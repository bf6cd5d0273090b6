package com.sellerex.id.ui.tutorial

/**
 * Every call returns a new content page built from five fixed arguments.
 */
object TutorialContentPageThreeFactory : () -> Any? {
    override operator fun invoke(): Any? {
        return TutorialContentPageFragment.newInstance(
            gwy.e_2.a(1363),
            gwy.e_2.a(1364),
            gwy.e_2.a(1365),
            gwy.e_2.a(1366),
            gwy.e_2.a(1367)
        )
    }
}
