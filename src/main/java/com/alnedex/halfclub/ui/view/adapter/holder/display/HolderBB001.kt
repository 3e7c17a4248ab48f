/*
 * Fills the holder's brand container with brand tiles from the first group's first content of a
 * corner, and switches between a collapsed view of ten brands and the full list. bind clears the
 * container and inflates item_brand once per brand, up to ten. When there are more than ten
 * brands, bind adds one more tile whose more_layout half acts as a see-more button handled by
 * ToggleClickHandler. refreshBrandItems then rebuilds the end of the container from
 * showMemberLabel: true trims back to ten brands plus a see-more tile, false removes that tile and
 * appends the remaining brands followed by a fold tile. Both methods share the context stored by
 * bind and the showMemberLabel flag, so bind must run before refreshBrandItems.
 */
package com.alnedex.halfclub.ui.view.adapter.holder.display

import android.annotation.SuppressLint
import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.google.firebase.analytics.FirebaseAnalytics
import com.alnedex.halfclub.R
import com.alnedex.halfclub.data.model.CornerListModel
import com.alnedex.halfclub.data.model.DetailList
import com.alnedex.halfclub.databinding.ItemHolderBb001Binding
import com.alnedex.halfclub.ui.view.adapter.holder.base.BaseViewHolder
import com.alnedex.halfclub.util.Utils
import com.alnedex.halfclub.util.loadImageWithPlaceholder
import com.alnedex.halfclub.util.setOnSingleClickListener
import com.alnedex.halfclub.viewmodel.DataStoreViewModel
import com.alnedex.halfclub.viewmodel.MainViewModel

import de.hdodenhof.circleimageview.CircleImageView

/**
 * Keeps the view models and dsCode it is built with; inside refreshBrandItems a parameter also
 * named dsCode shadows this property, so that method uses the value it is passed.
 */
