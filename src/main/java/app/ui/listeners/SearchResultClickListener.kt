/*
 * Routes one click to one of several handlers chosen by the integer type. Types 0 to 3 pass an
 * auto-complete entry's kind and its URL or keyword to the search holder's callback. Types 4 to 8
 * forward the clicked view to a Braze view's static c, and any other value resets the re-search
 * input. dto and holder are untyped, so their classes must match the type or the cast throws.
 */
package app.ui.listeners

import android.view.View
import androidx.recyclerview.widget.AppHelpers
import com.braze.models.cards.CaptionedImageCard
import com.braze.models.cards.ImageOnlyCard
import com.braze.models.cards.ShortNewsCard
import com.braze.models.cards.TextAnnouncementCard
import com.braze.ui.inappmessage.views.InAppMessageFullView
import com.braze.ui.widget.CaptionedImageCardView
import com.braze.ui.widget.ImageOnlyCardView
import com.braze.ui.widget.ShortNewsCardView
import com.braze.ui.widget.TextAnnouncementCardView
import com.alnedex.halfclub.data.model.SearchAutoCompleteDTO
import com.alnedex.halfclub.databinding.FragmentFilterResultResearchBinding
import com.alnedex.halfclub.ui.view.adapter.holder.base.BaseSearchViewHolder
import com.alnedex.halfclub.ui.view.adapter.holder.search.SearchAutoCompleteResultBrandHolder
import com.alnedex.halfclub.ui.view.adapter.holder.search.SearchAutoCompleteResultCategoryHolder
import com.alnedex.halfclub.ui.view.adapter.holder.search.SearchAutoCompleteResultKeywordHolder
import com.alnedex.halfclub.ui.view.adapter.holder.search.SearchAutoCompleteResultPlanHolder
import com.alnedex.halfclub.ui.view.filter.ResultResearchFilterFragment

/**
 * type 값에 따라 검색 자동완성 홀더, Braze 카드/인앱 메시지 뷰, 재검색 필터 화면의 클릭을 처리하는 View.OnClickListener
 */
class SearchResultClickListener(
    val dto: Any?,
    val type: Int,
    val holder: Any?
) : View.OnClickListener {

    /**
     * Used for the search holder cases; it only reorders its arguments into dto, type, holder.
     */
    constructor(holder: BaseSearchViewHolder, dto: SearchAutoCompleteDTO, type: Int) : this(dto, type, holder)

    override fun onClick(view: View?) {
        when (type) {
            0 -> { // Brand
                val item = dto as SearchAutoCompleteDTO
                val h = holder as SearchAutoCompleteResultBrandHolder
                // Only the brand and keyword cases catch and report exceptions; an exception in
                // the category or plan callback reaches the caller.
                try {
                    h.onSearchResultClick.invoke("brand", item.appUrl)
                } catch (e: Exception) {
                    AppHelpers.reportException(e, "SearchAutoCompleteResultBrandHolder click Exception", e)
                }
            }
            1 -> { // Category
                (holder as SearchAutoCompleteResultCategoryHolder).onSearchResultClick.invoke("category", (dto as SearchAutoCompleteDTO).appUrl)
            }
            2 -> { // Keyword
                val item = dto as SearchAutoCompleteDTO
                val h = holder as SearchAutoCompleteResultKeywordHolder
                try {
                    // The keyword case passes the typed keyword, while the other search cases pass
                    // the entry's appUrl.
                    h.onSearchResultClick.invoke("keyword", item.keyword)
                } catch (e: Exception) {
                    AppHelpers.reportException(e, "SearchAutoCompleteResultKeywordHolder click Exception", e)
                }
            }
            3 -> { // Plan
                (holder as SearchAutoCompleteResultPlanHolder).onSearchResultClick.invoke("plan", (dto as SearchAutoCompleteDTO).appUrl)
            }
            4 -> { // InAppMessageFullView
                // Here dto is the Braze view itself, holder is the card or view it shows, and view
                // is the clicked view; all three are handed as they are to the static c.
                InAppMessageFullView.c(dto as InAppMessageFullView, holder as View?, view)
            }
            5 -> { // CaptionedImageCardView
                CaptionedImageCardView.c(dto as CaptionedImageCardView, holder as CaptionedImageCard?, view)
            }
            6 -> { // ImageOnlyCardView
                ImageOnlyCardView.c(dto as ImageOnlyCardView, holder as ImageOnlyCard?, view)
            }
            7 -> { // ShortNewsCardView
                ShortNewsCardView.c(dto as ShortNewsCardView, holder as ShortNewsCard?, view)
            }
            8 -> { // TextAnnouncementCardView
                TextAnnouncementCardView.c(dto as TextAnnouncementCardView, holder as TextAnnouncementCard?, view)
            }
            else -> { // ResultResearchFilterFragment
                val binding = dto as FragmentFilterResultResearchBinding
                // The text is cleared and focus dropped before the fragment hides the keyboard for
                // that same input.
                binding.etSearchInput.setText("")
                binding.etSearchInput.clearFocus()
                (holder as ResultResearchFilterFragment).hideKeyboard(binding.etSearchInput)
            }
        }
    }
}
