package com.sellerex.id.util

import app.nativebridge.StringLookup
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.sellerex.id.SupercellId
import com.sellerex.id.api.ApiError
import com.sellerex.id.model.ProfileImage
import com.sellerex.id.ui.remoteassets.setAvatarImage
import java.io.ByteArrayOutputStream

/** The profile rules and avatar choices that come from the remote configuration. */
object ProfileUtil {
    /** The characters of the built-in avatars (remote NAMES), in the order of their atlas. */
    val avatarNames: List<String>
        get() = SupercellId.getRemoteConfigurationListOfStrings(RemoteConfigurationKey.NAMES).orEmpty()

    /** The avatar backgrounds (remote GRADIENTS: pairs of colours); malformed ones are left out. */
    val avatarBackgrounds: List<AvatarBackground>
        get() = SupercellId.getRemoteConfigurationListOfListOfStrings(RemoteConfigurationKey.GRADIENTS).orEmpty().mapNotNull { colors ->
            try {
                AvatarBackground(Color.parseColor(colors.first()), Color.parseColor(colors.last()))
            } catch (e: Exception) {
                null
            }
        }

    /** The remote NAME_LENGTH_LIMITS are the shortest and longest allowed profile name. */
    private val profileNameLimits: List<Int>?
        get() = SupercellId.getRemoteConfigurationListOfIntegers(RemoteConfigurationKey.NAME_LENGTH_LIMITS)

    val profileNameMaxLength: Int?
        get() = profileNameLimits?.getOrNull(1)

    /**
     * Why a profile name can't be used before the server is asked: empty or shorter than the
     * limit, or longer than it. Null for a name that passes.
     */
    fun validationErrorForProfileName(name: String?): ApiError? {
        val trimmed = name?.trim().orEmpty()
        val min = maxOf(1, profileNameLimits?.getOrNull(0) ?: 1)
        return when {
            trimmed.length < min -> ApiError(StringLookup.get(1798))
            profileNameMaxLength?.let { trimmed.length > it } == true -> ApiError(StringLookup.get(1799))
            else -> null
        }
    }

    fun avatar(elements: AvatarElements, imageView: ImageView) = setAvatarImage(imageView, elements.avatarString)

    /** The picture of a player without an avatar. */
    fun unknownAvatar(imageView: ImageView?) {
        imageView?.let { setAvatarImage(it, null) }
    }

    /**
     * One picture of several players' images (see DrawableUtil.getAvatarsBitmap), handed to
     * callback once all are loaded; an uploaded image that fails to load shows as no avatar.
     */
    fun avatarsImage(images: List<ProfileImage>, resources: Resources, callback: (Drawable) -> Any?) {
        val drawables = arrayOfNulls<Drawable>(images.size)
        val loaded = BooleanArray(images.size)
        val combiner = AvatarsBitmapCombiner(drawables, loaded, { callback(it) }, resources)
        val loader = AvatarDrawableLoader(resources, combiner)
        images.forEachIndexed { index, image ->
            when (image) {
                is ProfileImage.Image -> NetworkUtil.getBitmap(image.url)
                    .successUi { combiner(index, BitmapDrawable(resources, it)) }
                    .failUi { loader(index, null) }
                is ProfileImage.Avatar -> loader(index, image.avatarImage)
                ProfileImage.Empty -> loader(index, null)
            }
        }
    }

    /** A built-in avatar as PNG data, for the game; null data when it can't be drawn. */
    fun avatarByteArray(avatar: String?, completion: (ByteArray?) -> Unit) {
        val elements = avatar?.let { AvatarElements.extract(it) }
        SupercellId.sharedServices.localAssets.getDrawable(StringLookup.get(if (elements != null) 1795 else 1796)) { drawable, _ ->
            val bitmap = if (elements != null) {
                DrawableUtil.getAvatarBitmap(drawable, elements.name, elements.background.startColor, elements.background.endColor)
            } else {
                (drawable as? BitmapDrawable)?.bitmap?.let { DrawableUtil.getAvatarBitmap(it, -0x161617, -0x161617) }
            }
            completion(bitmap?.let { ByteArrayOutputStream().also { out -> it.compress(Bitmap.CompressFormat.PNG, 100, out) }.toByteArray() })
        }
    }
}
