/*
 * Wires a search field for refining results. A text watcher shows the clear icon only while the
 * field holds text. The clear icon empties the field, and the watcher then hides it again. The
 * keyboard's action and the search icon both go to one SearchActionListener, so the two paths run
 * the same search logic.
 */
package com.alnedex.halfclub.ui.view.filter

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import com.alnedex.halfclub.databinding.FragmentFilterResultResearchBinding
import com.alnedex.halfclub.ui.view.base.BaseFragment
import com.alnedex.halfclub.ui.view.dialog.FilterBottomDialogFragment
import com.alnedex.halfclub.util.setOnSingleClickListener

class ResultResearchFilterFragment : BaseFragment<FragmentFilterResultResearchBinding>(FragmentFilterResultResearchBinding::inflate) {
    var searchKeyword = ""
    var filterDialog: FilterBottomDialogFragment? = null
    /**
     * Dismisses the soft keyboard for the given field's window. requireContext throws if the
     * fragment is not attached, so call it only while attached. A flag of 0 asks for no special
     * hide behaviour.
     */
    fun hideKeyboard(v: EditText) {
        val inputMethodManager = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(v.windowToken, 0)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        // binding is expected to be non-null here because onViewCreated runs after inflation; the
        // !! throws otherwise.
        binding!!.run {
            etSearchInput.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

                override fun afterTextChanged(s: Editable?) {
                    // Reads the field itself rather than s, with the same result: an empty string
                    // hides the icon and anything else, even a single space, shows it.
                    if (etSearchInput.text.toString().isEmpty()) {
                        ivSearchClear.visibility = View.GONE
                    } else {
                        ivSearchClear.visibility = View.VISIBLE
                    }
                }

            })

            // Done (and the search icon) go through SearchActionListener: a word that is too
            // short or blank shows toast_correct_data, any other goes to the list as a search
            // filter (for the list's categoryNo, searchKeyword) and to the dialog as a chip.
            val searchAction = SearchActionListener(this, this@ResultResearchFilterFragment, 1)
            etSearchInput.setOnEditorActionListener(searchAction)
            // A tap on the icon calls the editor handler with IME_ACTION_DONE and a null key
            // event, so the tap counts exactly as pressing Done.
            ivSearch.setOnSingleClickListener { searchAction.onEditorAction(etSearchInput, EditorInfo.IME_ACTION_DONE, null) }

            ivSearchClear.setOnClickListener {
                // Setting an empty string fires afterTextChanged, which hides this icon.
                etSearchInput.setText("")
            }
        }
    }


    companion object


    interface ResultResearchFilterFragmentListener {

    }
}
