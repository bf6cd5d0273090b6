/*
 * Ignores its first argument and passes the second, which must be a String, to replaceExpressions
 * together with the shared text appender callback.
 */
package app.functions

import com.sellerex.id.ui.remoteassets.replaceExpressions
import kotlin.jvm.internal.Lambda

class TextExpressionFunction : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return replaceExpressions(p2 as String, FlowActionFunction.textAppender)
    }

    companion object {
        @JvmField
        val textExpressionFunction = TextExpressionFunction()
    }
}
