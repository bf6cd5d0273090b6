/*
 * Each call builds a new tutorial cover page from one looked-up string.
 */
package com.sellerex.id.ui.tutorial

import app.nativebridge.StringLookup

object TutorialCoverPageFactory : () -> Any? {
    override operator fun invoke(): Any? = TutorialCoverPageFragment.newInstance(StringLookup.get(1416))
}
