/*
 * Base for search-list view holders; subclasses fill their item view in bindItem.
 */
package com.alnedex.halfclub.ui.view.adapter.holder.base

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class BaseSearchViewHolder<ITEM>(itemView: View) : RecyclerView.ViewHolder(itemView) {
    abstract fun bindItem(item: ITEM)
}
