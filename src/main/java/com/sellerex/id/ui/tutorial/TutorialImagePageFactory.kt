/*
 * Each call builds a new tutorial image page from one looked-up image key.
 */
package com.sellerex.id.ui.tutorial

import app.nativebridge.StringLookup

object TutorialImagePageFactory : () -> Any? {
    override operator fun invoke(): Any? = TutorialImagePageFragment.newInstance(StringLookup.get(1418))
}
