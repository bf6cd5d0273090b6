/*
 * Internal base for Actionable types whose state maps each AccountId to IdPresenceStatus values
 * keyed by IdAppAccount.
 */
package app.storage

import com.sellerex.id.model.AccountId
import com.sellerex.id.model.IdAppAccount
import com.sellerex.id.model.IdPresenceStatus
import com.sellerex.id.util.storage.Actionable

internal abstract class PresenceStatusAction : Actionable<Map<AccountId, Map<IdAppAccount, IdPresenceStatus>>>
