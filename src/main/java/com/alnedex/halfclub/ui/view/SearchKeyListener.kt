/*
 * Runs the search when Enter or numpad Enter is pressed in the search screen, using the same empty
 * and isValidKeyword checks as the search button. It never consumes a key, so the view's own key
 * handling still runs.
 */
package com.alnedex.halfclub.ui.view

import android.view.KeyEvent
import android.view.View
import android.widget.Toast
import com.alnedex.halfclub.R
import com.alnedex.halfclub.databinding.ActivitySearchBinding

class SearchKeyListener(
    val activity: SearchActivity
) : View.OnKeyListener {

    override fun onKey(view: View?, keyCode: Int, event: KeyEvent): Boolean {
        // Key-up returns at once, so a press triggers the search on key-down only, not on both
        // events.
        if (event.action == KeyEvent.ACTION_UP) return false
        with(activity) {
            when (keyCode) {
                KeyEvent.KEYCODE_ENTER,
                KeyEvent.KEYCODE_NUMPAD_ENTER -> {
                    // 검색바 > 엔터 클릭
                    val inputText = (binding!! as ActivitySearchBinding).etInputText.text.toString()
                    if (inputText.isEmpty()) {
                        performSearch(inputText)
                    } else {
                        if (!SearchActivity.isValidKeyword(inputText)) {
                            performSearch(inputText)
                        } else {
                            Toast.makeText(this, resources.getString(R.string.invalid_keyword_search), Toast.LENGTH_SHORT).show()
                        }
                    }
                }
            }
        }

        // false is returned for every key, handled or not, so the event always goes on to default
        // handling.
        return false
    }
}
