/*
 * Shows a horizontally paging carousel whose entries come from the application-wide category list,
 * not from the bound item. The item supplies only the header title and the corner values passed to
 * the adapter. Each bind rebuilds the adapter and resets the scroll listener. For more than one
 * entry, it attaches the holder's snap helper and a HolderP019ScrollListener, which reads that
 * helper to move the progress indicator. A null list hides the section and asks the main view
 * model to reload home; shorter lists are hidden without a reload.
 */
package com.alnedex.halfclub.ui.view.adapter.holder.display

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import com.google.firebase.analytics.FirebaseAnalytics
import com.alnedex.halfclub.util.ClickInterface
import com.alnedex.halfclub.HalfApplication
import com.alnedex.halfclub.data.model.SimilarProductListModel
import com.alnedex.halfclub.data.model.SimilarProductModel
import com.alnedex.halfclub.databinding.ItemHolderP019Binding
import com.alnedex.halfclub.ui.view.adapter.DisplayVpAdapter
import com.alnedex.halfclub.ui.view.adapter.holder.base.BaseViewHolder
import com.alnedex.halfclub.util.Utils
import com.alnedex.halfclub.util.ViewType
import com.alnedex.halfclub.viewmodel.DataStoreViewModel
import com.alnedex.halfclub.viewmodel.MainViewModel

//베스트 카테고리 상품
class HolderP019(
    val binding: ItemHolderP019Binding,
    val mainViewModel: MainViewModel,
    val dataStoreViewModel: DataStoreViewModel,
    val  onProductLikeClickListener: ClickInterface.OnProductLikeClickListener,
    val sectionName: String?
) : BaseViewHolder<SimilarProductListModel>(binding) {

    /**
     * Replaced with a new adapter on every bind, so it reflects only the latest category list.
     */
    lateinit var pagerAdapter : DisplayVpAdapter
    /**
     * One helper per holder. HolderP019ScrollListener reads it through the holder to find the
     * snapped page, so it must be the same instance attached to the RecyclerView below.
     */
    val snapHelper : PagerSnapHelper = PagerSnapHelper()
    /**
     * Kept so that a rebind of this recycled holder can detach the previous listener instead of
     * stacking one per bind.
     */
    private var scrollListener: HolderP019ScrollListener? = null
    override fun bind(
        context: Context,
        items: List<SimilarProductListModel>,
        item: SimilarProductListModel,
        position: Int,
        itemCount: Int,
        screenName: String?,
        fragmentTitle: String?,
        firebaseInstance: FirebaseAnalytics?
    ) {
        val categoryList = HalfApplication.getInstance().categoryList
        categoryList?.let { list ->
            if (list.isEmpty()) {
                binding.clP019.visibility = View.GONE
                return
            } else if(list.size < 3){
                binding.clP019.visibility = View.GONE
                //전문서점상품 하위 카테고리가 3개 미만인 경우 예외처리
                return
            } else {
                val title = item.title
                val cornerName = item.cornerName
                val cornerDesc = item.cornerDesc
                binding.run {
                    incHeader.apply {
                        Utils.bindHeaderTitle(context, title, this)
                    }
                    val bestProductList = ArrayList<SimilarProductModel>()
                    // Each category becomes one page, tagged with its list index and the HMO_B_001
                    // view type ordinal; five categories give pages 0 to 4.
                    list.forEachIndexed { index, dto ->
                        bestProductList.add(SimilarProductModel(dto, index, ViewType.HMO_B_001.ordinal))
                    }
                    pagerAdapter = DisplayVpAdapter(
                        bestProductList,
                        true,
                        false,
                        mainViewModel,
                        dataStoreViewModel,
                        null,
                        screenName,
                        fragmentTitle,
                        firebaseInstance,
                        title,
                        cornerName,
                        cornerDesc,
                        position,
                        sectionName
                    )
                    rvProduct.run {
                        // A horizontal, non-reversed layout manager is set again on each bind,
                        // together with the new adapter.
                        layoutManager = LinearLayoutManager(this.context, LinearLayoutManager.HORIZONTAL, false)
                        adapter = pagerAdapter
                    }
                    pagerAdapter.setProductLikeClickListener(onProductLikeClickListener)
                    // Detached before the size check, so a bind that adds no listener also leaves
                    // none behind from an earlier bind.
                    scrollListener?.let { binding.rvProduct.removeOnScrollListener(it) }
                    scrollListener = null
                    if (1 < bestProductList.size) {
                        binding.rvProduct.run {
                            snapHelper.attachToRecyclerView(this)
                            binding.lvProgress.run {
                                // Resets the indicator to the first of N pages, so five categories
                                // show page 0 of 5; the scroll listener moves it afterward.
                                animateToPage(bestProductList.size, 0)
                            }
                            scrollListener = HolderP019ScrollListener(
                                this@HolderP019,
                                bestProductList,
                                binding.rvProduct
                            ).also { addOnScrollListener(it) }
                        }
                    }

                }
                binding.clP019.visibility = View.VISIBLE
                return
            }
        } ?: run {
            // Unlike the short-list cases, a null list also triggers a home reload.
            binding.clP019.visibility = View.GONE
            //하위 카테고리 목록이 없는(null) 경우 리프레쉬실행
            mainViewModel.refreshHome() //홈 초기화면 통신 다시 요청
            return
        }
    }
}
