package m9

import android.content.Context
import android.content.ContextWrapper
import android.util.AttributeSet
import android.view.View
import io.github.inflationx.viewpump.InflateRequest
import io.github.inflationx.viewpump.InflateResult
import io.github.inflationx.viewpump.Interceptor
import android.view.LayoutInflater

/**
 * ViewPump's context wrapper under the name the code wraps contexts with: views inflated through it
 * pass ViewPump's interceptors.
 */
class j_2(base: Context) : ContextWrapper(base) {
    private val inflater by lazy { n9.k_2(LayoutInflater.from(baseContext), this, false) }

    override fun getSystemService(name: String): Any? =
        if (name == Context.LAYOUT_INFLATER_SERVICE) inflater else super.getSystemService(name)
}

/** ViewPump's Interceptor as the code implements it, on the chain and result views below. */
interface f_2 : Interceptor {
    fun intercept(chain: e_2): d_2

    override fun intercept(chain: Interceptor.Chain): InflateResult = intercept(e_2(chain)).result
}

/** ViewPump's interceptor chain: request is the inflation asked for, a proceeds with it. */
class e_2(private val chain: Interceptor.Chain) {
    fun request(): InflateRequest = chain.request()

    fun a(request: InflateRequest): d_2 = d_2(chain.proceed(request))
}

/** ViewPump's InflateResult: a the view, b its name, c the context, d the attributes. */
class d_2(val result: InflateResult) {
    val a: View? get() = result.view
    val b: String get() = result.name
    val c: Context get() = result.context
    val d: AttributeSet? get() = result.attrs
}

/** InflateResult's builder, started from a result: a is the view to put in, a() builds. */
class c_2(private val from: d_2) {
    var a: View? = from.a

    fun a(): d_2 = d_2(from.result.toBuilder().view(a).build())
}
