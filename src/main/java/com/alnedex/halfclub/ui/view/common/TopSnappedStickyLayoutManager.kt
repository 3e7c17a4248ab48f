/*
 * Lays out a sticky-header list, logging rather than crashing when layout throws an
 * IndexOutOfBoundsException, and scrolls so the chosen item's top meets the list's top edge.
 */
package com.alnedex.halfclub.ui.view.common

import android.util.Log

import androidx.recyclerview.widget.RecyclerView

import com.brandongogetap.stickyheaders.StickyLayoutManager
import com.brandongogetap.stickyheaders.exposed.StickyHeaderHandler

class TopSnappedStickyLayoutManager : StickyLayoutManager {

    constructor(handler: StickyHeaderHandler) : super(handler)

    /**
     * The Int argument is dropped, so this builds the same manager as the one-argument
     * constructor.
     */
    constructor(handler: StickyHeaderHandler, ignored: Int) : super(handler)

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch(e: IndexOutOfBoundsException) {
            Log.e("error", "Out Of Bound");
        }      }

    /**
     * Offset 0 puts the item's top edge at the top of the list.
     */
    override fun scrollToPosition(position: Int) {
        super.scrollToPositionWithOffset(position, 0)
    }
}
