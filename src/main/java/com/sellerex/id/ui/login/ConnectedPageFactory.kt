/*
 * Creates a fresh connected page on each call, typed only as Any.
 */
package com.sellerex.id.ui.login

internal object ConnectedPageFactory : (() -> Any) {
    override fun invoke(): Any {
        return LoginGameConnectedPageFragment()
    }
}
