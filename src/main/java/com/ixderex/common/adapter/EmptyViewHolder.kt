/*
 * Builds placeholder holders whose view is GONE with zero width and height, so a row without a
 * usable layout takes up no space. A null context, or any failure building the view, falls back to
 * a View on a ContextWrapper with no base.
 */
package com.ixderex.common.adapter

import android.content.Context
import android.content.ContextWrapper
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class EmptyViewHolder private constructor(view: View) : RecyclerView.ViewHolder(view) {
    companion object {
        fun create(context: Context?): EmptyViewHolder {
            val view = try {
                context?.let {
                    View(it)
                } ?: throw IllegalStateException("Context is null")
            } catch (e: Exception) {
                View(ContextWrapper(null))
            }
            view.visibility = View.GONE
            view.layoutParams = RecyclerView.LayoutParams(0, 0)
            return EmptyViewHolder(view)
        }
    }
}
