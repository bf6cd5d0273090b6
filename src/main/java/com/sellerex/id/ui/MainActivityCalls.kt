/*
 * Exposes MainActivity's and Resources' members to the screens as plain or extension functions,
 * each forwarding to a property or to MainActivityUtils. All of them compile into one
 * MainActivityCalls class.
 */
@file:JvmName("MainActivityCalls")

package com.sellerex.id.ui

import android.app.Activity
import android.content.res.Resources
import androidx.fragment.app.Fragment

/*
 * The forms in which the screens call MainActivityKt's and MainActivity's members.
 */

fun Fragment.getMainActivity(): MainActivity? = mainActivity

/**
 * Without this name it would clash on the JVM with the extension above, since both compile to a
 * static getMainActivity(Fragment).
 */
@JvmName("getMainActivityOf")
fun getMainActivity(fragment: Fragment): MainActivity? = fragment.mainActivity

fun hideKeyboard(activity: Activity) = activity.hideKeyboard()

fun openUrl(activity: Activity, url: String) = activity.openUrl(url)

fun Activity.isFullscreen(): Boolean = isFullscreen

fun MainActivity.getIngameForcedView(): Boolean = ingameForcedView

fun MainActivity.isLandscapeMode(activityName: String, resourcesName: String): Boolean =
    MainActivityUtils.isLandscapeMode(this, activityName, resourcesName)

internal object LandscapeChecks {
    @JvmStatic
    fun isLandscapeMode(activity: MainActivity, activityName: String, resourcesName: String): Boolean =
        MainActivityUtils.isLandscapeMode(activity, activityName, resourcesName)
}

fun Resources.isLandscape(): Boolean = isLandscape

fun Resources.isMobileLandscape(): Boolean = isMobileLandscape

fun Resources.isSmallScreen(): Boolean = isSmallScreen

fun Resources.isSortOfATablet(): Boolean = isSortOfATablet

/**
 * Same clash as the extension isLandscape, so each of these three gets its own JVM name.
 */
@JvmName("isLandscapeOf")
fun isLandscape(resources: Resources): Boolean = resources.isLandscape

@JvmName("isMobileLandscapeOf")
fun isMobileLandscape(resources: Resources): Boolean = resources.isMobileLandscape

@JvmName("isSortOfATabletOf")
fun isSortOfATablet(resources: Resources): Boolean = resources.isSortOfATablet

/**
 * The spread needs a vararg resetTo, and a member beats this extension, so the call does not
 * recurse.
 */
fun MainActivity.resetTo(entries: Array<out BackStack.Entry>) = resetTo(*entries)
