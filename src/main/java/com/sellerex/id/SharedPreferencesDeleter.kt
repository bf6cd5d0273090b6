/*
 * Deletes one named SharedPreferences file through the given Context; deleteSharedPreferences
 * requires API level 24.
 */
package com.sellerex.id

import android.content.Context
import app.nativebridge.StringLookup

class SharedPreferencesDeleter(val context: Context) : () -> Unit {
    override fun invoke() {
        context.deleteSharedPreferences(StringLookup.decode(3908))
    }
}