class HolderBB001(
    val binding: ItemHolderBb001Binding,
    val mainViewModel: MainViewModel,
    val dataStoreViewModel: DataStoreViewModel,
    val dsCode: String?
)
    : BaseViewHolder<CornerListModel>(binding) {

    /**
     * Set on each bind and read by refreshBrandItems for strings and drawables; reading it before
     * the first bind throws UninitializedPropertyAccessException.
     */
    lateinit var context: Context

    // true: 10개까지만 보이고 더보기 버튼 노출, false: 전체 노출 후 접기 버튼 노출
    var showMemberLabel = true

    /**
     * Rebuilds the whole brand container for one corner; the SuppressLint covers the direct
     * context.getDrawable calls that set the toggle tile's arrow.
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    override fun bind(
        context: Context,
        items: List<CornerListModel>,
        item: CornerListModel,
        index: Int,
        total: Int,
        sectionName: String?,
        pageKey: String?,
        analytics: FirebaseAnalytics?
    ) {
        val model = item as CornerListModel

        this.context = context
        // Reset on every bind so a recycled holder always starts collapsed, with the see-more
        // label rather than fold.
        showMemberLabel = true

        val title = model.cornerList.cornerTitle
        val dispCornerNm = model.cornerList.dispCornerNm
        val cornerDesc = model.cornerList.cornerDesc

        // Collects cornerDesc1 to cornerDesc5 in order and keeps nulls; a failure partway is
        // logged and leaves only the entries added so far.
        val cornerDescList = ArrayList<String?>()
        try {
            cornerDescList.add(model.cornerList.cornerDesc1)
            cornerDescList.add(model.cornerList.cornerDesc2)
            cornerDescList.add(model.cornerList.cornerDesc3)
            cornerDescList.add(model.cornerList.cornerDesc4)
            cornerDescList.add(model.cornerList.cornerDesc5)
        } catch (e: Exception) {
            Log.e("HolderBB001 cornerDescList Exception", e.message, e)
        }

        sectionName == "29944"

        Utils.bindHeaderTitle(context, title, binding.incHeader)

        // Drops the tiles from the previous bind; without this a recycled holder would stack the
        // new tiles after the old ones.
        if (binding.fbBrand.childCount > 0) binding.fbBrand.removeAllViews()

        // Only the first group's first content is rendered; an empty cornerGroupList or
        // cornerContentList makes get(0) throw.
        val detailList = model.cornerList.cornerGroupList.get(0).cornerContentList.get(0).detailList

        var itemIdx = 0
        // Caps the loop at ten: 7 brands gives 7 tiles, 14 brands gives 10.
        val detailSize =
            if(detailList.size <= 10) {
                detailList.size // 10개 이하이면 length만큼만
            }else {
                10
            }
        for(brandInfoItem in 0 until  detailSize) {
            val brandInfo = detailList.get(brandInfoItem)

            // Inflating against the container with attachToRoot false gives the tile the
            // container's layout params without adding it, and the tile is added explicitly
            // further down.
            val view =
                (itemView.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(
                    R.layout.item_brand,
                    binding.fbBrand,
                    false
                )
            // item_brand holds both a brand half and a more half; brand tiles show item_layout and
            // hide more_layout, and the toggle tile does the reverse.
            val itemLayout = view.findViewById<LinearLayout>(R.id.item_layout)
            val moreLayout = view.findViewById<LinearLayout>(R.id.more_layout)

            val nameText = view.findViewById<TextView>(R.id.txt_title)
            val logo = view.findViewById<CircleImageView>(R.id.img_logo)

            // The logo is loaded only when both brandInfo and its image are present; otherwise the
            // inflated default image stays.
            brandInfo.brandInfo?.let {
                it.logoDfltImgApp?.let { item ->
                    logo.loadImageWithPlaceholder(item)
                }
            }
            // A null brandInfo leaves the name blank.
            nameText.text = brandInfo.brandInfo?.mainNm

            itemLayout.visibility = View.VISIBLE
            moreLayout.visibility = View.GONE

            // brandInfoItem is the brand's position in detailList and is passed to the click
            // listener along with the corner's index.
            itemLayout.setOnSingleClickListener(
                HolderEventClickListener(
                    sectionName,
                    context,
                    brandInfo,
                    cornerDesc,
                    dispCornerNm,
                    this,
                    title,
                    index,
                    brandInfoItem,
                    analytics,
                    pageKey
                )
            )

            binding.fbBrand.addView(view)

            // item index chk
            itemIdx = brandInfoItem
            // 브랜드 리스트 최대 갯수 10개.
            if(itemIdx == 9 && detailList.size > 10) {
                // Reached only after the tenth tile when more than ten brands exist, so 14 brands
                // give ten brand tiles plus this one, 11 children; exactly ten brands add no
                // toggle tile.
                val moreView =
                    (itemView.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(
                        R.layout.item_brand,
                        binding.fbBrand,
                        false
                    )
                val itemLayout = moreView.findViewById<LinearLayout>(R.id.item_layout)
                val moreLayout = moreView.findViewById<LinearLayout>(R.id.more_layout)
                val moreText = moreView.findViewById<TextView>(R.id.txt_more)
                val moreImage = moreView.findViewById<ImageView>(R.id.img_more)
                itemLayout.visibility = View.GONE
                moreLayout.visibility = View.VISIBLE
                // bind has just set showMemberLabel to true, so this picks the see-more text and
                // the ic_sve_arr arrow.
                if (showMemberLabel) {
                    moreText.text = context.getString(R.string.see_more)
                    moreImage.setImageDrawable(
                        context.getDrawable(
                            R.drawable.ic_sve_arr
                        )
                    )
                } else {
                    moreText.text = context.getString(R.string.fold)
                    moreImage.setImageDrawable(
                        context.getDrawable(
                            R.drawable.ic_view_arr
                        )
                    )
                }

                // bind passes its sectionName in the slot where refreshBrandItems passes dsCode;
                // the final 0 marks this call site, and refreshBrandItems passes 1 and 2.
                moreLayout.setOnSingleClickListener(
                    ToggleClickHandler(
                        this,
                        detailList,
                        title,
                        cornerDesc.orEmpty(),
                        dispCornerNm,
                        sectionName,
                        pageKey,
                        analytics,
                        cornerDescList,
                        index,
                        0
                    )
                )
                binding.fbBrand.addView(moreView)
            }
        }
    }

    /**
     * Takes the same corner data bind used and rebuilds the end of the container for the current
     * showMemberLabel. It relies on the child order bind produced: ten brand tiles first, then the
     * toggle tile.
     */
    fun refreshBrandItems(
        detailList: List<DetailList>,
        title: String,
        cornerDesc: String,
        dispCornerNm: String,
        dsCode: String?,
        pageKey: String?,
        analytics: FirebaseAnalytics?,
        cornerDescList: ArrayList<String?>,
        index: Int
    ) {
        // Collapsing: with 15 children (14 brands plus the fold tile) the loop removes indices 14
        // down to 10 and leaves the first ten brand tiles; removing from the end keeps the lower
        // indices valid.
        if (showMemberLabel) {
            // 10개만 보이도록 나머지 뷰 제거
            for(brandInfoItemIdx in binding.fbBrand.childCount-1 downTo 10) {
                binding.fbBrand.removeViewAt(brandInfoItemIdx)
            }

            // A fresh see-more tile replaces the removed fold tile, bringing the count back to 11
            // children.
            val view =
                (itemView.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(
                    R.layout.item_brand,
                    binding.fbBrand,
                    false
                )
            val itemLayout = view.findViewById<LinearLayout>(R.id.item_layout)
            val moreLayout = view.findViewById<LinearLayout>(R.id.more_layout)

            val moreText = view.findViewById<TextView>(R.id.txt_more)
            val logo = view.findViewById<ImageView>(R.id.img_more)
            itemLayout.visibility = View.GONE
            moreLayout.visibility = View.VISIBLE
            // Inside this branch showMemberLabel is true, so the see-more label and arrow are
            // used.
            if (showMemberLabel) {
                moreText.text = context.getString(R.string.see_more)
                logo.setImageDrawable(
                    context.getDrawable(
                        R.drawable.ic_sve_arr
                    )
                )
            } else {
                moreText.text = context.getString(R.string.fold)
                logo.setImageDrawable(
                    context.getDrawable(
                        R.drawable.ic_view_arr
                    )
                )
            }

            // Argument 1 marks this re-collapsed see-more tile for ToggleClickHandler.
            moreLayout.setOnSingleClickListener(
                ToggleClickHandler(
                    this,
                    detailList,
                    title,
                    cornerDesc,
                    dispCornerNm,
                    dsCode,
                    pageKey,
                    analytics,
                    cornerDescList,
                    index,
                    1
                )
            )
            binding.fbBrand.addView(view)
        } else  {
            // 더보기 뷰를 제거하고 나머지 브랜드를 추가
            binding.fbBrand.removeViewAt(binding.fbBrand.childCount-1)

            // Appends only the brands beyond the first 10.
            for(detailListItem in 10 until detailList.size) {
                // Expanding: after the last child, the see-more tile, is removed, the ten brand
                // tiles remain, and each brand from index 10 on gets a new tile; 14 brands add
                // indices 10 to 13.
                val view =
                    (itemView.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(
                        R.layout.item_brand,
                        binding.fbBrand,
                        false
                    )
                val itemLayout = view.findViewById<LinearLayout>(R.id.item_layout)
                val moreLayout = view.findViewById<LinearLayout>(R.id.more_layout)

                val nameText = view.findViewById<TextView>(R.id.txt_title)
                val logo = view.findViewById<CircleImageView>(R.id.img_logo)

                // Same rule as in bind: the logo loads only when both brandInfo and its image
                // exist.
                detailList[detailListItem].brandInfo?.let {
                    it.logoDfltImgApp?.let { img ->
                        logo.loadImageWithPlaceholder(img)
                    }
                }
                nameText.text = detailList[detailListItem].brandInfo?.mainNm

                itemLayout.visibility = View.VISIBLE
                moreLayout.visibility = View.GONE


                // Brands beyond the tenth are wired to ClickTrackingAction with their absolute
                // detailList index, not to the HolderEventClickListener that bind uses for the
                // first ten.
                itemLayout.setOnSingleClickListener(ClickTrackingAction(dsCode, this, detailList[detailListItem], cornerDesc, dispCornerNm, title, index, detailListItem,analytics, pageKey, 0))
                binding.fbBrand.addView(view)

                // 마지막 item 뒤에 접기 버튼 추가
                if(detailListItem == detailList.size-1) {
                    // Added only after the final brand, so 14 brands end with 15 children; since
                    // showMemberLabel is false in this branch, the tile shows fold and
                    // ic_view_arr.
                    val moreView =
                        (itemView.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(
                            R.layout.item_brand,
                            binding.fbBrand,
                            false
                        )
                    val itemLayout = moreView.findViewById<LinearLayout>(R.id.item_layout)
                    val moreLayout = moreView.findViewById<LinearLayout>(R.id.more_layout)
                    val moreText = moreView.findViewById<TextView>(R.id.txt_more)
                    val moreImage = moreView.findViewById<ImageView>(R.id.img_more)
                    itemLayout.visibility = View.GONE
                    moreLayout.visibility = View.VISIBLE
                    if (showMemberLabel) {
                        moreText.text = context.getString(R.string.see_more)
                        moreImage.setImageDrawable(
                            context.getDrawable(
                                R.drawable.ic_sve_arr
                            )
                        )
                    } else {
                        moreText.text = context.getString(R.string.fold)
                        moreImage.setImageDrawable(
                            context.getDrawable(
                                R.drawable.ic_view_arr
                            )
                        )
                    }

                    // Argument 2 marks the fold tile for ToggleClickHandler.
                    moreLayout.setOnSingleClickListener(
                        ToggleClickHandler(
                            this,
                            detailList,
                            title,
                            cornerDesc,
                            dispCornerNm,
                            dsCode,
                            pageKey,
                            analytics,
                            cornerDescList,
                            index,
                            2
                        )
                    )
                    binding.fbBrand.addView(moreView)
                }
            }

            detailList.forEachIndexed { idx, detailItem ->
            }
        }
    }
}
