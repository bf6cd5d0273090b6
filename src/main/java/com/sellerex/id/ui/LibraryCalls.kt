package com.sellerex.id.ui

import androidx.recyclerview.widget.RecyclerView

/** RecyclerView.addOnScrollListener under the name this package's code calls. */
internal fun RecyclerView.h(listener: RecyclerView.OnScrollListener) = addOnScrollListener(listener)
