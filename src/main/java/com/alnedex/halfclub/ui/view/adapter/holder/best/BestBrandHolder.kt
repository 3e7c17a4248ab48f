/*
 * Binds one ranked brand row in the best-brand list: rank number, round logo, name, sales and like
 * counts, a like toggle, and a horizontal strip of up to 20 of the brand's products. For members,
 * the like state comes from the application-wide order list, matched by brand code. Each bind
 * builds a fresh product adapter whose ProductItemBinder receives this holder, so product cells
 * can reach dataStoreViewModel through it.
 */
package com.alnedex.halfclub.ui.view.adapter.holder.best

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import com.braze.ui.contentcards.view.SharedClickListener
import com.google.firebase.analytics.FirebaseAnalytics
import com.alnedex.halfclub.HalfApplication
import com.alnedex.halfclub.R
import com.alnedex.halfclub.data.model.BestBrandModel
import com.alnedex.halfclub.data.model.BrandProductItem
import com.alnedex.halfclub.databinding.ItemHolderBestBrandBinding
import com.alnedex.halfclub.databinding.ProductP050Binding
import com.alnedex.halfclub.ui.view.BestBrandLikeListener
import com.alnedex.halfclub.ui.view.BestProductLikeListener
import com.alnedex.halfclub.ui.view.adapter.holder.base.BaseViewHolder
import com.alnedex.halfclub.util.EmptyItemDecoration
import com.alnedex.halfclub.util.Utils
import com.alnedex.halfclub.util.dpToPx
import com.alnedex.halfclub.util.loadCircleImage
import com.alnedex.halfclub.viewmodel.DataStoreViewModel
import com.ixderex.common.adapter.BasicListAdapter
import com.ixderex.common.ext.toSafeString

class BestBrandHolder(
    val binding: ItemHolderBestBrandBinding,
    val brandLikeListener: BestBrandLikeListener,
    val productLikeListener: BestProductLikeListener,
    val dataStoreViewModel: DataStoreViewModel,
    val pageName: String?
) : BaseViewHolder<BestBrandModel>(binding) {
    /**
     * Replaced on every bind, so it always holds the current brand's products.
     */
    private lateinit var productAdapter: BasicListAdapter<BrandProductItem, ProductP050Binding>

    override fun bind(
        context: Context,
        items: List<BestBrandModel>,
        item: BestBrandModel,
        position: Int,
        index: Int,
        sourceName: String?, screenName:String?, analytics: FirebaseAnalytics?
    ) {
        // The position passed in is shown unchanged as the rank number.
        binding.tvRankCount.text = position.toString()

        // A null logo URL and an empty one both fall back to the no-brand placeholder, so a
        // recycled view does not keep the previous brand's logo.
        item.bestBrand.brandLogoApp?.let {
            if (it.isNotEmpty()) {
                binding.cvBrandImage.loadCircleImage(it)
            }else{
                binding.cvBrandImage.setImageResource(R.drawable.thumbnail_center_no_brand_big)
            }
        } ?: run { binding.cvBrandImage.setImageResource(R.drawable.thumbnail_center_no_brand_big) }
        binding.tvBrandName.text = item.bestBrand.brandNm
        binding.tvBrandSalesVolumeCount.text =
            String.format(
                context.getString(R.string.cell_brand_sales_volume_count_format), Utils.formatNumberString(item.bestBrand.prdSelCnt.toSafeString()))
        binding.tvBrandLikeCount.text =
            String.format(
                context.getString(R.string.cell_like_count_format),
                Utils.formatNumberString(item.bestBrand.bookmarkCnt.toSafeString())
            )

        // Non-members always see the like icon unselected.
        if (Utils.isMember(dataStoreViewModel)) {
            binding.ivLike.isSelected = HalfApplication.getInstance().orderList.any { it.brandCd == item.bestBrand.brandCd }
        } else {
            binding.ivLike.isSelected = false
        }

        // 좋아요 이벤트
        binding.ivLike.setOnClickListener(SharedClickListener(this, binding, item, 2))
        // Both clicks go to SharedClickListener and are told apart by the trailing code: 2 for the
        // like icon, 3 for the whole row.
        binding.clBestBrand.setOnClickListener(SharedClickListener(context, item, this, 3))

        // recycler view
        binding.rvList.apply {
            productAdapter = BasicListAdapter(
                ProductP050Binding::inflate,
                ProductItemBinder(context, this@BestBrandHolder, sourceName, item)
            )

            // take(20) caps the strip at twenty products; shorter lists pass through whole.
            productAdapter.submitList(item.bestBrand.products.take(20))

            itemAnimator = null  // 블릿 애니메이션 제거
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)

            // Removing index 0 first keeps exactly one spacing decoration on a recycled list. On
            // the first bind none exists yet, so the call throws and the catch lets binding carry
            // on.
            try {
                removeItemDecorationAt(0)
            } catch (e: Throwable) {
                // ignore
            }


            addItemDecoration(EmptyItemDecoration(dpToPx(5f)))
            adapter = productAdapter
        }
    }
}
