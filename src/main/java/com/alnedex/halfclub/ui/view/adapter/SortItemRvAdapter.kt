package com.alnedex.halfclub.ui.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.alnedex.halfclub.R
import com.alnedex.halfclub.databinding.ItemSortBinding
import com.alnedex.halfclub.ui.view.dialog.SortBottomDialogFragmentSetClickListener
import com.alnedex.halfclub.util.setOnSingleClickListener
import androidx.core.content.res.ResourcesCompat
import java.util.ArrayList

/**
 * items must be set before the list is shown, since getItemCount dereferences it with !!.
 * selectedSort holds the label of the highlighted row.
 */
class SortItemRvAdapter : RecyclerView.Adapter<SortItemRvAdapter.Holder>() {

    lateinit var context: Context
    var sortKey: String? = null
    var items: ArrayList<String>? = null
    var selectedSort: String? = null
    var clickListener: SortBottomDialogFragmentSetClickListener? = null

    override fun getItemCount() = items!!.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        // This is captured here because onBindViewHolder needs a Context for colours and fonts. A
        // holder is always created before it is bound, so the lateinit is set by then.
        context = parent.context
        val binding = ItemSortBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return Holder(binding)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val sort = items!![position]
        holder.binding.apply {
            tvSortText.text = sort
            // Only the row with this literal label gets the info icon. When sortKey is RECOMMEND,
            // tapping the icon selects that row and redraws the list; for the other keys it does
            // nothing.
            if (sort == "추천순") {
                ivInfo.visibility = View.VISIBLE
                ivInfo.setOnSingleClickListener {
                    when (sortKey) {
                        StringConstants.RECOMMEND -> {
                            clickListener?.onItemClick(true, false, false, false)
                            selectedSort = sort
                            notifyDataSetChanged()
                        }
                        StringConstants.POPULAR -> {
                        }
                        StringConstants.LOW_PRICE -> {
                        }
                    }
                }
            } else ivInfo.visibility = View.GONE

            // The highlight is matched by label, not position, so rows with identical text would
            // all appear selected.
            if (selectedSort == sort) {
                tvSortText.setTextColor(context.getColor(R.color.color_3E8CEF))
                tvSortText.typeface = ResourcesCompat.getFont(context, R.font.pretendard_bold)
            } else {
                tvSortText.typeface = ResourcesCompat.getFont(context, R.font.pretendard_medium)
                tvSortText.setTextColor(context.getColor(R.color.base_700))
            }

            // Each row tap first sends all-false to clear the listener's previous choice. It then
            // sets the one flag for this position: positions 0 to 2 map to the first three flags.
            clSort.setOnSingleClickListener {
                when (sortKey) {
                    "recommend" -> {
                        clickListener?.onItemClick(false, false, false, false)

                        when (position) {
                            0 -> {
                                selectedSort = sort
                                clickListener?.onItemClick(true, false, false, false)
                            }
                            1 -> {
                                selectedSort = sort
                                clickListener?.onItemClick(false, true, false, false)
                            }
                            2 -> {
                                selectedSort = sort
                                clickListener?.onItemClick(false, false, true, false)
                            }
                            // Position 3 needs a logged-in user with a store name. Guests get the
                            // login dialog and keep the old selection. Members without a store get
                            // an error and lose the selection. requestStoreSort runs in every case
                            // and throws if clickListener is null.
                            3 -> {
                                if (UserInfos.myInfo.isGuest()) {
                                    clickListener?.onItemClick(false, false, false, false)
                                    showLoginDialog(context, context.getString(R.string.nav_store))
                                } else {
                                    if (UserInfos.myInfo.store_name != null && UserInfos.myInfo.store_name != "") {
                                        selectedSort = sort
                                        clickListener?.onItemClick(false, false, false, true)
                                    } else {
                                        showNoMemberStoreErrorDialog(context)
                                        selectedSort = null
                                    }
                                }
                                clickListener!!.requestStoreSort()

                            }
                        }
                    }
                    "popular" -> {
                        clickListener?.onItemClick(false, false, false, false)

                        when (position) {
                            0 -> {
                                selectedSort = sort
                                clickListener?.onItemClick(true, false, false, false)
                            }
                            1 -> {
                                selectedSort = sort
                                clickListener?.onItemClick(false, true, false, false)
                            }
                            2 -> {
                                selectedSort = sort
                                clickListener?.onItemClick(false, false, true, false)
                            }
                            3 -> {
                                if (UserInfos.myInfo.isGuest()) {
                                    clickListener?.onItemClick(false, false, false, false)
                                    showLoginDialog(context, context.getString(R.string.nav_store))
                                } else {
                                    if (UserInfos.myInfo.store_name != null && UserInfos.myInfo.store_name != "") {
                                        selectedSort = sort
                                        clickListener?.onItemClick(false, false, false, true)
                                    } else {
                                        showNoMemberStoreErrorDialog(context)
                                        selectedSort = null
                                    }
                                }
                                clickListener!!.requestStoreSort()

                            }
                        }
                    }
                    "low_price" -> {
                        clickListener?.onItemClick(false, false, false, false)

                        // low_price offers no fourth option, so a tap at position 3 here only
                        // clears the listener's flags.
                        when (position) {
                            0 -> {
                                selectedSort = sort
                                clickListener?.onItemClick(true, false, false, false)
                            }
                            1 -> {
                                selectedSort = sort
                                clickListener?.onItemClick(false, true, false, false)
                            }
                            2 -> {
                                selectedSort = sort
                                clickListener?.onItemClick(false, false, true, false)
                            }
                        }
                    }
                }
            }
        }
    }

    interface OnItemClickListener

    inner class Holder(val binding: ItemSortBinding) : RecyclerView.ViewHolder(binding.root)
}
