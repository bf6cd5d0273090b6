/*
 * Binds localized strings, hints and images to Android views by key, asking a shared local-assets
 * service for each value and applying it when the callback arrives. Each setter records its
 * callback in a weak per-view map before it starts the request. The callback applies its result
 * only while it is still the one recorded, so a later request for the same view, or a clear call,
 * makes earlier results do nothing. Profile and avatar setters share the image map, try a network
 * bitmap first and fall back to a composed or default avatar. Two replaceExpressions variants turn
 * bracketed markers in text into spans or into caller-supplied replacements.
 */
package com.sellerex.id.ui.remoteassets

import app.nativebridge.StringLookup
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
import android.text.style.ForegroundColorSpan
import android.text.style.URLSpan
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.google.android.material.imageview.ShapeableImageView
import com.sellerex.id.SupercellId
import com.sellerex.id.model.MyProfileImage
import com.sellerex.id.model.ProfileImage
import com.sellerex.id.util.AvatarElements
import com.sellerex.id.util.DrawableUtil
import com.sellerex.id.util.NetworkUtil
import com.sellerex.id.util.subscribeUiWith
import java.lang.ref.WeakReference
import java.util.Calendar
import java.util.Collections
import java.util.Date
import java.util.WeakHashMap
import kotlin.math.max

/**
 * Holds the latest text callback per TextView. Keys are held weakly, so a discarded view drops its
 * entry, and each callback reaches its view only through a WeakReference.
 */
internal val lastTextViewTextKeyCallbacks = Collections.synchronizedMap(WeakHashMap<TextView, (String) -> Unit>())
/**
 * Splits text into runs: group 1 is the text before a '[', group 2 is the bracket contents, and
 * group 3 is the text after ']' up to the next '['.
 */
private val expressionsRegex by lazy { "([^\\[]*)\\[([^\\]]+)\\]([^\\[]*)".toRegex() }

/**
 * Finds name(value) parameters inside a bracket. Names cannot contain commas, parentheses or
 * whitespace, and values cannot contain ')'.
 */
private val expressionParametersRegex by lazy { "([^,()\\s]+)\\(([^)]+)\\)".toRegex() }

/**
 * Holds the latest hint callback per EditText and is used the same way as the text map.
 */
internal val lastEditTextHintKeyCallbacks = Collections.synchronizedMap(WeakHashMap<EditText, (String) -> Unit>())

/**
 * Every image setter here shares this map, so a profile, avatar or key request replaces any other
 * pending request for that view. Only the identity of the stored value is compared, so its first
 * parameter type is left open.
 */
internal val lastImageViewSrcKeyCallbacks =
  Collections.synchronizedMap(WeakHashMap<ImageView, Function2<*, AssetLocation, Unit>>())

/**
 * When two pairs have the same name, the later one wins, as mapOf keeps the last value.
 */
fun TextView.setTextKey(key: String, vararg expressions: Pair<String, CharSequence>, transform: ((String) -> CharSequence)? = null) {
  setTextKey(key, mapOf(*expressions), transform)
}

/**
 * After removal, a callback still in flight finds no matching entry and leaves the text untouched.
 */
internal fun TextView.clearPendingTextKey() {
  lastTextViewTextKeyCallbacks.remove(this)
}

fun TextView.setTextKeyBoldReplacements(key: String) {
  setTextKey(key, BoldExpressionReplacer)
}

fun TextView.setTextKeyWithModifiers(key: String, linkColor: Int? = null, onUrlClick: ((TextView, CharSequence) -> Unit)? = null) {
  setTextKey(key, LinkifyTextFormatter(onUrlClick, linkColor, this))
}

fun TextView.setTextKeyURLSpan(key: String, url: String, onUrlClick: ((TextView, CharSequence) -> Unit)? = null) {
  setTextKey(key, ExpressionTextFormatter(url, onUrlClick))
}

fun TextView.setTextKeyLinkSpanned(key: String, origin: Any, urlSpanIndex: Int) {
  setTextKey(key, ExpressionReplaceFunction(origin, urlSpanIndex))
}

@JvmName("setTextKeyTimeAgoOf")
fun setTextKeyTimeAgo(view: TextView, date: Date) = view.setTextKeyTimeAgo(date)

/**
 * Picks the smallest bound the elapsed time falls under and divides by that unit, truncating. For
 * 90 minutes (5,400,000 ms) the hour bound is passed and the day bound is not, so the unit is
 * hours and the count is 1. Weeks, months and years use fixed lengths of 7, 30 and 365 days.
 */
