/*
 * Handles clicks on the search screen's buttons, one listener per button, and mode picks the
 * action: 0 clears the input, 1 closes the screen, 2 runs a search, 3 clears recent keywords, and
 * any other value opens the brand best tab of MainActivity. Everything runs inside with(activity),
 * so unqualified calls reach SearchActivity members.
 */
package com.alnedex.halfclub.ui.view

import android.content.Intent
import android.view.View
import android.widget.Toast
import com.alnedex.halfclub.R
import com.alnedex.halfclub.databinding.ActivitySearchBinding

class SearchClickListener(
    val activity: SearchActivity,
    val mode: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        with(activity) {
            when (mode) {
                0 -> {
                    // x 지우기 클릭
                    (binding!! as ActivitySearchBinding).etInputText.setText("")
                }

                1 -> {
                    // 검색바 > 뒤로가기 클릭
                    finish()
                }

                2 -> {
                    // 검색바 > 검색하기 클릭
                    val inputText = (binding!! as ActivitySearchBinding).etInputText.text.toString()
                    // performSearch runs when the input is empty or when isValidKeyword returns
                    // false; when it returns true, a toast shows invalid_keyword_search and no
                    // search runs.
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

                3 -> {
                    // 최근 검색어 삭제 클릭
                    dataStoreViewModel.setRecentKeyword("")
                    // The stored recent-keyword value is now an empty string, and
                    // setupRecentKeywordView redraws the section from it.
                    setupRecentKeywordView()
                }

                else -> {
                    // 브랜드 베스트 탭으로 이동
                    val intent = Intent(this, MainActivity::class.java).apply {
                        putExtra("SIGNAL_TAB_MOVE", "SIGNAL_BEST")
                        putExtra("SIGNAL_BEST_TAB_POSITION", "brand_best")
                    }
                    // The extras carry the tab signal and the best-tab position; finish() then
                    // removes this screen so Back does not return to it.
                    startActivity(intent)
                    finish()
                }
            }
        }
    }
}
