/*
 * Reacts to the keyboard's Done action in one of two filter search boxes, chosen by kind. For the
 * brand box it only drops focus and hides the keyboard. For the result re-search box it validates
 * the text, then posts a search MessageEvent on the default EventBus and asks the fragment's
 * filter dialog to show a search chip.
 */
package com.alnedex.halfclub.ui.view.filter

import android.content.Context
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import android.widget.Toast
import androidx.viewbinding.ViewBinding
import com.alnedex.halfclub.R
import com.alnedex.halfclub.data.model.MessageEvent
import com.alnedex.halfclub.data.model.SelectFilter
import com.alnedex.halfclub.databinding.FragmentFilterBrandBinding
import com.alnedex.halfclub.databinding.FragmentFilterResultResearchBinding
import com.alnedex.halfclub.ui.view.base.BaseFragment
import com.alnedex.halfclub.util.isInvalidInput
import org.greenrobot.eventbus.EventBus

// kind 0: 브랜드 필터 검색창, 그 외: 결과 내 재검색 검색창
class SearchActionListener(
    private val binding: ViewBinding,
    private val fragment: BaseFragment<*>,
    private val kind: Int,
) : TextView.OnEditorActionListener {
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        // Both branches cast fragment and binding without checks, so kind must match what was
        // passed in: 0 needs BrandFilterFragment with FragmentFilterBrandBinding, and any other
        // value needs ResultResearchFilterFragment with FragmentFilterResultResearchBinding, or a
        // ClassCastException is thrown.
        when(kind) {
            0 -> {
                val fragment = (fragment as BrandFilterFragment)
                val binding = (binding as FragmentFilterBrandBinding)
                when(actionId) {
                    EditorInfo.IME_ACTION_DONE -> {
                        binding.etSearchInput.clearFocus()
                        val imm =
                            fragment.requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                        imm.hideSoftInputFromWindow(binding.etSearchInput.windowToken, 0)
                        return true
                    }
                }
            }

            else -> {
                val fragment = (fragment as ResultResearchFilterFragment)
                val binding = (binding as FragmentFilterResultResearchBinding)

                when(actionId) {
                    EditorInfo.IME_ACTION_DONE -> {
                        val inputText = binding.etSearchInput.text.toString()
                        // Invalid text only shows a toast: focus and keyboard stay, nothing is
                        // posted, and the action is still consumed.
                        if (isInvalidInput(inputText)) {
                            val message: String = fragment.resources.getString(R.string.toast_correct_data)
                            val activity = fragment.activity
                            // The toast is skipped when the fragment is detached or its activity
                            // is finishing or destroyed.
                            if (activity != null && !activity!!.isFinishing() && !activity!!.isDestroyed()) {
                                Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
                            }
                        } else {
                            binding.etSearchInput.clearFocus()
                            fragment.hideKeyboard(binding.etSearchInput)

                            EventBus.getDefault().post(MessageEvent("search", SelectFilter(inputText, inputText, "search"), fragment.searchKeyword))
                            fragment.filterDialog?.updateSearchChip("search", inputText, true)
                        }
                        return true
                    }
                }
            }
        }
        // Any action other than Done is left unhandled, so the TextView's default behaviour runs.
        return false
    }

}
