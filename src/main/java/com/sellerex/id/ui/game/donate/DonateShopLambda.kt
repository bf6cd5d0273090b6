/*
 * Runs one of two bodies chosen by caseIndex, both returning Unit. Case 0 stores filtered shop
 * data on a DonateFragment. Any other index looks up a string through the shared local assets and
 * hands a FairPlayLinkSetter, built from a weakly held onboarding fragment and the string
 * argument, to that call.
 */
package com.sellerex.id.ui.game.donate

import app.nativebridge.StringLookup
import com.sellerex.id.SupercellId
import com.sellerex.id.ui.game.filterPasses
import com.sellerex.id.ui.onboarding.FairPlayLinkSetter
import com.sellerex.id.ui.onboarding.OnboardingNicknamePageFragment
import com.sellerex.id.util.storage.ShopData
import java.lang.ref.WeakReference

class DonateShopLambda(val captured: Any, val caseIndex: Int) : Function1<Any?, Unit> {
    override fun invoke(arg: Any?): Unit {
        return (when (this.caseIndex) {
            0 -> {
                val shopData = arg as ShopData?
                captured as DonateFragment
                val app = captured.app
                // With no app, shopResult keeps its previous value; with an app but null shopData,
                // shopResult becomes null.
                if (app != null) {
                    captured.shopResult = (shopData?.let { sd -> sd.filterPasses(app) })
                }
                Unit
            }
            else -> {
                val it = arg as String
                val localAssets = SupercellId.sharedServices.localAssets
                // The result is handled by FairPlayLinkSetter, not returned by this lambda.
                localAssets.getString(StringLookup.get(6386), FairPlayLinkSetter(captured as WeakReference<OnboardingNicknamePageFragment>, it))
                Unit
            }
        })
    }
}
