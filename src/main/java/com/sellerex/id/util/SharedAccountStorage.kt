/*
 * Keeps the account list of one environment in step with shared storage. loadSharedAccounts
 * requests the data under that environment's key, parses it and assigns sharedAccounts in the
 * success callback. saveAccounts writes a list as a JSON array to the same key.
 */
package com.sellerex.id.util

import android.content.Context
import com.sellerex.id.AccountListParser
import com.sellerex.id.IdAccount
import com.sellerex.id.requestSharedData
import app.nativebridge.StringLookup
import org.json.JSONArray

open class SharedAccountStorage(private val context: Context, val environment: String) {
    companion object {
        private val TAG: String? = null

        init {
            // Fills the static string fields of the class at runtime
            StringLookup.initFields(SharedAccountStorage::class.java, 163)
        }
    }

    var sharedAccounts: List<IdAccount> = emptyList()

    open fun loadSharedAccounts() {
        // With an empty environment no request is made and sharedAccounts keeps its current value.
        if (environment.isEmpty()) {
            return
        }

        requestSharedData(context, SharedDataStorage.getKeyAccounts(environment))
            .then {
                // Each app's answer is parsed on its own; one that doesn't parse adds no accounts.
                @Suppress("UNCHECKED_CAST")
                AccountListParser.accountListParser(it) as List<IdAccount>
            }
            .successUiWith(this) { storage, accounts -> storage.sharedAccounts = accounts }
    }

    open fun saveAccounts(accounts: List<IdAccount>) {
        // An empty list is stored as an empty JSON array; sharedAccounts is not updated here.
        val jsonArray = accounts.fold(JSONArray()) { acc:JSONArray, account:IdAccount ->
            acc.put(account.toJsonObject())
        }
        SharedDataStorage
            .getInstance(context)
            .putString(SharedDataStorage.getKeyAccounts(environment), jsonArray.toString())
    }
}
