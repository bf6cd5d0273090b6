/*
 * Each call builds a new tutorial content page fragment from five looked-up strings and returns it
 * as Any?.
 */
package com.sellerex.id.ui.tutorial

import app.nativebridge.StringLookup

object TutorialContentPageOneFactory : () -> Any? {
    override operator fun invoke(): Any? {
        return TutorialContentPageFragment.newInstance(
            StringLookup.get(1396),
            StringLookup.get(1397),
            StringLookup.get(1398),
            StringLookup.get(1399),
            StringLookup.get(1400)
        )
    }
}
