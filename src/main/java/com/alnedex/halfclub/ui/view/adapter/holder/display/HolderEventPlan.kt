/*
 * Binds one event plan card: image, title, description, display date range, a D-day badge and
 * position-based padding, all drawn from the bound EventPlanModel. When the app theme list or the
 * plan is missing, the card is hidden, an empty view is shown and, for a model flagged
 * isFirstSetting, the main view model is asked to fetch the event plan list using SingletonData's
 * column count and selected size. Each bind stores the model and its meta categories in the
 * holder, and the padding step reads the stored model back.
 */
package com.alnedex.halfclub.ui.view.adapter.holder.display

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import androidx.lifecycle.viewModelScope

import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment

import com.google.firebase.analytics.FirebaseAnalytics
import com.alnedex.halfclub.HalfApplication
import com.alnedex.halfclub.R
import com.alnedex.halfclub.data.model.EventPlanModel
import com.alnedex.halfclub.data.model.MetaCategory
import com.alnedex.halfclub.databinding.ItemHolderEventPlanBinding
import com.alnedex.halfclub.ui.view.adapter.holder.base.BaseViewHolder
import com.alnedex.halfclub.util.SingletonData
import com.alnedex.halfclub.util.Utils
import com.alnedex.halfclub.util.loadImageWithPlaceholder
import com.alnedex.halfclub.util.setOnSingleClickListener
import com.alnedex.halfclub.viewmodel.DataStoreViewModel
import com.alnedex.halfclub.viewmodel.MainViewModel
import com.alnedex.halfclub.viewmodel.fetchEventPlanList
import kotlinx.coroutines.launch

import java.lang.ref.WeakReference
import java.text.SimpleDateFormat
import java.util.Date

