@file:JvmName("FlowFragmentCalls")

package com.sellerex.id.ui

import android.view.View

/*
 * The form in which the flow pages hand their view predicates to FlowFragment.hideKeyboardUnless:
 * the shared one-argument lambdas, which answer true for a view that keeps the keyboard up.
 */

fun FlowFragment.hideKeyboardUnless(predicate: (Any?) -> Any?) {
    hideKeyboardUnless { view: View -> predicate(view) == true }
}
