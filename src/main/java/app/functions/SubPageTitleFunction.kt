/*
 * Wraps a bound method reference so that a SubPageTabPagerAdapter can be called as a one-argument
 * function that turns a page position into the adapter's title key.
 */
package app.functions

import kotlin.jvm.internal.FunctionReferenceImpl
import com.sellerex.id.util.SubPageTabPagerAdapter

/**
 * The superclass receives arity 1, the adapter as bound receiver, the adapter class as owner, a
 * method name and a signature assembled from XOR-built character arrays at run time, and flags 0.
 * These owner, name, signature and receiver values are what reflection reports and what equality
 * between two such references compares.
 */
class SubPageTitleFunction(adapter: SubPageTabPagerAdapter) : FunctionReferenceImpl(1, adapter, SubPageTabPagerAdapter::class.java, CharArray(11).apply { set(10, (8136 xor 8113).toChar()); set(1, (get(10).toInt() xor 28).toChar()); set(5, (get(10).toInt() xor 13).toChar()); set(6, (get(10).toInt() xor 21).toChar()); set(2, (get(1).toInt() xor 17).toChar()); set(8, (get(5).toInt() xor 63).toChar()); set(9, (get(8).toInt() xor 46).toChar()); set(3, (get(1).toInt() xor 49).toChar()); set(0, (get(3).toInt() xor 51).toChar()); set(4, (get(9).toInt() xor 12).toChar()); set(7, (get(6).toInt() xor 9).toChar()) }.let { String(it).intern() }, CharArray(32).apply { set(7, (-1481 xor -1454).toChar()); set(14, (get(7).toInt() xor 41).toChar()); set(2, (get(7).toInt() xor 17).toChar()); set(11, (get(2).toInt() xor 92).toChar()); set(3, (get(11).toInt() xor 124).toChar()); set(6, (get(2).toInt() xor 24).toChar()); set(8, (get(3).toInt() xor 31).toChar()); set(12, (get(2).toInt() xor 61).toChar()); set(10, (get(6).toInt() xor 21).toChar()); set(26, (get(8).toInt() xor 63).toChar()); set(4, (get(6).toInt() xor 5).toChar()); set(20, (get(14).toInt() xor 32).toChar()); set(17, (get(7).toInt() xor 19).toChar()); set(30, (get(6).toInt() xor 11).toChar()); set(13, (get(7).toInt() xor 76).toChar()); set(21, (get(20).toInt() xor 13).toChar()); set(22, (get(21).toInt() xor 15).toChar()); set(9, (get(3).toInt() xor 49).toChar()); set(15, (get(11).toInt() xor 66).toChar()); set(23, (get(20).toInt() xor 11).toChar()); set(31, (get(4).toInt() xor 82).toChar()); set(0, (get(14).toInt() xor 43).toChar()); set(28, (get(8).toInt() xor 34).toChar()); set(24, (get(30).toInt() xor 72).toChar()); set(16, (get(17).toInt() xor 23).toChar()); set(25, (get(13).toInt() xor 122).toChar()); set(1, (get(14).toInt() xor 41).toChar()); set(19, (get(11).toInt() xor 7).toChar()); set(5, (get(0).toInt() xor 19).toChar()); set(27, (get(8).toInt() xor 57).toChar()); set(29, (get(10).toInt() xor 23).toChar()); set(18, (get(28).toInt() xor 8).toChar()) }.let { String(it).intern() }, 0), Function1<Any?, Any?> {
    // For example, invoke(3) calls getTitleKey(3) on the adapter given to the constructor and
    // returns its result unchanged. The parameter is untyped only so that the class fits
    // Function1<Any?, Any?>.
    override fun invoke(p1: Any?): Any? {
        // A null or non-Number argument throws ClassCastException. A fractional number is
        // truncated by toInt, so 2.7 becomes index 2. If boundReceiver is not a SubPageTabPagerAdapter, the
        // cast throws.
        return (boundReceiver as SubPageTabPagerAdapter).getTitleKey((p1 as Number).toInt())
    }
}
