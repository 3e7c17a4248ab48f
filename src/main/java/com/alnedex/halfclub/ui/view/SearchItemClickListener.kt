/*
 * Handles taps on keyword items in the search screen, with mode choosing the list: 0 is the
 * recent-keyword list, any other value the suggestion and search-bar items. The type string sent
 * with each tap picks the action, usually opening a search page and, for typed keywords, saving
 * the keyword as recent. Deleting a recent keyword rewrites the stored list as a JSON array
 * string.
 */
package com.alnedex.halfclub.ui.view

import android.net.Uri
import org.json.JSONArray

class SearchItemClickListener(
    val activity: SearchActivity,
    val mode: Int
) : (String, String) -> Unit {

    override fun invoke(type: String, keyword: String) {
        with(activity) {
            when(mode) {
                0 -> {
                    // Mode 0 reacts only to insert and delete; any other type does nothing and
                    // leaves the screen open.
                    if (type == "insert") {
                        // 최근 검색어 클릭 시 검색 페이지로 이동
                        openSearchPage("https://m.shop.example/search/" + Uri.encode(keyword))
                        saveRecentKeyword(keyword)
                        setupRecentKeywordView()
                        finish()
                    } else if (type == "delete") {
                        // 최근 검색어 X 클릭
                        val updatedKeywords = recentKeywords.apply {
                            remove(keyword)
                        }
                        // The remaining items are serialized in order, e.g. removing hat from
                        // [coat, hat, bag] stores ["coat","bag"].
                        val updatedRecentKeywordsString = JSONArray().apply {
                            for (item in updatedKeywords) {
                                put(item)
                            }
                        }

                        dataStoreViewModel.setRecentKeyword(updatedRecentKeywordsString.toString())
                        setupRecentKeywordView()
                    }
                }
                else -> {
                    // Here the keyword is appended to the search address without Uri.encode,
                    // unlike the insert case; plan, category and brand pass keyword on as a
                    // complete address.
                    when(type) {
                        "keyword" -> {
                            // 연관검색어 클릭
                            openSearchPage("https://m.shop.example/search/" + keyword)
                            saveRecentKeyword(keyword)
                            setupRecentKeywordView()
                        }
                        "plan" -> {
                            // 기획전 서치바 클릭
                            openSearchPage(keyword)
                        }
                        "category" -> {
                            // 카테고리 서치바 클릭
                            openSearchPage(keyword)
                        }
                        "brand" -> {
                            // 브랜드 서치바 클릭
                            openSearchPage(keyword)
                        }
                        "service" -> {
                            // 서비스 서치바 클릭
                            openSearchPage("https://m.shop.example/search/${keyword}")
                        }
                    }

                    // finish() runs after every type in this mode, unmatched ones included, so the
                    // screen always closes.
                    finish()
                }
            }
        }
    }
}
