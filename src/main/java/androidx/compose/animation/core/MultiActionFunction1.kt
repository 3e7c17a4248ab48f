/*
 * Runs one UI action, picked by kind, on the captured object. The actions are: returning a
 * binding's root view, filtering one corner group's details, toggling sort state on list holders
 * and reporting it, dismissing a category dialog, or handing a dismiss callback to a result
 * observer. Only kinds 15 and 22 read the input, as an Int index and as a no-argument function.
 */
package androidx.compose.animation.core

import com.alnedex.halfclub.data.model.CornerGroupList
import com.alnedex.halfclub.data.model.DetailList
import com.alnedex.halfclub.databinding.ItemSortTooltipBinding
import com.alnedex.halfclub.ui.view.BestFragmentResultObserver
import com.alnedex.halfclub.ui.view.adapter.holder.display.HolderFilterProduct
import com.alnedex.halfclub.ui.view.adapter.holder.display.HolderP027MetaTab
import com.alnedex.halfclub.ui.view.adapter.holder.display.HolderP028DetailTitle
import com.alnedex.halfclub.ui.view.adapter.holder.display.HolderP036DetailTitle
import com.alnedex.halfclub.ui.view.category.CategoryDialogFragment
import com.alnedex.halfclub.ui.view.category.LnbCategoryDialogFragment
import com.alnedex.halfclub.util.PopupInfo
import com.alnedex.halfclub.util.SingletonData
import com.alnedex.halfclub.util.ViewType

/**
 * kind selects the branch. captured must have the type that branch casts it to, or the cast throws
 * ClassCastException. The app's kinds are 14 to 22 (the library lambdas the shrinker grouped
 * with them stay in their libraries); any other kind does nothing. Branches that only act return Unit.
 */
class MultiActionFunction1(val kind: Int, val captured: Any?) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(input: Any?): Any? = when (kind) {
        14 -> {
            (captured as ItemSortTooltipBinding).root
        }

        15 -> {
            val index = input as Int
            // getOrNull turns an out-of-range index into null, so a bad index yields the empty
            // list instead of throwing.
            val group = (captured as List<*>).getOrNull(index) as CornerGroupList?
            val detailList = group?.cornerContentList?.firstOrNull()?.detailList
            if (detailList != null) {
                val arrayList = ArrayList<DetailList>()
                for (next in detailList) {
                    // Keeps matching details in their original order, e.g. codes "15", "10", "15"
                    // give a two-item list.
                    if (next.contsTypCd == "15") {
                        arrayList.add(next)
                    }
                }
                arrayList
            } else {
                emptyList<DetailList>()
            }
        }

        16 -> {
            val product = captured as HolderFilterProduct
            product.onFilterTabClickListener.onFilterTabClick("clear", product.filterLabel)
            Unit
        }

        17 -> {
            val tab = captured as HolderP027MetaTab
            val current = tab.sortType
            var next = tab.defaultSortType
            // Alternates between defaultSortType and tripleType: default becomes triple, and any
            // other value resets to default.
            if (current == next) {
                next = tab.tripleType
            }
            tab.sortType = next
            // The chosen sort is also written to shared SingletonData before the listener is told,
            // so later readers see the same value.
            SingletonData.sortType = next
            tab.tabClickListener?.onListSort(ViewType.HMO_P_027, tab.sortType)
            Unit
        }

        18 -> {
            val title = captured as HolderP028DetailTitle
            // Any value other than "double", null included, becomes "double"; only "double"
            // becomes "triple".
            val newSortType = if (title.sortType != "double") {
                "double"
            } else {
                "triple"
            }
            title.sortType = newSortType
            title.listener?.onListSort(ViewType.HMO_P_028, newSortType)
            Unit
        }

        19 -> {
            val title = captured as HolderP036DetailTitle
            if (title.sortType == "double") {
                title.sortType = "triple"
            } else {
                title.sortType = "double"
            }
            title.onSortClickListener.onListSort(ViewType.HMO_P_036, title.sortType)
            Unit
        }

        20 -> {
            (captured as CategoryDialogFragment).dismiss()
            Unit
        }

        21 -> {
            (captured as LnbCategoryDialogFragment).dismiss()
            Unit
        }

        22 -> {
            // The observer's result is cast to PopupInfo and returned as this function's value.
            val dismiss = input as () -> Unit
            (captured as BestFragmentResultObserver).invoke(dismiss) as PopupInfo
        }

        else -> Unit
    }
}
