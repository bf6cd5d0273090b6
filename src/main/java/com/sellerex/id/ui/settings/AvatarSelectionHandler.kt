/*
 * Serves as one callback type whose behavior is fixed by kind at construction. Each branch casts
 * target, argument and the invocation input to the types it needs, so a mismatched combination
 * throws ClassCastException. The fetch branch reads the upload status for the imageId of an
 * IdProfileImageUpload, stores it in the Ref.ObjectRef argument so the caller can read it after
 * the call, and also returns it.
 */
package com.sellerex.id.ui.settings

import app.nativebridge.StringLookup
import com.sellerex.id.SupercellId
import com.sellerex.id.model.IdProfileImageUpload
import com.sellerex.id.ui.getMainActivity
import com.sellerex.id.ui.youngplayer.register.RegisterStepLambda
import com.sellerex.id.util.AtlasAvatarBitmapCallback
import com.sellerex.id.util.AvatarElements
import com.sellerex.id.util.RemoteConfigurationKey
import com.sellerex.id.util.storage.ProfileStorage
import java.io.Serializable
import kotlin.jvm.internal.Ref

// Kind 0 rolls back scope settings on error, kind 1 loads the avatar drawable, any other kind fetches the image upload status.
class AvatarSelectionHandler(val target: Any?, val argument: Serializable?, val kind: Int) : Function1<Any, Any?> {

    /**
     * The callback becomes target and the URI becomes argument, which fixes the drawable-loading
     * kind 1.
     */
    constructor(uri: String?, callback: Function4<Any?, Any?, Any?, Any?, Unit>) : this(callback, uri, 1)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(o: Any): Any? =
            when (kind) {
                // Here argument is the scope name to roll back, and the input must be an
                // Exception.
                0 -> {
                    (target as SettingsSubscriptionsTabFragment).rollbackScopeSettings(argument as String)
                    target.getMainActivity()?.showErrorMessagePopup(o as Exception)
                    Unit
                }
                1 -> {
                    val uri = argument as String?
                    val elements = uri?.let { AvatarElements.extract(it) }
                    // The id is the position of the avatar name in the remote NAMES list. If the
                    // name sits at index 3 the id is 3; a missing name, a missing list or a name
                    // not in the list gives -1.
                    val numericAvatarId =
                            if (elements == null) -1
                            else {
                                val name = elements.name
                                name?.let { SupercellId.getRemoteConfigurationListOfStrings(RemoteConfigurationKey.NAMES)?.indexOf(it) } ?: -1
                            }
                    // A null or unparsable URI, or an unknown name, loads the fallback drawable
                    // through RegisterStepLambda; otherwise the atlas drawable is cut by the id
                    // and elements.
                    if (elements == null || numericAvatarId < 0) SupercellId.getSharedServices().localAssets.getDrawable(StringLookup.get(4711), RegisterStepLambda(target as Function4<Any?, Any?, Any?, Any?, Unit>, 1))
                    else SupercellId.getSharedServices().localAssets.getDrawable(StringLookup.get(4710), AtlasAvatarBitmapCallback(numericAvatarId, target as Function4<Any?, Any?, Any?, Any?, Unit>, elements))
                    Unit
                }
                else -> (target as ProfileStorage).getProfileImageUploadStatus((o as IdProfileImageUpload).imageId).also { (argument as Ref.ObjectRef<Any?>).element = it }
            }
}
