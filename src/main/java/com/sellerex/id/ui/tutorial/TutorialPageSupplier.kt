/*
 * A function object whose kind decides what invoking it returns. Kind 0 builds a tutorial content
 * page from five looked-up strings, and any other kind returns the integer 2.
 */
package com.sellerex.id.ui.tutorial

import app.nativebridge.StringLookup

class TutorialPageSupplier(val kind: Int) : Function0<Any?> {

    companion object {
        private const val CONTENT: Int = 0
        private const val GENERIC_1P: Int = 1

        val contentPage = TutorialPageSupplier(CONTENT)
        val constantTwo = TutorialPageSupplier(GENERIC_1P)
    }

    override fun invoke(): Any? = when (kind) {
        CONTENT -> TutorialContentPageFragment.newInstance(
            StringLookup.get(1521),
            StringLookup.get(1522),
            StringLookup.get(1523),
            StringLookup.get(1524),
            StringLookup.get(1525)
        )
        else -> 2
    }
}
