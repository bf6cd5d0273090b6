package p9

/** Kotlin's AbstractCollection under the name the code refers to it by. */
typealias a_2<E> = kotlin.collections.AbstractCollection<E>

/** Kotlin's collection functions under the name the code calls: s gives the first element or null. */
object n_2 {
    @JvmStatic
    fun <T> s(list: List<T>): T? = list.firstOrNull()
}
