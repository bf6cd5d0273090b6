/*
 * Sealed base for ProfileData actions; subclasses must share its package and module.
 */
package app.storage

import com.sellerex.id.util.storage.Actionable
import com.sellerex.id.util.storage.ProfileData

internal sealed class ProfileDataAction : Actionable<ProfileData>
