// Stand-in for the reCAPTCHA SDK's actions (not served; see Recaptcha.kt): the user action a token is
// asked for, a predefined one or a custom name.
package com.google.android.recaptcha

class RecaptchaAction private constructor(val action: String) {
    companion object {
        val LOGIN = RecaptchaAction("login")
        val SIGNUP = RecaptchaAction("signup")

        fun custom(customAction: String) = RecaptchaAction(customAction)
    }
}
