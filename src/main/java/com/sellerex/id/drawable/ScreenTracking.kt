package com.sellerex.id.drawable

import com.sellerex.id.SupercellId

// The screens record each view they show with the analytics of the shared services, calling it
// under these names and forms (MiscUtils holds the Java forms).

fun SupercellId.trackView(viewName: String) = MiscUtils.trackView(this, viewName)

@JvmName("trackViewOf")
fun trackView(supercellId: SupercellId, viewName: String) = MiscUtils.trackView(supercellId, viewName)

fun SupercellId.trackView2(viewName: String) = MiscUtils.trackView(this, viewName)

@JvmName("trackView2Of")
fun trackView2(supercellId: SupercellId, viewName: String) = MiscUtils.trackView(supercellId, viewName)

fun SupercellId.trackScreenView(viewName: String) = MiscUtils.trackView(this, viewName)

fun SupercellId.onScreenResumed(viewName: String) = MiscUtils.trackView(this, viewName)
