/*
 * Shows a full-screen popup for one product summary taken from a CornerList that the caller sets
 * as a property before showing. onCreateView inflates the layout. onStart makes the window fill
 * the screen with a clear background and lets outside touches cancel it. onViewCreated binds
 * image, names, prices, discount, up to three flags and click listeners, but only when arguments
 * are non-null. Dismissal and showing go through custom transaction paths.
 */
package com.alnedex.halfclub.ui.view.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.google.firebase.analytics.FirebaseAnalytics
import com.alnedex.halfclub.data.model.CornerList
import com.alnedex.halfclub.databinding.DialogFragmentEndBinding
import com.alnedex.halfclub.databinding.LayoutFlagBinding
import com.alnedex.halfclub.util.Utils
import com.alnedex.halfclub.util.loadImageWithPlaceholder
import com.alnedex.halfclub.viewmodel.DataStoreViewModel
import com.alnedex.halfclub.viewmodel.MainViewModel

class EndDialogFragment : AppCompatDialogFragment() {
    companion object {}

    lateinit var binding: DialogFragmentEndBinding

    /**
     * Source of the displayed product; it must be set before the view is created and is used
     * non-null for the popup click listener.
     */
    var cornerList: CornerList? = null
    var analytics: FirebaseAnalytics? = null

    var mainViewModel: MainViewModel? = null
    var dataStoreViewModel: DataStoreViewModel? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogFragmentEndBinding.inflate(inflater)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        dialog?.setCanceledOnTouchOutside(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let { bundle ->

            val productSummary = cornerList?.cornerGroupList?.get(0)?.cornerContentList?.get(0)?.detailList?.get(0)?.productSummary
            // Container and cancel listeners are attached whenever arguments exist, even without a
            // product; each gets this fragment and a distinct number.
            binding.clContainer.setOnClickListener(
                EndDialogClickListener(this, 0)
            )
            binding.tvCancel.setOnClickListener(
                EndDialogClickListener(this, 1)
            )
            productSummary?.let { prd ->
                val imgUrl = prd.basicExtUrl
                binding.ivProductImage.loadImageWithPlaceholder(imgUrl)
                binding.tvBrandName.text = prd.brandNm
                binding.tvProductName.text = prd.prdNm

                // A zero sale price means no discount. With selPrc 0 and normPrc 10000, tvPrice
                // shows the formatted 10000 and the struck normal price is hidden. Otherwise the
                // sale price is shown, and the normal price shows with strikethrough.
                if (prd.selPrc == 0) {
                    binding.tvPrice.text = Utils.formatNumber(prd.normPrc)
                    binding.tvNormalPrice.visibility = View.INVISIBLE
                    binding.tvNormalWon.visibility = View.INVISIBLE
                } else {
                    binding.tvPrice.text = Utils.formatNumber(prd.selPrc)
                    binding.tvNormalPrice.text = Utils.formatNumber(prd.normPrc)
                    binding.tvNormalPrice.paintFlags = binding.tvNormalPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                    binding.tvNormalPrice.visibility = View.VISIBLE
                    binding.tvNormalWon.visibility = View.VISIBLE
                }

                val percent = Utils.parseIntSafe(prd.dscRt)
                // The percent label stays hidden when dscRt parses to 0 or there is no sale price.
                if (percent == 0 || prd.selPrc == 0) {
                    binding.tvPercent.visibility = View.GONE
                } else {
                    androidx.recyclerview.widget.AppHelpers.showWithUnit(percent, "%", binding.tvPercent)
                    binding.tvPercent.visibility = View.VISIBLE
                }

                // Cleared first so that rebinding does not append duplicate flag views.
                binding.llFlagContainer.removeAllViews()

                // Only the first three flags get views. With five flags, three views are added,
                // and each gets cnt 5 and its own index for its layout params.
                prd.flag.forEachIndexed { index, flagList ->
                    if (index < 3) {
                        val flag = flagList.flag
                        val cnt = prd.flag.size

                        val inflater = requireContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                        val dynamicBinding = LayoutFlagBinding.inflate(inflater)

                        dynamicBinding.tvFlag.apply {
                            text = flag
                            layoutParams = Utils.createItemLayoutParams(
                                context,
                                ConstraintLayout.LayoutParams.WRAP_CONTENT,
                                ConstraintLayout.LayoutParams.WRAP_CONTENT,
                                cnt,
                                index,
                                0f,
                                4f
                            )

                        }
                        binding.llFlagContainer.addView(dynamicBinding.root)
                    }
                }

                binding.llEndPopup.setOnClickListener(
                    com.braze.ui.contentcards.view.SharedClickListener(cornerList!!, this, prd, 23)
                )

                // Confirm gets a listener only when a product summary was found.
                binding.tvConfirm.setOnClickListener(
                    EndDialogClickListener(this, 2)
                )
            }
        }
    }

    override fun dismiss() {
        // Routes every dismiss through dismissAllowingStateLoss, so dismissing after the host
        // saved its state does not throw.
        dismissAllowingStateLoss()
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // Adds the fragment under the given tag in its own transaction; commit applies it
        // asynchronously.
        val ft: FragmentTransaction = manager.beginTransaction()
        ft.add(this, tag)
        ft.commit()
    }
}