fun TextView.setTextKeyTimeAgo(date: Date) {
  val currentDate = Calendar.getInstance().time
  val diffInMillis = currentDate.time - date.time

  val (key, count) = when {
    diffInMillis < 3600000L -> {
      val minutes = diffInMillis / 60000L
      StringLookup.get(1844) to minutes
    }
    diffInMillis < 86400000L -> {
      val hours = diffInMillis / 3600000L
      StringLookup.get(1845) to hours
    }
    diffInMillis < 604800000L -> {
      val days = diffInMillis / 86400000L
      StringLookup.get(1846) to days
    }
    diffInMillis < 2592000000L -> {
      val weeks = 604800000L
      StringLookup.get(1847) to diffInMillis / weeks
    }
    diffInMillis < 31536000000L -> {
      val months = 2592000000L
      StringLookup.get(1848) to diffInMillis / months
    }
    else -> {
      val years = 31536000000L
      StringLookup.get(1849) to diffInMillis / years
    }
  }
  // The count goes in as text under a single looked-up expression name for the map formatter.
  val expression = mapOf(
          StringLookup.get(1850) to count.toString()
  )
  setTextKey(key, expression)
}

/**
 * Splits the time remaining into whole days plus the leftover hours of the last day. For 1.5 days
 * (129,600,000 ms), days is 1 and hours is 43,200,000 / 3,600,000 = 12. Past dates clamp both
 * values to 0. The key depends only on whether any whole day remains.
 */
fun TextView.setTextKeyEndsIn(date: Date) {
  val currentDate = Calendar.getInstance().time
  val diff = date.time - currentDate.time
  val hours = max(0L, (diff % 86400000L / 3600000L))
  val days = max(0L, (diff / 86400000L))

  val key = if (days > 0) {
    StringLookup.get(1835)
  } else {
    StringLookup.get(1836)
  }
  // Both values are always passed, whichever key was chosen.
  setTextKey(key, mapOf(StringLookup.get(1837) to "$hours",
          StringLookup.get(1838) to "$days"))

}

/**
 * Wraps the map, the transform and the click handler into one formatter that the core overload
 * invokes.
 */
fun TextView.setTextKey(
  key: String,
  expressions: Map<String, CharSequence>,
  transform: ((String) -> CharSequence)? = null,
  onUrlClick: ((TextView, CharSequence) -> Unit)? = null
) {
  setTextKey(key, ExpressionMapFormatter(onUrlClick, expressions, transform))
}

/**
 * Core text binding: the raw string from the assets service goes to the optional function, and a
 * non-null result replaces it. A null function or a null result shows the raw string.
 */
fun TextView.setTextKey(
    key: String,
    expressionReplaceFunction: ((TextView, String) -> CharSequence)? = null
) {
  val weakViewReference = WeakReference(this)
  val callback: (String) -> Unit = object : (String) -> Unit {
    override fun invoke(string: String) {
      val weakView = weakViewReference.get() ?: return
      // Drop results for views that have requested another key since.
      if (this != lastTextViewTextKeyCallbacks[weakView]) return
      var charSequence: CharSequence = string
      expressionReplaceFunction?.invoke(weakView, string)?.let { result ->
        charSequence = result
      }

      weakView.text = charSequence
    }
  }

  // The callback is recorded before the request starts, so even a result delivered synchronously
  // inside getString passes the identity check.
  lastTextViewTextKeyCallbacks[this] = callback

  SupercellId.sharedServices.localAssets.getString(key, callback)
}

/**
 * Follows the same latest-request rule as setTextKey but with its own map, so a hint request never
 * cancels a text request on the same view.
 */
fun EditText.setHintKey(key: String) {
  val weakViewReference = WeakReference(this)
  val callback: (String) -> Unit = object : (String) -> Unit {
    override fun invoke(string: String) {
      val weakView = weakViewReference.get() ?: return
      if (this != lastEditTextHintKeyCallbacks[weakView]) return

      weakView.hint = string
    }
  }

  lastEditTextHintKeyCallbacks[this] = callback

  SupercellId.sharedServices.localAssets.getString(key, callback)
}

/**
 * Wraps the string between two looked-up markup fragments and parses the result as HTML.
 */
fun String.bold(): Spanned {
  return Html.fromHtml("${StringLookup.get(1800)}$this${StringLookup.get(1801)}", 33)
}

/**
 * String.bold in the call form BoldAppender uses.
 */
@JvmName("boldOf")
fun bold(text: String): Spanned = text.bold()

fun ImageView.setSrcKey(key: String, fadeInExternalDrawable: Boolean = true) {
  setSrcKeys(listOf(key), fadeInExternalDrawable)
}

