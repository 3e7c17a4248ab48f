/*
 * Lets the user pick a price range and a discount range for one category, each through a
 * RangeSlider paired with two text fields. onViewCreated fills the hints, fields and sliders from
 * the bounds in priceDiscountModel and from any range already stored as the first entry of
 * selectFilterData.filterPriceDiscount. When a slider drag ends, the fields are rewritten,
 * buildFilter encodes both ranges into one SelectFilter and updates the dialog's chip, and a
 * "price_discount" MessageEvent carrying categoryNo is posted on the default EventBus. Incoming
 * "clear" and "delete_price_discount" events for the same categoryNo reset the fields and sliders,
 * and they arrive only between onStart and onStop.
 */
package com.alnedex.halfclub.ui.view.filter

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import com.google.android.material.slider.RangeSlider
import com.alnedex.halfclub.data.model.MessageEvent
import com.alnedex.halfclub.data.model.PriceDiscountModel
import com.alnedex.halfclub.data.model.SelectFilter
import com.alnedex.halfclub.data.model.SelectFilterData
import com.alnedex.halfclub.databinding.FragmentFilterPriceDiscountBinding
import com.alnedex.halfclub.ui.view.base.BaseFragment
import com.alnedex.halfclub.ui.view.dialog.FilterBottomDialogFragment
import com.alnedex.halfclub.util.Utils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class PriceDiscountFilterFragment : BaseFragment<FragmentFilterPriceDiscountBinding>(
    FragmentFilterPriceDiscountBinding::inflate) {

    /**
     * Supplies the slider bounds; price.min, price.max, rate.min and rate.max are read as numeric
     * strings, and a missing model or bound falls back to 0.
     */
    var priceDiscountModel: PriceDiscountModel? = null
    /**
     * Only its first filterPriceDiscount entry is read or written here, holding the currently
     * applied price and discount ranges.
     */
    var selectFilterData : SelectFilterData? = null
    /**
     * Read by buildFilter to update the chip, so it must be assigned before any slider drag ends,
     * as newInstance does.
     */
    lateinit var clickListener: FilterBottomDialogFragment
    /**
     * These four fields take the model bounds as parsed with toFloatOrNull, so an unparsable bound
     * becomes 0, and the discount minimum is never below 0.
     */
    var priceMin = 0F
    var priceMax = 0F
    var discountMin = 0F
    var discountMax = 0F
    /**
     * Events are handled only when their categoryNo equals this value, and every event this
     * fragment posts carries it, so fragments for other categories ignore each other's events.
     */
    var categoryNo = ""

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getEvent(event: MessageEvent) {
        // On "clear", the first stored entry is replaced by an empty SelectFilter, or one is
        // inserted if the list is empty, and both text field pairs and sliders return to the full
        // model range. If selectFilterData is null, only the view is reset.
        if (event.type == "clear" && event.categoryNo == categoryNo) {
            if ((selectFilterData?.filterPriceDiscount?.size?:0) > 0) {
                selectFilterData?.filterPriceDiscount?.set(0, SelectFilter())
            } else {
                selectFilterData?.filterPriceDiscount?.add(0, SelectFilter())
            }
            selectFilterData = selectFilterData

            val priceMin = priceDiscountModel?.price?.min?.toFloat() ?: 0F
            val priceMax = priceDiscountModel?.price?.max?.toFloat() ?: 0F
            val discountMin = priceDiscountModel?.rate?.min?.toFloat()?.coerceAtLeast(0F) ?: 0F
            val discountMax = priceDiscountModel?.rate?.max?.toFloat() ?: 0F
            binding!!.apply {
                etPriceMin.setText("")
                etPriceMax.setText("")
                etDiscountMin.setText("")
                etDiscountMax.setText("")
                rsPrice.setValues(priceMin, priceMax)
                rsDiscount.setValues(discountMin, discountMax)
            }
        } else if (event.type == "delete_price_discount" && event.categoryNo == categoryNo) {
            // A "delete_price_discount" event resets only the half named by message.type; any
            // other type leaves the view unchanged.
            if (event.message.type == "price") {
                val priceMin = priceDiscountModel?.price?.min?.toFloat() ?: 0F
                val priceMax = priceDiscountModel?.price?.max?.toFloat() ?: 0F
                binding!!.apply {
                    etPriceMin.setText("")
                    etPriceMax.setText("")
                    rsPrice.setValues(priceMin, priceMax)
                }
            } else if (event.message.type == "discount") {
                val discountMin = priceDiscountModel?.rate?.min?.toFloat()?.coerceAtLeast(0F) ?: 0F
                val discountMax = priceDiscountModel?.rate?.max?.toFloat() ?: 0F
                binding!!.apply {
                    etDiscountMin.setText("")
                    etDiscountMax.setText("")
                    rsDiscount.setValues(discountMin, discountMax)
                }
            }
        }
    }

    /**
     * Builds the SelectFilter from the text fields rather than from the sliders. A pair counts as
     * set when either of its fields is non-empty, and an empty field takes the model bound. For
     * example, a price min of "1,000", an empty price max and a model max of "50000" give the
     * price name "1000~50000".
     */
    fun buildFilter(type: String): SelectFilter {
        var apiParamName = ""
        var displayParamName = ""
        var filterType = ""

        var discountName = ""
        var discountType = ""
        var priceName = ""
        var priceType = ""
        if (binding!!.etDiscountMin.text.toString() != "" || binding!!.etDiscountMax.text.toString() != "") {
            var tempMin = binding!!.etDiscountMin.text.toString()
            if (tempMin == "") tempMin = priceDiscountModel?.rate?.min.toString()
            var tempMax = binding!!.etDiscountMax.text.toString()
            if (tempMax == "") tempMax = priceDiscountModel?.rate?.max.toString()

            discountName = tempMin + "~" + tempMax
            discountType = "discount"
        }
        if (binding!!.etPriceMin.text.toString() != "" || binding!!.etPriceMax.text.toString() != "") {
            // Commas are stripped from the price fields only, since they may hold formatted
            // numbers written by the slider listener.
            var tempMin = binding!!.etPriceMin.text.toString().replace(",","")
            if (tempMin == "") tempMin = priceDiscountModel?.price?.min.toString()
            var tempMax = binding!!.etPriceMax.text.toString().replace(",","")
            if (tempMax == "") tempMax = priceDiscountModel?.price?.max.toString()

            priceName = tempMin + "~" + tempMax
            priceType = "price"
        }

        // With both ranges set, discount always comes first, for example a type of
        // "discount,price" and a name of "10~50,1000~50000". Types and names stay index-aligned,
        // which is how onViewCreated parses them back.
        apiParamName = if (discountName == "" && priceName == "") {
            ""
        } else if (discountName != "" && priceName == "") {
            filterType = "discount"
            discountName
        } else if (discountName == "" && priceName != "") {
            filterType = "price"
            priceName
        } else {
            filterType = "discount,price"
            discountName + "," + priceName
        }

        displayParamName = apiParamName

        // Only the half named by type has its chip updated, and any other type skips the chip. The
        // returned filter still holds both halves.
        if (type == "price") {
            clickListener.updatePriceDiscountChip(priceType, priceName, priceName, true)
        } else if (type == "discount") {
            clickListener.updatePriceDiscountChip(discountType, discountName, discountName, true)
        }

        val selectFilter = SelectFilter(apiParamName, displayParamName, filterType)
        return selectFilter
    }

    override fun onStart() {
        super.onStart()
        // Registration is tied to onStart and onStop, so clear and delete events posted while the
        // fragment is stopped are not received.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Unlike these fields, the locals below use toFloat and are the values actually used to
        // set up the view.
        priceMin = priceDiscountModel?.price?.min?.toFloatOrNull() ?: 0F
        priceMax = priceDiscountModel?.price?.max?.toFloatOrNull() ?: 0F
        discountMin = priceDiscountModel?.rate?.min?.toFloatOrNull()?.coerceAtLeast(0F) ?: 0F
        discountMax = priceDiscountModel?.rate?.max?.toFloatOrNull() ?: 0F

        var priceMin = priceDiscountModel?.price?.min?.toFloat() ?: 0F
        var priceMax = priceDiscountModel?.price?.max?.toFloat() ?: 0F
        var discountMin = priceDiscountModel?.rate?.min?.toFloat()?.coerceAtLeast(0F) ?: 0F
        var discountMax = priceDiscountModel?.rate?.max?.toFloat() ?: 0F

        var pminImg = ""
        var pmaxImg = ""
        var dminImg = ""
        var dmaxImg = ""
        // Splits the stored type by "," and the name at the same index by "~" to recover
        // previously applied bounds. A type of "discount,price" with a name of "10~50,1000~5000"
        // yields discount 10 to 50 and price 1000 to 5000. Entries without a "~" are ignored.
        if ((selectFilterData?.filterPriceDiscount?.size?:0) > 0) {
            val type = selectFilterData?.filterPriceDiscount?.get(0)?.type?.split(",")
            val name = selectFilterData?.filterPriceDiscount?.get(0)?.name?.split(",")
            if (type!!.size > 0 && type[0] != "") {
                for (index in type.indices) {
                    if (type[index] == "price") {
                        val bounds = name?.get(index)?.split("~")
                        if (bounds!!.size > 1) {
                            pminImg = bounds[0]
                            pmaxImg = bounds[1]
                        }
                    }
                    if (type[index] == "discount") {
                        val bounds = name?.get(index)?.split("~")
                        if (bounds!!.size > 1) {
                            dminImg = bounds[0]
                            dmaxImg = bounds[1]
                        }
                    }
                }
            }
        }

        binding!!.apply {
            etPriceMin.hint = Utils.formatNumber(priceMin.toInt())
            etPriceMax.hint = Utils.formatNumber(priceMax.toInt())
            etDiscountMin.hint = discountMin.coerceAtLeast(0F).toInt().toString()
            etDiscountMax.hint = discountMax.toInt().toString()

            // Fields are prefilled only when both bounds of a stored range exist. Otherwise they
            // stay empty and show the model bounds as hints.
            if (pmaxImg != "" && pminImg != "") {
                etPriceMin.setText(pminImg)
                etPriceMax.setText(pmaxImg)
            }
            if (dmaxImg != "" && dminImg != "") {
                etDiscountMin.setText(dminImg)
                etDiscountMax.setText(dmaxImg)
            }

            if (pmaxImg != "" && pminImg != "") {
                rsPrice.setValues(pminImg.toFloat(), pmaxImg.toFloat())
            } else {
                rsPrice.setValues(priceMin, priceMax)
            }
            //slide의 stepSize 설정
            check((priceMax - priceMin) % 1F == 0F) { "The stepSize(" + rsPrice.stepSize + ") must be 0, or a factor of the valueFrom(" + priceMin + ")-valueTo(" + priceMax + ") range" }
            rsPrice.valueFrom = priceMin
            rsPrice.valueTo = priceMax
            // Ranges starting above 10, or whose range or values are not whole steps of 10 from
            // the start, move in steps of 1; other starts move in steps of 10.
            if (priceMin > 10F || (priceMax - priceMin) % 10F != 0F || rsPrice.values.any { (it - priceMin) % 10F != 0F }) {
                rsPrice.stepSize = 1F
            } else {
                rsPrice.stepSize = 10F
            }


            rsPrice.addOnSliderTouchListener(object : RangeSlider.OnSliderTouchListener{
                @SuppressLint("RestrictedApi")
                override fun onStartTrackingTouch(slider: RangeSlider) {
                }

                @SuppressLint("RestrictedApi")
                override fun onStopTrackingTouch(slider: RangeSlider) {
                    // Slider values are clamped back to the model bounds before they are written
                    // as formatted text. buildFilter then reads these fields, so the posted filter
                    // matches what the user sees.
                    etPriceMin.setText(Utils.formatNumber(slider.values[0].coerceAtLeast((priceDiscountModel?.price?.min?.toFloatOrNull() ?: 0F)).toInt()))
                    etPriceMax.setText(Utils.formatNumber(slider.values[1].coerceAtMost((priceDiscountModel?.price?.max?.toFloatOrNull() ?: 0F)).toInt()))
                    val selectFilter = buildFilter("price")
                    EventBus.getDefault().post(MessageEvent("price_discount", selectFilter, categoryNo))
                }
            })

            // This is a first pass. The block below sets the discount values again whenever a
            // stored entry exists, and the first discount entry with two bounds wins.
            if (dmaxImg != "" && dminImg != "") {
                rsDiscount.setValues(dminImg.toFloat().coerceAtLeast(0F), dmaxImg.toFloat())
            } else {
                rsDiscount.setValues(discountMin.coerceAtLeast(0F), discountMax)
            }

            if ((selectFilterData?.filterPriceDiscount?.size?:0) > 0) {
                val type = selectFilterData?.filterPriceDiscount?.get(0)?.type?.split(",")
                val name = selectFilterData?.filterPriceDiscount?.get(0)?.name?.split(",")
                if (type!!.size > 0 && type[0] != "") {
                    // falls back to the model's range when no discount entry was applied
                    var found = false
                    for (index in type.indices) {
                        if (type[index] == "discount") {
                            val bounds = name?.get(index)?.split("~")
                            if (bounds!!.size > 1) {
                                rsDiscount.setValues(bounds[0].toFloat().coerceAtLeast(0F), bounds[1].toFloat())
                                found = true
                                break
                            }
                        }
                    }
                    if (!found) {
                        rsDiscount.setValues(discountMin.coerceAtLeast(0F), discountMax)
                    }
                } else {
                    rsDiscount.setValues(discountMin.coerceAtLeast(0F), discountMax)
                }
            }

            // The discount slider always moves in whole-percent steps, and its lower bound is
            // never below 0.
            rsDiscount.valueFrom = discountMin.coerceAtLeast(0F).toFloat()
            rsDiscount.valueTo = discountMax.toFloat()
            rsDiscount.stepSize = 1F
            rsDiscount.addOnSliderTouchListener(object : RangeSlider.OnSliderTouchListener{
                override fun onStartTrackingTouch(slider: RangeSlider) {
                }

                @SuppressLint("RestrictedApi")
                override fun onStopTrackingTouch(slider: RangeSlider) {
                    // Values are truncated to whole numbers before being shown, so 12.7 becomes
                    // "12".
                    val minString = slider.values[0].coerceAtLeast(0F).toInt().toString()
                    val maxString = slider.values[1].toInt().toString()
                    etDiscountMin.setText(minString)
                    etDiscountMax.setText(maxString)
                    val selectFilter = buildFilter("discount")
                    EventBus.getDefault().post(MessageEvent("price_discount", selectFilter, categoryNo))
                }
            })

            // Each field gets its own listener with the binding, this fragment and an index from 0
            // to 3. For the max fields the two bounds are passed in swapped order.
            etPriceMin.setOnEditorActionListener(PriceDiscountEditorListener(this@apply, this@PriceDiscountFilterFragment, priceMin, priceMax, 0))
            etPriceMax.setOnEditorActionListener(PriceDiscountEditorListener(this@apply, this@PriceDiscountFilterFragment, priceMax, priceMin, 1))
            etDiscountMin.setOnEditorActionListener(PriceDiscountEditorListener(this@apply, this@PriceDiscountFilterFragment, discountMin, discountMax, 2))
            etDiscountMax.setOnEditorActionListener(PriceDiscountEditorListener(this@apply, this@PriceDiscountFilterFragment, discountMax, discountMin, 3))
        }
    }

    interface PriceDiscountFilterFragmentListener {

    }

    companion object {
        /**
         * Configuration is assigned to fields on a new instance rather than through an arguments
         * Bundle.
         */
        @JvmStatic
        fun newInstance(
            priceDiscountModel: PriceDiscountModel?,
            selectFilterData: SelectFilterData?,
            clickListener: FilterBottomDialogFragment,
            categoryNo: String
        ) = PriceDiscountFilterFragment().apply {
            this.priceDiscountModel = priceDiscountModel
            this.selectFilterData = selectFilterData
            this.clickListener = clickListener
            this.categoryNo = categoryNo
        }

    }
}
