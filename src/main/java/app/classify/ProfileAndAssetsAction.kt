package app.classify

import android.content.Context
import app.storage.SaveRemoteConfigurationAction
import com.sellerex.id.util.storage.RemoteConfigurationStorage

/**
 * A clearing job run in the background; the code runs it with kind 2 on the remote configuration
 * storage: the configuration it saved (the preferences it loads from) is deleted.
 */
class ProfileAndAssetsAction(private val target: Any, private val kind: Int) : () -> Boolean {
    override fun invoke(): Boolean =
        (target as RemoteConfigurationStorage).context.getSharedPreferences(SaveRemoteConfigurationAction.preferencesName(), Context.MODE_PRIVATE)
            .edit().clear().commit()
}
