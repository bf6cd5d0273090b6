package com.sellerex.id.ui.ingame.confirm

import com.sellerex.id.SupercellId

/**
 * Whether the SDK lays out right to left (RtlChecker holds the Java form).
 */
val SupercellId.isRtl: Boolean
    get() = RtlChecker.isRtl(this)

@JvmName("isRtlOf")
fun SupercellId.isRtl(): Boolean = isRtl
