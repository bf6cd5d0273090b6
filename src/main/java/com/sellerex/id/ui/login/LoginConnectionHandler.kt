/*
 * Routes a chosen connection to the confirm page. A Load loads the account by its id, and a Bind
 * binds using the bind token and the id.
 */
package com.sellerex.id.ui.login

import com.sellerex.id.model.IdSystemConnection

internal object LoginConnectionHandler : (LoginConfirmPageFragment, IdSystemConnection) -> Unit {
    override fun invoke(fragment: LoginConfirmPageFragment, connection: IdSystemConnection) {
        if(connection is IdSystemConnection.Load) {
            fragment.loadAccount(connection.scid)
        } else if(connection is IdSystemConnection.Bind) {
            fragment.bindAccount(connection.bindToken, connection.scid)
        }
    }
}
