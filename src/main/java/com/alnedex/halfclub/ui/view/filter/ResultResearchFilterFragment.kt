package com.alnedex.halfclub.ui.view.filter

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import com.alnedex.halfclub.data.model.MessageEvent
import com.alnedex.halfclub.data.model.SelectFilter
import com.alnedex.halfclub.databinding.FragmentFilterResultResearchBinding
import com.alnedex.halfclub.ui.view.base.BaseFragment
import com.alnedex.halfclub.ui.view.dialog.FilterBottomDialogFragment
import com.alnedex.halfclub.util.setOnSingleClickListener
import org.greenrobot.eventbus.EventBus

/**
 * Search box whose keyword reloads the results of the attached filter dialog.
 */
class ResultResearchFilterFragment : BaseFragment<FragmentFilterResultResearchBinding>(FragmentFilterResultResearchBinding::inflate) {
    var searchKeyword = ""
    var filterDialog: FilterBottomDialogFragment? = null
    fun hideKeyboard(v: EditText) {
        val inputMethodManager = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(v.windowToken, 0)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        binding!!.run {
            etSearchInput.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

                // The clear icon shows only while the input has text. This also fires when the
                // clear icon empties the field, which hides the icon.
                override fun afterTextChanged(s: Editable?) {
                    if (etSearchInput.text.toString().isEmpty()) {
                        ivSearchClear.visibility = View.GONE
                    } else {
                        ivSearchClear.visibility = View.VISIBLE
                    }
                }

            })

            // Returns true for every action id, so the keyboard's default handling is always
            // consumed. DONE only hides the keyboard and re-syncs the clear icon.
            etSearchInput.setOnEditorActionListener { _, actionId, _ ->
                when (actionId) {
                    EditorInfo.IME_ACTION_DONE -> {
                        hideKeyboard(etSearchInput)
                        if (etSearchInput.text.toString().isEmpty()) {
                            ivSearchClear.visibility = View.GONE
                        } else {
                            ivSearchClear.visibility = View.VISIBLE
                        }

                        true
                    }

                    else -> true
                }

            }

            // The current text goes to the list as a search filter and to the dialog as a chip.
            // searchKeyword is stored even when filterDialog is null.
            ivSearch.setOnSingleClickListener {
                val text = etSearchInput.text.toString()
                EventBus.getDefault().post(MessageEvent("search", SelectFilter(text, text, "search"), searchKeyword))
                filterDialog?.updateSearchChip("search", text, true)
                hideKeyboard(etSearchInput)
                searchKeyword = etSearchInput.text.toString()
            }

            // Emptying the text triggers afterTextChanged, which hides this icon.
            ivSearchClear.setOnClickListener {
                etSearchInput.setText("")
            }
        }
    }


    companion object


    interface ResultResearchFilterFragmentListener {

    }
}
