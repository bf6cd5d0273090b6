package com.sellerex.id.ui.game

import android.content.Context
import app.storage.SaveClientStateAction

/**
 * A background job on the client-state storage's context; the code runs it with kind 1: the saved
 * client states of every account (the preferences GameScreenLambda restores from) are deleted.
 */
internal class GameScreenContextLambda(private val context: Context, private val kind: Int) : () -> Boolean {
    override fun invoke(): Boolean = context.deleteSharedPreferences(SaveClientStateAction.preferencesName())
}
