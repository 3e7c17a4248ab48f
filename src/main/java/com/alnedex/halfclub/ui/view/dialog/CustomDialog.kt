/*
 * Shows a two-button message dialog through its own separate Dialog field, not through the
 * AlertDialog it extends. Each showDialog call inflates a fresh layout into that Dialog and fills
 * it. Blank titles and blank content are hidden. OK runs onDialogOk, and Cancel runs
 * detailSetting. Either button then dismisses the dialog. Back and outside touches cannot close
 * it.
 */
package com.alnedex.halfclub.ui.view.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import com.alnedex.halfclub.R
import com.alnedex.halfclub.databinding.DialogCustomBinding
import com.alnedex.halfclub.ui.view.setting.SettingActionFunction

/**
 * com.alnedex.halfclub.ui.view.dialog
 * CustomDialog.kt
 */
class CustomDialog(private val activity: FragmentActivity) : AlertDialog(activity) {

    private lateinit var binding: DialogCustomBinding
    @JvmField val dialog = Dialog(activity)

    @Suppress("unused")
    fun showDialog(
        title: String,
        content: String,
        okString: String,
        cancelString: String,
        isCancelEnable: Boolean,
        onDialogOk: (() -> Unit)?,
        detailSetting: SettingActionFunction?,
    ) {
        // A new binding is inflated on every call, so a second call replaces the content view of
        // the same Dialog instance.
        binding = DialogCustomBinding.inflate(activity.layoutInflater)
        dialog.setContentView(binding.root)
        dialog.setCancelable(false)
        // The window background is cleared so only the inflated layout's own drawing shows at its
        // edges.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        binding.tvSingleContent.visibility = View.GONE
        // isBlank treats empty and whitespace-only text alike; a title of "  " hides tvTitle.
        val isTitleEmpty = title.isBlank()
        val isContentEmpty = content.isBlank()

        binding.tvTitle.isVisible = !isTitleEmpty
        binding.tvContent.isVisible = !isContentEmpty
        binding.tvTitle.text = title
        binding.tvContent.text = content
        // Positive
        binding.tvOk.apply {
            text = okString
            setTextColor(context.getColor(R.color.c292929))

            setOnClickListener {
                onDialogOk?.invoke()
                dialog.dismiss()
            }
        }
        // Negative
        binding.tvCancel.apply {
            text = cancelString
            setTextColor(context.getColor(R.color.c737373))

            // With isCancelEnable false, the OK button is the only way to close the dialog,
            // because cancel is disabled above.
            isVisible = isCancelEnable

            setOnClickListener {
                detailSetting?.invoke()
                dialog.dismiss()
            }
        }
        dialog.show()
    }
}
