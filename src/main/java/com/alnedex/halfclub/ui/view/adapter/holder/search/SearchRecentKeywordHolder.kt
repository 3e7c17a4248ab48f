/*
 * Holds the views of one recent-keyword row; keywordText and deleteIcon are lateinit and are not
 * set here, so they must be assigned before being read.
 */
package com.alnedex.halfclub.ui.view.adapter.holder.search

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView

@StabilityInferred(parameters = 0)
class SearchRecentKeywordHolder(
    itemView: View,
) : RecyclerView.ViewHolder(itemView) {

    lateinit var keywordText: TextView
    lateinit var deleteIcon: ImageView
}
