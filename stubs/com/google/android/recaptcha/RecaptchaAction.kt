// Stand-in for the reCAPTCHA SDK's action names (see Recaptcha.kt): the two standard actions the
// code asks for and a custom one.
package com.google.android.recaptcha

class RecaptchaAction private constructor(val action: String) {
    override fun toString(): String = action

    companion object {
        @JvmField
        val LOGIN = RecaptchaAction("login")

        @JvmField
        val SIGNUP = RecaptchaAction("signup")

        @JvmStatic
        fun custom(customAction: String) = RecaptchaAction(customAction)
    }
}