/**
 * The whole key list goes to the assets service in one call.
 */
fun ImageView.setSrcKeys(keys: List<String>, fadeInExternalDrawable: Boolean = true) {
  val weakViewReference = WeakReference(this)
  val callback: ((Drawable, AssetLocation) -> Unit) = object : ((Drawable, AssetLocation) -> Unit) {
    override fun invoke(drawable: Drawable, assetLocation: AssetLocation) {
      val weakView = weakViewReference.get() ?: return
      if (this != lastImageViewSrcKeyCallbacks[weakView]) return

      weakView.setImageDrawable(drawable)

      // Only externally sourced drawables fade in, over 300 ms. The current alpha is read first,
      // so a view that was already translucent returns to that level rather than to full opacity.
      if (fadeInExternalDrawable && assetLocation == AssetLocation.EXTERNAL) {
        val endAlpha = weakView.alpha
        weakView.alpha = 0F
        weakView.animate().alpha(endAlpha).setDuration(300).start()
      }
    }
  }

  lastImageViewSrcKeyCallbacks[this] = callback

  SupercellId.sharedServices.localAssets.getDrawable(keys, callback)
}

/**
 * Removing the entry makes any pending image callback for this view return without touching it.
 */
internal fun ImageView.clearPendingImage() {
  lastImageViewSrcKeyCallbacks.remove(this)
}

/**
 * At most one of the three values is non-null, since each comes from a different subtype. A null
 * image leads through to the default avatar.
 */
internal fun ImageView.setMyProfileImage(image: MyProfileImage?, fadeInExternalDrawable: Boolean = true) {
  _setProfileImage(
    imageView = this,
    avatarImage = (image as? MyProfileImage.Avatar)?.avatarImage,
    url = (image as? MyProfileImage.Image)?.url,
    underReviewUrl = (image as? MyProfileImage.UnderReviewImage)?.url,
    fadeInExternalDrawable = fadeInExternalDrawable
  )
}

@JvmName("setProfileImageOf")
internal fun setProfileImage(view: ImageView, image: ProfileImage?) = view.setProfileImage(image)

/**
 * Same as setMyProfileImage, but with no under-review case.
 */
internal fun ImageView.setProfileImage(image: ProfileImage?, fadeInExternalDrawable: Boolean = true) {
  _setProfileImage(
    imageView = this,
    avatarImage = (image as? ProfileImage.Avatar)?.avatarImage,
    url = (image as? ProfileImage.Image)?.url,
    underReviewUrl = null,
    fadeInExternalDrawable = fadeInExternalDrawable
  )
}

internal fun ShapeableImageView.setUrlAvatarImage(url: String?, fadeInExternalDrawable: Boolean = true) {
  _setUrlAvatarImage(this, url, fadeInExternalDrawable)
}

/**
 * Clears the view first so the previous image does not linger while loading. An under-review URL
 * wins over the plain URL, and with no URL at all the avatar path runs straight away.
 */
private fun _setProfileImage(
  imageView: ImageView,
  avatarImage: String?,
  url: String?,
  underReviewUrl: String? = null,
  fadeInExternalDrawable: Boolean = true
) {
  val weakView = WeakReference(imageView)
  imageView.setImageDrawable(null)

  val imageUrl = underReviewUrl ?: url

  if (imageUrl == null) {
    setAvatarImage(imageView, avatarImage, fadeInExternalDrawable)
    return
  }

  val setImageCallback = object : (Bitmap?, AssetLocation) -> Unit {
    override fun invoke(bitmap: Bitmap?, assetLocation: AssetLocation) {
      val view = weakView.get() ?: return
      // A missing entry means the request was cleared, so nothing is drawn.
      val callback = lastImageViewSrcKeyCallbacks[view] ?: return
      if (this != callback) return

      // A null bitmap, which the error handler also delivers, falls back to the avatar string.
      // That path registers a new callback, which supersedes this one.
      if (bitmap == null) {
        setAvatarImage(view, avatarImage, fadeInExternalDrawable)
        return
      }

      view.setImageBitmap(bitmap)

      if (fadeInExternalDrawable && assetLocation == AssetLocation.EXTERNAL) {
        val endAlpha = view.alpha
        view.alpha = 0F
        view.animate().alpha(endAlpha).setDuration(300).start()
      }
    }
  }

  // Stored before subscribing, so the load and error handlers pass the identity check.
  lastImageViewSrcKeyCallbacks[imageView] = setImageCallback

  val startTime = System.currentTimeMillis()
  // The load handler receives this callback and the start time. Any error becomes a null-bitmap
  // call into the same callback.
  NetworkUtil.getBitmap(imageUrl).subscribeUiWith(
    imageView,
    ProfileImageLoadCallback(setImageCallback, startTime),
    { _, _ -> setImageCallback(null, AssetLocation.LOCAL) }
  )
}

