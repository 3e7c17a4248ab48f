/*
 * Flips the holder's showMemberLabel flag and rebuilds its brand items from the list and arguments
 * captured at construction. The click argument is never read, so it may be null. A second tap
 * restores the previous state.
 */
package com.alnedex.halfclub.ui.view.adapter.holder.display

import com.google.firebase.analytics.FirebaseAnalytics
import com.alnedex.halfclub.data.model.DetailList

class ToggleClickHandler(
    private val holder: HolderBB001,
    private val item: List<DetailList>,
    private val displayTabNm: String,
    private val linkTypCd: String,
    private val env: String,
    private val pageNm: String?,
    private val prdNo: String?,
    private val analytics: FirebaseAnalytics?,
    private val prdList: ArrayList<String?>
    ,private val direction:Int,private val clickEvent:Int
) : Function1<Any?, Unit> {
    override fun invoke(v:Any?) {
        when(clickEvent){
            1->{
                // flip the expanded state and rebind the holder
                holder.showMemberLabel = !holder.showMemberLabel
                // The flag is flipped first, so refreshBrandItems runs with the new state.
                holder.refreshBrandItems(item, displayTabNm, linkTypCd, env, pageNm, prdNo, analytics, prdList, direction)
            }
            else->{
                // Every clickEvent value other than 1 lands here and does exactly what the branch
                // above does.
                holder.showMemberLabel = !holder.showMemberLabel
                holder.refreshBrandItems(item, displayTabNm, linkTypCd, env, pageNm, prdNo, analytics, prdList, direction)
            }
        }
    }
}
