/*
 * Handles the keyboard Done action for one of four numeric inputs in the price and discount
 * filter, chosen by mode: 0 and 1 edit the price minimum and maximum, 2 the discount minimum, and
 * any other value the discount maximum. On Done it drops focus and hides the keyboard. It then
 * checks the typed value against lowerBound and upperBound, falls back to the fragment's reset
 * values or the current range-slider thumbs when the value is rejected, and rewrites both text
 * fields and the slider. Only after that does it build the filter and post it over EventBus tagged
 * with the fragment's categoryNo.
 */
package com.alnedex.halfclub.ui.view.filter

import android.content.Context
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import com.alnedex.halfclub.data.model.MessageEvent
import com.alnedex.halfclub.databinding.FragmentFilterPriceDiscountBinding
import com.alnedex.halfclub.util.Utils
import org.greenrobot.eventbus.EventBus

class PriceDiscountEditorListener(
    private val binding: FragmentFilterPriceDiscountBinding,
    private val fragment: PriceDiscountFilterFragment,
    private val lowerBound: Float,
    private val upperBound: Float,
    private val mode: Int
) : TextView.OnEditorActionListener {

    // mode 0 : 가격 최소 / 1 : 가격 최대 / 2 : 할인율 최소 / 3 : 할인율 최대
    override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        // 가격, 할인율 최대 값
        val max = upperBound
        // 가격, 할인율 최소 값
        val min = lowerBound
        // Declared lazy so the input method service is looked up only on the Done branches that
        // actually hide the keyboard.
        val imm by lazy { fragment.requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager }
        // Min Price Action Editor
        if (mode == 0) {
            // 키보드 엔터키 눌렀을 경우
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                binding.etPriceMin.clearFocus()
                imm.hideSoftInputFromWindow(binding.etPriceMin.windowToken, 0)
                // 슬라이드 바 시작점 값이 시작점 가격보다 작을 경우 시작점 값으로 변경
                val valueMin = (binding.rsPrice.values[0] ?: 0f).coerceAtLeast((fragment.priceDiscountModel?.price?.min?.toFloatOrNull()) ?: 0f)
                // 슬라이드 바 끝점 값이 끝점 가격보다 클 경우 끝점 가격으로 변경
                val valueMax = (binding.rsPrice.values[1] ?: 0f).coerceAtMost((fragment.priceDiscountModel?.price?.max?.toFloatOrNull()) ?: 0f)
                // An empty field makes both fields show the clamped slider thumbs, so clearing the
                // input displays the current range rather than leaving a blank.
                if (v.text.isEmpty()) {
                    binding.etPriceMin.setText(Utils.formatNumber(valueMin.toInt()))
                    binding.etPriceMax.setText(Utils.formatNumber(valueMax.toInt()))
                } else {
                    var priceStart = ""
                    // 가격 min 양식에 0으로 끝나지 않으면 마지막 자리를 0으로 변경
                    priceStart = v.text.toString().replace(",", "")
                    // The typed price is forced to a multiple of ten by replacing its last digit:
                    // "12,345" becomes 12340, while "12,340" is kept.
                    var priceEnd = priceStart.substring(priceStart.length - 1)
                    if (priceEnd != "0") {
                        priceStart = priceStart.dropLast(1) + "0"
                    }
                    // Accepted values never pass the upper thumb: with valueMax 50000, an entry of
                    // 60000 that lies inside the bounds sets both thumbs and the min field to
                    // 50000.
                    if ((min..max).contains(priceStart.toFloat())) {
                        binding.rsPrice.setValues(
                            priceStart.toFloat().coerceAtMost(valueMax),
                            valueMax
                        )
                        binding.etPriceMin.setText(priceStart.toLong()
                            .coerceAtMost(valueMax.toLong()).let { temp ->
                                Utils.formatPrice(
                                    temp,
                                    useWon = false
                                )
                            })
                    } else {
                        // An out-of-bounds entry resets only the lower thumb and the min field to
                        // the fragment's priceMin and keeps the current upper thumb.
                        binding.rsPrice.setValues(
                            fragment.priceMin,
                            binding.rsPrice.values[1]
                        )
                        binding.etPriceMin.setText(Utils.formatNumberString(fragment.priceMin.toInt().toString()))
                    }
                    // The max field is rewritten on every non-empty entry so that it shows
                    // valueMax after clamping to the model's maximum.
                    binding.etPriceMax.setText(Utils.formatNumberString(valueMax.toInt().toString()))
                }
                // 이벤트 전달
                val filter = fragment.buildFilter("price")
                EventBus.getDefault().post(MessageEvent("price_discount", filter, fragment.categoryNo))
                // Returning true consumes the Done action, so the view's default editor-action
                // handling does not run.
                return true
            }
            // Any action other than Done returns false and is left to the default handling.
            return false
        }
        // Max Price Action Editor
        else if (mode == 1) {
            // 키보드 엔터키 눌렀을 경우
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                binding.etPriceMax.clearFocus()
                imm.hideSoftInputFromWindow(binding.etPriceMax.windowToken, 0)
                // 슬라이드 바 시작 값이 시작점 가격보다 작을 경우 시작점 가격으로 변경
                val valueMin = binding.rsPrice.values[0].coerceAtLeast((fragment.priceDiscountModel?.price?.min?.toFloatOrNull()) ?: 0f)
                // 슬라이드 바 끝 값이 끝점 가격보다 클 경우 끝점 가격으로 변경
                val valueMax = binding.rsPrice.values[1].coerceAtMost((fragment.priceDiscountModel?.price?.max?.toFloatOrNull()) ?: 0f)
                if (v.text.isEmpty()) {
                    binding.etPriceMin.setText(Utils.formatNumberString(valueMin.toInt().toString()))
                    binding.etPriceMax.setText(Utils.formatNumberString(valueMax.toInt().toString()))
                } else {
                    // The last digit is read from the comma-stripped text and, unless it is 0,
                    // replaced with 0, so "9,999" becomes 9990.
                    var priceEnd = v.text.toString().replace(",", "")
                    priceEnd = priceEnd.substring(priceEnd.length - 1)
                    var priceStart = v.text.toString().replace(",", "")
                    if (priceEnd != "0") {
                        priceStart = priceStart.substring(0, priceStart.length - 1) + "0"
                    }
                    if (min >= priceStart.toFloat() && max < priceStart.toFloat()) {
                        binding.rsPrice.setValues(
                            valueMin,
                            priceStart.toFloat()
                        )
                        // 최소 금액이 최대 금액보다 있을 경우 최소 값으로 최대 값 할당
                        var maxValue = priceStart.toInt()
                        // The typed maximum is raised to the lower thumb when smaller: 3000 typed
                        // against a lower thumb of 5000 writes 5000.
                        val minValue = valueMin.toInt()
                        maxValue = if (maxValue < minValue) {
                            minValue
                        } else {
                            maxValue
                        }
                        binding.etPriceMax.setText(
                            maxValue.let { Utils.formatNumber(it) })
                    } else if (min <= v.text.toString().replace(",", "").toFloat()) {
                        // 초기화 가격 범위일 경우 최대 값 설정 값을 초기화 가격으로 세팅
                        binding.rsPrice.setValues(
                            valueMin,
                            fragment.priceMax
                        )
                        binding.etPriceMax.setText(Utils.formatNumberString(min.toInt().toString()))
                    } else {
                        // 범위 초과일 경우
                        binding.rsPrice.setValues(
                            binding.rsPrice.values[0],
                            fragment.priceMax
                        )
                        // This branch is reached only when the comma-stripped text is below
                        // lowerBound, and it sets both the upper thumb and the max field to the
                        // fragment's priceMax.
                        binding.etPriceMax.setText(Utils.formatNumberString(fragment.priceMax.toInt().toString()))
                    }
                    // The min field is rewritten from the clamped lower thumb after every
                    // non-empty max entry, whichever branch ran.
                    binding.etPriceMin.setText(
                        Utils.formatNumberString(
                            valueMin.toInt().toString()
                        )
                    )
                }
                // 이벤트 전달
                val filter = fragment.buildFilter("price")
                EventBus.getDefault().post(MessageEvent("price_discount", filter, fragment.categoryNo))
                return true
            }
            return false
        }
        // Min Discount Rate Action Editor
        else if (mode == 2) {
            // 키보드 엔터키 눌렀을 경우
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                binding.etDiscountMin.clearFocus()
                imm.hideSoftInputFromWindow(binding.etDiscountMin.windowToken, 0)
                // 슬라이드 시작 값이 시작점 할인율보다 작을 경우 시작점 할인율 값으로 변경
                val valueMin = binding.rsDiscount.values[0].coerceAtLeast(0f)
                // Only the lower discount thumb is clamped, and only to 0, whereas the price
                // thumbs are clamped to the model's bounds; the upper thumb is used as read.
                val valueMax = binding.rsDiscount.values[1]
                if (v.text.isEmpty()) {
                    binding.etDiscountMin.setText(valueMin.toInt().toString())
                    binding.etDiscountMax.setText(valueMax.toInt().toString())
                } else {
                    var discountMin = v.text.toString()
                    // At most one leading zero is removed: "05" becomes "5", "007" becomes "07",
                    // and a lone "0" is kept because its length is 1.
                    val i: String = discountMin.substring(0, 1)
                    if(discountMin.length >= 2 && i == "0") {
                        discountMin = discountMin.substring(i.length)
                    }

                    // The upper bound is exclusive here: with bounds 0 and 100, an entry of 99
                    // moves the lower thumb, while 100 falls back to fragment.discountMin clamped
                    // at 0.
                    if (min <= discountMin.toFloat() && max > discountMin.toFloat()) {
                        binding.rsDiscount.setValues(
                            discountMin.toFloat(),
                            valueMax
                        )
                        binding.etDiscountMin.setText(discountMin)
                    } else {
                        var discountMinRes = fragment.discountMin
                        discountMinRes = discountMinRes.coerceAtLeast(0f)
                        binding.rsDiscount.setValues(
                            discountMinRes,
                            binding.rsDiscount.values[1]
                        )
                        binding.etDiscountMin.setText(fragment.discountMin.coerceAtLeast(0f).toInt().toString())
                    }
                    // The max field is rewritten from the upper thumb as it was read before this
                    // edit.
                    binding.etDiscountMax.setText(valueMax.toInt().toString())
                }
                // 이벤트 전달
                val filter = fragment.buildFilter("discount")
                EventBus.getDefault().post(MessageEvent("price_discount", filter, fragment.categoryNo))
                return true
            }
            return false
        }
        // Max Discount Rate Action Editor
        else {
            // 키보드 엔터키 눌렀을 경우
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                binding.etDiscountMax.clearFocus()
                imm.hideSoftInputFromWindow(binding.etDiscountMax.windowToken, 0)
                // 슬라이드 시작 값이 시작점 할인율보다 작을 경우 시작점 할인율 값으로 변경
                val valueMin = binding.rsDiscount.values[0].coerceAtLeast(0f)
                val valueMax = binding.rsDiscount.values[1]
                if (v.text.isEmpty()) {
                    binding.etDiscountMin.setText(valueMin.toInt().toString())
                    binding.etDiscountMax.setText(valueMax.toInt().toString())
                } else {
                    var discountMax = v.text.toString()
                    // This applies the same single leading-zero trim as the minimum editor.
                    val i: String = discountMax.substring(0, 1)
                    if(discountMax.length >= 2 && i == "0") {
                        discountMax = discountMax.substring(i.length)
                    }
                    if (min >= discountMax.toFloat() && max < discountMax.toFloat()) {
                        binding.rsDiscount.setValues(
                            valueMin.coerceAtLeast(0f),
                            v.text.toString().toFloat()
                        )
                        // 최대 가격이 시작 가격보다 작을 경우 최소 가격 값 할당
                        var maxValue = discountMax.toInt()
                        // The typed maximum is raised to the lower thumb when smaller: 10 typed
                        // against a lower thumb of 20 writes 20.
                        val minValue = valueMin.toInt()
                        maxValue = if (maxValue < minValue) {
                            minValue
                        } else {
                            maxValue
                        }
                        binding.etDiscountMax.setText(maxValue.toString())
                    } else {
                        // 범위 초과일 경우
                        binding.rsDiscount.setValues(
                            binding.rsDiscount.values[0],
                            if (discountMax.toInt() > fragment.discountMax.toInt()) fragment.discountMax.toInt()
                                .toFloat() else discountMax.toFloat()
                        )
                        // Here the upper thumb is capped at the integer part of
                        // fragment.discountMax, and the text is first raised to the lower thumb
                        // and then capped: typing 90 with discountMax 70 sets both to 70, while
                        // typing 10 with a lower thumb of 20 moves the thumb to 10 but writes 20.
                        var valueMaxRes = discountMax.toInt()
                        val valueMinRes = valueMin.toInt()
                        valueMaxRes = if (valueMaxRes < valueMinRes) valueMinRes else valueMaxRes
                        binding.etDiscountMax.setText(
                            if (valueMaxRes > fragment.discountMax.toInt()) fragment.discountMax.toInt()
                                .toString() else valueMaxRes.toString()
                        )
                    }
                    // After any non-empty input, the lower thumb and min text are rewritten from
                    // the slider's clamped lower value.
                    binding.rsDiscount.setValues(
                        valueMin,
                        binding.rsDiscount.values[1]
                    )
                    binding.etDiscountMin.setText(valueMin.toInt().toString())
                }
                // 이벤트 전달
                val filter = fragment.buildFilter("discount")
                // The discount filter is built and posted only after both fields and both thumbs
                // have been set.
                EventBus.getDefault().post(MessageEvent("price_discount", filter, fragment.categoryNo))
                return true
            }
            return false
        }
    }
}
