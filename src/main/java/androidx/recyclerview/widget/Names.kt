package androidx.recyclerview.widget

/** RecyclerView's OnScrollListener under the name the code extends. */
typealias r1_2 = RecyclerView.OnScrollListener