class HolderEventPlan(binding: ItemHolderEventPlanBinding,
                      mainViewModel: MainViewModel,
                      dataStoreViewModel:DataStoreViewModel,
                      listFragment: WeakReference<out Fragment>?,
                      dsCode: String?)
    : BaseViewHolder<EventPlanModel>(binding) {
    private val binding: ItemHolderEventPlanBinding
    lateinit var context: Context
    private val mainViewModel: MainViewModel
    private val dataStoreViewModel:DataStoreViewModel
    private val listFragment: WeakReference<out Fragment>?
    val dataStoreCode:String?
    private var metaCategories: List<MetaCategory?> = ArrayList()
    /**
     * Assigned in bind before the padding step reads its planList and position.
     */
    private lateinit var eventPlanModel: EventPlanModel

    companion object {}

    init {
        this.binding = binding
        this.mainViewModel = mainViewModel
        this.dataStoreViewModel = dataStoreViewModel
        this.listFragment = listFragment
        this.dataStoreCode = dsCode
    }

    @SuppressLint("SetTextI18n")
    override fun bind(context: Context, items: List<EventPlanModel>, item: EventPlanModel,
                      position: Int, offset: Int, eventId: String?,
                      prevScreenName: String?, mFirebaseAnalytics: FirebaseAnalytics?) {
        val model = item as EventPlanModel
        this.context = context
        metaCategories = model.metaCategory.orEmpty()
        eventPlanModel = model



        // Both the application's theme list and the plan must be present to draw the card; either
        // one missing takes the empty branch below.
        if( (HalfApplication.getInstance().themeList != null) &&  model.plan != null ){

            binding.llEventPlanEmpty.visibility = View.GONE

            if (model.plan != null) {

                binding.incPlan.clPlan.visibility = View.VISIBLE
                val plan = model.plan!!

                val planImgUrl = plan.searchImagePathFull
                // A null or empty searchImagePathFull falls back to the noimage_md drawable, so a
                // recycled row never keeps the previous plan's picture.
                if (!planImgUrl.isNullOrEmpty()) {
                    binding.incPlan.ivPlan.loadImageWithPlaceholder(plan.searchImagePathFull!!)
                }
                else{
                    binding.incPlan.ivPlan.setImageResource(R.drawable.noimage_md)
                }

                binding.incPlan.tvTitle.text = plan.planNm

                if (!plan.planDesc.isNullOrEmpty()) {
                    binding.incPlan.tvSubTitle.visibility = View.VISIBLE
                    binding.incPlan.tvSubTitle.text = plan.planDesc
                } else {
                    binding.incPlan.tvSubTitle.visibility = View.GONE
                }

                // dispStrDt and dispEndDt must match "yyyy-MM-dd HH:mm:ss" or parse throws. They
                // are shown as "yyyy.MM.dd", and a missing date is left blank in the range
                // text.
                val dateFormat = SimpleDateFormat("yyyy.MM.dd")
                val dateFormat2 = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                val startDate: Date? =  plan.dispStrDt?.let { dateFormat2.parse(it) }
                val endDate: Date? =   plan.dispEndDt?.let { dateFormat2.parse(it) }

                binding.incPlan.tvDay.text = (startDate?.let { dateFormat.format(it) } ?: "") + " - " + (endDate?.let { dateFormat.format(it) } ?: "")

                // dispEndDt may be missing: with no end date the D-day badge is hidden.
                // A difference of 0 shows "D-Day"; 5 shows "D-5".
                if (endDate != null) { binding.incPlan.tvDDay.text = "D-" + if (Utils.getDaysFromToday(endDate).toInt() == 0 ) "Day" else Utils.getDaysFromToday(endDate) }

                // The badge appears only when an end date exists and the day count is 30 or less.
                // For example 12 days gives the _30 background and the ffffff color, while 4 days
                // gives the _7 background and the e97575 color; both use the same font with font
                // padding off.
                if(endDate != null && Utils.getDaysFromToday(endDate).toInt() <= 30) {

                    binding.incPlan.tvDDay.visibility = View.VISIBLE

                    if ( Utils.getDaysFromToday(endDate).toInt() <= 7 ) {
                        binding.incPlan.tvDDay.setBackgroundResource(R.drawable.bg_shape_round_event_plan_d_day_7)
                        binding.incPlan.tvDDay.setTextColor(binding.incPlan.tvDDay.context.getColor(R.color.e97575))
                        binding.incPlan.tvDDay.setTypeface(ResourcesCompat.getFont(binding.incPlan.tvDDay.context, R.font.test505_100rg))
                        binding.incPlan.tvDDay.setIncludeFontPadding(false)
                    } else{
                        binding.incPlan.tvDDay.setBackgroundResource(R.drawable.bg_shape_round_event_plan_d_day_30)
                        binding.incPlan.tvDDay.setTextColor(binding.incPlan.tvDDay.context.getColor(R.color.ffffff))
                        binding.incPlan.tvDDay.setTypeface(ResourcesCompat.getFont(binding.incPlan.tvDDay.context, R.font.test505_100rg))
                        binding.incPlan.tvDDay.setIncludeFontPadding(false)
                    }
                } else {
                    // This also covers a missing end date; tvDDay's text is then left from any
                    // earlier bind but is not visible.
                    binding.incPlan.tvDDay.visibility = View.GONE
                }




                // A tap on the card goes to BestBrandClickListener with this holder, action 2 and
                // the plan.
                binding.incPlan.clPlan.setOnSingleClickListener( BestBrandClickListener(this, 2, plan))



                // 첫 번째 페이지 top: 0 적용
                var firstPageTopPadding = 32
                // 마지막 페이지 bottom: 80 적용
                var lastPageBottomPadding = 0

                // Index of the last entry in planList, or 0 when the list is null or empty. With
                // four plans it is 3, so the item at position 3 gets 80 dp bottom padding, while
                // positions 1 and 2 keep 32 top and 0 bottom.
                var maxPlanIndex = 0

                if(eventPlanModel.planList != null) {
                    if((eventPlanModel.planList!!.isNotEmpty()) && (eventPlanModel.planList!!.size-1) >= 0)
                        maxPlanIndex = eventPlanModel.planList!!.size-1
                }

                // A position that is both first and last (a single plan) gets both the top setting
                // and the 80 bottom padding.
                if (eventPlanModel!!.position == 0) {
                    // 첫 번째 위치
                    firstPageTopPadding = if (SingletonData.columnCount == 1) 0 else 32
                }
                // With a null or empty planList, maxPlanIndex stays 0, so position 0 also counts
                // as last and takes 80 bottom padding.
                if (eventPlanModel!!.position == maxPlanIndex) {
                    // 마지막 위치일 경우
                    lastPageBottomPadding = 80
                }

                // Left and right stay 16 dp; the top and bottom values chosen above are dp and are
                // converted to pixels for the view.
                binding.incPlan.clPlan.setPadding( Utils.dpToPxInt(context, 16),
                    Utils.dpToPxInt(context, firstPageTopPadding),
                    Utils.dpToPxInt(context, 16),
                    Utils.dpToPxInt(context, lastPageBottomPadding))


            } else {
                binding.incPlan.clPlan.visibility = View.GONE
            }

        } else{

            binding.incPlan.clPlan.visibility = View.GONE
            binding.llEventPlanEmpty.visibility = View.VISIBLE

            // isFirstSetting is not cleared here, so each bind of such an item launches another
            // fetch; the launch runs in the view model's scope rather than in anything the holder
            // owns.
            if(model.isFirstSetting) {
                // The column count goes to fetchEventPlanList as a string, so 2 becomes "2", next
                // to the selected size as read.
                val value = SingletonData.columnCount.toString()
                val valueSize = SingletonData.selectedSize
                mainViewModel.viewModelScope.launch { mainViewModel.fetchEventPlanList(value, valueSize) }
            }
        }
    }

}
