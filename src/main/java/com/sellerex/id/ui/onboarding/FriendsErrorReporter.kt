package com.sellerex.id.ui.onboarding

import com.sellerex.id.SupercellId
import com.sellerex.id.util.NormalizedError
import io.sentry.android.core.SentryLogcatAdapter
import app.nativebridge.StringLookup

class FriendsErrorReporter : (Any?, Any?) -> Unit {
    companion object {
        @JvmField val instance = FriendsErrorReporter()
    }
    override fun invoke(fragment: Any?, errors: Any?) {
        val f = fragment as OnboardingInviteFriendsPageFragment
        val e = errors as List<Map<Any?, Exception?>?>
        SupercellId.getSharedServices().friends.friends
        // Later maps overwrite earlier ones on equal keys. A null map in the list throws.
        val errorMap = mutableMapOf<Any?, Exception?>(); e.forEach {
            errorMap.putAll(it!!)
        }

        // Only the first error in insertion order is logged and shown on the page. Nothing is
        // logged or shown when every map is empty.
        errorMap.values.firstOrNull()?.let { t ->
            SentryLogcatAdapter.w(StringLookup.get(7240), StringLookup.get(7239) + t.localizedMessage)
            f.showError(NormalizedError.from(t))
        }
    }
}
