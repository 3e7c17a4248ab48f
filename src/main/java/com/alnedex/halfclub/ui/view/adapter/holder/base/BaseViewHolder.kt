/*
 * Base for view-binding list holders: the binding's root becomes the item view, and subclasses
 * bind one item given the whole list, its positions, screen and source names, and analytics.
 */
package com.alnedex.halfclub.ui.view.adapter.holder.base

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.google.firebase.analytics.FirebaseAnalytics

abstract class BaseViewHolder<ITEM>(binding: ViewBinding) :

    RecyclerView.ViewHolder(binding.root) {
    lateinit var ctx: Context
    lateinit var sourceName: String
    lateinit var analytics: FirebaseAnalytics

    abstract fun bind(context: Context, items: List<ITEM>, item: ITEM, position: Int, index: Int, screen:String?,source:String?, analytics: FirebaseAnalytics?)

}
