package app.storage

import com.sellerex.id.util.RemoteConfiguration
import com.sellerex.id.util.storage.Actionable

/**
 * Sealed, so every subclass lives in this package and module; each acts on a RemoteConfiguration.
 */
sealed class RemoteConfigurationActionBase : Actionable<RemoteConfiguration>
