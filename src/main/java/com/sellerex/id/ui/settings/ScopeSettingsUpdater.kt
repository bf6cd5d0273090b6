/*
 * Defers a single per-scope settings write: the scope name and flag are captured now and sent only
 * when invoked, giving the updated scope.
 */
package com.sellerex.id.ui.settings

import com.sellerex.id.SupercellId
import com.sellerex.id.model.IdSubscriptions
import kotlinx.coroutines.Deferred

class ScopeSettingsUpdater(private val scope: String, private val enabled: Boolean) : () -> Deferred<IdSubscriptions.Scope> {
    override fun invoke(): Deferred<IdSubscriptions.Scope> {
        return SupercellId.getSharedServices().ingameSettingsApi.setScopeSettings(scope, enabled)
    }
}
