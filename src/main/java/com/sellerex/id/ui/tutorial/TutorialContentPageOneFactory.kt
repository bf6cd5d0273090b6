package com.sellerex.id.ui.tutorial

/**
 * Every call returns a new content page built from five fixed arguments.
 */
object TutorialContentPageOneFactory : () -> Any? {
    override operator fun invoke(): Any? {
        return TutorialContentPageFragment.newInstance(
            gwy.e_2.a(1396),
            gwy.e_2.a(1397),
            gwy.e_2.a(1398),
            gwy.e_2.a(1399),
            gwy.e_2.a(1400)
        )
    }
}
