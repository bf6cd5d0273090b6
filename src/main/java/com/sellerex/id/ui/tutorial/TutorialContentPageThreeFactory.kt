/*
 * Each call builds a new tutorial content page fragment from its own five looked-up strings and
 * returns it as Any?.
 */
package com.sellerex.id.ui.tutorial

import app.nativebridge.StringLookup

object TutorialContentPageThreeFactory : () -> Any? {
    override operator fun invoke(): Any? {
        return TutorialContentPageFragment.newInstance(
            StringLookup.get(1363),
            StringLookup.get(1364),
            StringLookup.get(1365),
            StringLookup.get(1366),
            StringLookup.get(1367)
        )
    }
}
