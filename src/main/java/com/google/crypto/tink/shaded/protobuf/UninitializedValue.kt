package com.google.crypto.tink.shaded.protobuf

/** The marker a lazy value holds until it is first computed (Kotlin's own is internal to the stdlib). */
object UninitializedValue
