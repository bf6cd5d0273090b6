package app.storage

import com.sellerex.id.util.RemoteConfiguration
import com.sellerex.id.util.storage.Actionable

/**
 * The base of the RemoteConfigurationStorage actions; each acts on a RemoteConfiguration.
 */
abstract class RemoteConfigurationActionBase : Actionable<RemoteConfiguration>
