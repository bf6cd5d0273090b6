package app.intentsender

import android.content.Context
import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContract

/**
 * An activity-result contract (androidx ActivityResultContract) whose intent is built for the
 * activity that launches it and whose result is read from the returned intent and code.
 */
abstract class ResultContract<I, O> : ActivityResultContract<I, O>() {
    abstract fun createIntent(activity: ComponentActivity, input: I): Intent

    abstract fun parseResult(intent: Intent?, resultCode: Int): O

    override fun createIntent(context: Context, input: I): Intent = createIntent(context as ComponentActivity, input)

    override fun parseResult(resultCode: Int, intent: Intent?): O = parseResult(intent, resultCode)
}
