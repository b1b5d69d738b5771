package com.cyderix.b2b.ui.feature.index.adapter

import android.util.SparseArray
import android.view.View

// Caches looked-up child views in a SparseArray kept in the view's tag
inline fun <T : View> View.findViewOften(viewId: Int): T {
    val viewHolder: SparseArray<View> = tag as? SparseArray<View> ?: SparseArray()
    // Any tag that is not a SparseArray is replaced, so the view's tag holds only this cache.
    tag = viewHolder
    var childView: View? = viewHolder[viewId]
    if (childView == null) {
        childView = findViewById(viewId)
        viewHolder.put(viewId, childView)
    }
    return childView as T
}
