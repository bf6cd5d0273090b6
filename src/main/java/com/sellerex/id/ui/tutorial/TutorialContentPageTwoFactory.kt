/*
 * Each call builds a new tutorial content page fragment from another set of five looked-up strings
 * and returns it as Any?.
 */
package com.sellerex.id.ui.tutorial

import app.nativebridge.StringLookup

object TutorialContentPageTwoFactory : () -> Any? {
    override operator fun invoke(): Any? {
        return TutorialContentPageFragment.newInstance(
            StringLookup.get(1384),
            StringLookup.get(1385),
            StringLookup.get(1386),
            StringLookup.get(1387),
            StringLookup.get(1388)
        )
    }
}
