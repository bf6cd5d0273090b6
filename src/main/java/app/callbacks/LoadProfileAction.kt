package app.callbacks

import com.sellerex.id.SupercellId
import com.sellerex.id.model.IdProfile
import kotlinx.coroutines.Deferred

/**
 * Once a protection change is confirmed, the profile is loaded again from the server, so the
 * screens show the account as it now is. The confirm's own response is not read.
 */
internal object LoadProfileAction : (Any?) -> Deferred<IdProfile> {
    override fun invoke(response: Any?): Deferred<IdProfile> = SupercellId.sharedServices.profile.getProfile()
}
