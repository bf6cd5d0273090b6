/*
 * Provides two lambdas: one builds a fresh confirm page fragment per call, the other looks up a
 * LayoutInflater field by reflection.
 */
package com.sellerex.id.ui.changeemail

import android.view.LayoutInflater
import app.nativebridge.StringLookup
import java.lang.reflect.Field

internal class ChangeEmailConfirmPageProvider {
    companion object {
        /**
         * Each call returns a new fragment, so no instance is shared.
         */
        val confirmPageFactory: () -> ChangeEmailConfirmPageFragment = {
            ChangeEmailConfirmPageFragment()
        }

        // Looks up a LayoutInflater field by reflection and makes it accessible
        val layoutInflaterFieldProvider: () -> Field = {
            LayoutInflater::class.java.getDeclaredField(StringLookup.get(5669))
                    ?.apply { isAccessible = true }
                    ?: throw IllegalArgumentException(StringLookup.get(5670))
        }
    }
}