/**
 * Works like _setProfileImage for a bare URL, but every fallback, including a missing URL or a
 * failed load, goes to the default avatar rather than to an avatar string.
 */
private fun _setUrlAvatarImage(imageView: ImageView, url: String?, fadeInExternalDrawable: Boolean = true) {
  val weakView = WeakReference(imageView)
  imageView.setImageDrawable(null)

  if (url == null) {
    setAvatarImage(imageView, null, fadeInExternalDrawable)
    return
  }

  val setImageCallback = object : (Bitmap?, AssetLocation) -> Unit {
    override fun invoke(bitmap: Bitmap?, assetLocation: AssetLocation) {
      val view = weakView.get() ?: return
      val callback = lastImageViewSrcKeyCallbacks[view] ?: return
      if (this != callback) return

      if (bitmap == null) {
        setAvatarImage(view, null, fadeInExternalDrawable)
        return
      }

      view.setImageBitmap(bitmap)

      if (fadeInExternalDrawable && assetLocation == AssetLocation.EXTERNAL) {
        val endAlpha = view.alpha
        view.alpha = 0F
        view.animate().alpha(endAlpha).setDuration(300).start()
      }
    }
  }

  lastImageViewSrcKeyCallbacks[imageView] = setImageCallback

  val startTime = System.currentTimeMillis()
  // The error handler wraps the same callback, so a failure ends in the default avatar.
  NetworkUtil.getBitmap(url).subscribeUiWith(
    imageView,
    AvatarImageLoadCallback(setImageCallback, startTime),
    AvatarImageErrorCallback(setImageCallback)
  )
}

fun setAvatarImage(imageView: ImageView, avatarImage: String?, fadeInExternalDrawable: Boolean = true) {
  _setAvatarImage(imageView, avatarImage, fadeInExternalDrawable)
}

/**
 * An avatar string that extracts into elements gets a bitmap composed from one shared drawable. A
 * null string, or one that extracts to null, gets the default drawable drawn with a fixed
 * background.
 */
private fun _setAvatarImage(imageView: ImageView, avatarImage: String?, fadeInExternalDrawable: Boolean) {
  val weakView = WeakReference(imageView)
  val avatarElements = avatarImage?.let { AvatarElements.extract(it) }

  if (avatarElements != null) {
    val result: (Drawable, AssetLocation) -> Unit = object : (Drawable, AssetLocation) -> Unit {
      override fun invoke(drawable: Drawable, assetLocation: AssetLocation) {
        val view = weakView.get() ?: return
        val callback = lastImageViewSrcKeyCallbacks[view] ?: return
        if (this != callback) return

        // Composes the avatar from the fetched drawable plus the extracted name and the
        // background's start and end colors.
        val avatarBitmap = DrawableUtil.getAvatarBitmap(
          drawable,
          avatarElements.name,
          avatarElements.background.startColor,
          avatarElements.background.endColor
        )

        if (avatarBitmap != null) {
          view.setImageBitmap(avatarBitmap)
          if (fadeInExternalDrawable && assetLocation == AssetLocation.EXTERNAL) {
            val endAlpha = view.alpha
            view.alpha = 0F
            view.animate().alpha(endAlpha).setDuration(300).start()
          }
        } else {
          // A failed composition retries with no avatar string, which registers the default-avatar
          // callback in place of this one.
          setAvatarImage(view, null, fadeInExternalDrawable)
        }
      }
    }

    // Registered just before the request, in the same order as the other image setters.
    lastImageViewSrcKeyCallbacks[imageView] = result
    SupercellId.sharedServices.localAssets.getDrawable(StringLookup.get(1795), result)

  } else {
    val result: (Drawable, AssetLocation) -> Unit = object : (Drawable, AssetLocation) -> Unit {
      override fun invoke(drawable: Drawable, assetLocation: AssetLocation) {
        val view = weakView.get() ?: return
        val callback = lastImageViewSrcKeyCallbacks[view] ?: return
        if (this != callback) return

        // The default drawable is used only when it is a BitmapDrawable; any other type leaves the
        // view empty.
        if (drawable !is BitmapDrawable) {
          view.setImageDrawable(null)
        } else {
          // The same constant serves as both background colors.
          view.setImageBitmap(
              DrawableUtil.getAvatarBitmap(
                  drawable.bitmap,
                  -0x161617,
                  -0x161617
              )
          )
          if (fadeInExternalDrawable && assetLocation == AssetLocation.EXTERNAL) {
            val endAlpha = view.alpha
            view.alpha = 0F
            view.animate().alpha(endAlpha).setDuration(300).start()
          }
        }
      }
    }

    lastImageViewSrcKeyCallbacks[imageView] = result
    SupercellId.sharedServices.localAssets.getDrawable(StringLookup.get(1796), result)
  }
}

