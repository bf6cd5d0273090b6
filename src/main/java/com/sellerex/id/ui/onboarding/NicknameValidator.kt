/*
 * Holds two unrelated two-argument functions, chosen by mode. Mode 0 handles a nickname failure:
 * when the configured game account nickname is non-blank, it stores the trimmed name as the page's
 * invalid nickname and shows an error popup. Mode 1 is a fold step that joins coroutine context
 * elements with a looked-up separator.
 */
package com.sellerex.id.ui.onboarding

import com.sellerex.id.SupercellId
import com.sellerex.id.ui.getMainActivity
import kotlin.coroutines.CoroutineContext
import app.nativebridge.StringLookup

class NicknameValidator(val mode: Int) : (Any?, Any?) -> Any {
    companion object {
        @JvmField val nicknameCheck = NicknameValidator(0)
        @JvmField val concatenator = NicknameValidator(1)
    }

    override fun invoke(first: Any?, second: Any?): Any {
        when(mode) {
            0 -> {
                val result = first as OnboardingNicknamePageFragment
                val exp = second as Exception
                SupercellId.getSharedServices().configuration.gameAccountNickname.trim().let {
                    if (it.isNotEmpty()) {
                        result.invalidNickname = it
                        result.getMainActivity()?.showErrorMessagePopup(StringLookup.get(4411))
                    }
                }
            }

            else -> {
                val sum = first as String
                val item = second as CoroutineContext.Element

                // An empty accumulator takes the element alone, so no separator leads. For
                // example, folding A then B gives "A", then "A" + separator + "B".
                return if (sum.isEmpty()) item.toString() else {
                    sum + StringLookup.get(4414) + item
                }
            }
        }

        // Mode 0 has no result to give, so it returns Unit.
        return Unit
    }
}