/**
 * Rebuilds the text, turning each run followed by a bracket of name(value) parameters into that
 * run with spans, and drops the bracket. For "Read the terms[n(x)] now", "Read the terms" is
 * appended, spans from its parameters cover exactly that run, and " now" follows.
 */
fun replaceExpressions(
  charSequence: CharSequence,
  linkColor: Int?,
): SpannableStringBuilder {
  val spannable = SpannableStringBuilder()
  var startIndex = 0
  val matches = expressionsRegex.findAll(charSequence)
  for (match in matches) {
    // Appends any characters between the previous match and this one that the pattern did not
    // consume.
    spannable.append(charSequence.subSequence(startIndex, match.range.first))
    startIndex = match.range.last + 1
    val matchValue = match.groupValues[1]
    val spanParameters = expressionParametersRegex.findAll(match.groupValues[2])
    val startSpanIndex = spannable.length
    spannable.append(matchValue)

    // Each parameter is a key/value pair that decides which span covers the appended text.
    spanParameters.map { it.groupValues[1] to it.groupValues[2] }.forEach { (parameterKey, parameterValue) ->
      when {
        // A URL span takes the parameter value as its link target.
        parameterKey == StringLookup.get(1807) -> {
          spannable.setSpan(URLSpan(parameterValue), startSpanIndex, spannable.length, SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        // The color span is added only when a link color is given. Names that match neither
        // looked-up key are ignored.
        parameterKey == StringLookup.get(1808) && linkColor != null -> {
          spannable.setSpan(ForegroundColorSpan(linkColor), startSpanIndex, spannable.length, SPAN_EXCLUSIVE_EXCLUSIVE)
        }
      }
    }
    spannable.append(match.groupValues[3])
  }

  // Copies the tail after the last match, or the whole input when nothing matched.
  if (startIndex < charSequence.length) {
    spannable.append(charSequence.subSequence(startIndex, charSequence.length))
  }

  return spannable
}

/**
 * Replaces brackets `[` & `]` using the callback provided, and appends the output.
 *
 * Example:
 * ```
 * this = [42+15]
 *
 * replacer = { text, spannable -> spannable.append(if (text == "42+15") "57" else "-1"); spannable }
 *
 * result = "57"
 * ```
 */
fun replaceExpressions(
  charSequence: CharSequence,
  replacer: (text: String, SpannableStringBuilder) -> Unit
): SpannableStringBuilder {
  // Scans one character at a time. Text outside brackets is copied as plain characters, so spans
  // on the input are not carried over, and the brackets themselves are dropped. Content runs to
  // the first ']', so "[a[b]" passes "a[b". An unclosed '[' passes nothing and drops the rest of
  // the input. For example, "Hi [x]!" with a replacer that appends "1" gives "Hi 1!".
  val builder = SpannableStringBuilder()
  var startIndex = 0
  while (startIndex < charSequence.length) {
    when (val char = charSequence[startIndex]) {
      '[' -> {
        // The pre-increment skips the '[', so the recorded start is the first content character.
        val startBracketIndex = ++startIndex
        while (startIndex < charSequence.length && charSequence[startIndex] != ']')
          ++startIndex

        if (startIndex < charSequence.length)
          replacer(charSequence.subSequence(startBracketIndex, startIndex).toString(), builder)
      }
      else -> builder.append(char)
    }
    // Steps past the closing ']' or the character just copied.
    ++startIndex
  }

  if (startIndex < charSequence.length)
    builder.append(charSequence[startIndex])

  return builder
}

/**
 * replaceExpressions in the form called on the text itself.
 */
@JvmName("replaceExpressionsOf")
fun CharSequence.replaceExpressions(replacer: (text: String, SpannableStringBuilder) -> Unit) =
  replaceExpressions(this, replacer)

/**
 * Each expression is replaced by what replacement gives for it; a null drops it.
 */
@JvmName("replaceExpressionsWith")
fun CharSequence.replaceExpressions(replacement: (text: String) -> CharSequence?) =
  replaceExpressions(this) { text, builder -> replacement(text)?.let { builder.append(it) } }
