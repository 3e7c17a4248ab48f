/*
 * Runs one of several single-argument callback bodies, picked by an integer case fixed at
 * construction and driven by two captured values plus the call argument. The cases cover
 * recomposer shutdown, typeface resolution and caching, edit command logging, and app screen
 * actions such as adding a wish, opening links, handling a push-settings network result, keyword
 * and filter searches, and removing a posted handler callback. Each case casts captured and extra
 * to the types it needs, so an index paired with values of other types fails with
 * ClassCastException. Cases 2, 4 and 15 return a computed value and every other case returns Unit.
 */
package androidx.compose.runtime

import android.content.Context
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.collection.MutableScatterSet
import androidx.compose.ui.text.font.DefaultFontFamily
import androidx.compose.ui.text.font.FontFamilyResolverImpl
import androidx.compose.ui.text.font.FontListFontFamily
import androidx.compose.ui.text.font.GenericFontFamily
import androidx.compose.ui.text.font.LoadedFontFamily
import androidx.compose.ui.text.font.TypefaceRequest
import androidx.compose.ui.text.font.TypefaceRequestCache
import androidx.compose.ui.text.font.TypefaceResult
import androidx.compose.ui.text.input.BackspaceCommand
import androidx.compose.ui.text.input.CommitTextCommand
import androidx.compose.ui.text.input.DeleteAllCommand
import androidx.compose.ui.text.input.DeleteSurroundingTextCommand
import androidx.compose.ui.text.input.DeleteSurroundingTextInCodePointsCommand
import androidx.compose.ui.text.input.EditCommand
import androidx.compose.ui.text.input.FinishComposingTextCommand
import androidx.compose.ui.text.input.MoveCursorCommand
import androidx.compose.ui.text.input.SetComposingRegionCommand
import androidx.compose.ui.text.input.SetComposingTextCommand
import androidx.compose.ui.text.input.SetSelectionCommand
import com.alnedex.halfclub.HalfApplication
import com.alnedex.halfclub.api.NetworkResult
import com.alnedex.halfclub.data.model.AlarmInfoResponse
import com.alnedex.halfclub.data.model.MessageEvent
import com.alnedex.halfclub.data.model.PushItem
import com.alnedex.halfclub.data.model.SelectFilter
import com.alnedex.halfclub.data.model.UserData
import com.alnedex.halfclub.data.model.Wish
import com.alnedex.halfclub.databinding.ActivityMainBinding
import com.alnedex.halfclub.databinding.FragmentFilterBrandBinding
import com.alnedex.halfclub.databinding.FragmentFilterCategoryBinding
import com.alnedex.halfclub.databinding.FragmentFilterResultResearchBinding
import com.alnedex.halfclub.ui.view.BestFragment
import com.alnedex.halfclub.ui.view.MainActivity
import com.alnedex.halfclub.ui.view.MainFullActivity
import com.alnedex.halfclub.ui.view.adapter.PopularKeywordRvAdapter
import com.alnedex.halfclub.ui.view.filter.BrandFilterFragment
import com.alnedex.halfclub.ui.view.filter.CategoryFilterFragment
import com.alnedex.halfclub.ui.view.filter.ResultResearchFilterFragment
import com.alnedex.halfclub.ui.view.notice.adapter.NoticeAdapter
import com.alnedex.halfclub.util.SingletonData
import com.alnedex.halfclub.util.Utils
import com.alnedex.halfclub.util.isInvalidInput
import com.ixderex.common.utils.EventObserve
import java.net.URLDecoder
import java.util.concurrent.CancellationException
import kotlin.NoWhenBranchMatchedException
import kotlinx.coroutines.android.HandlerContext
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

/**
 * One class standing in for several single-argument lambdas; [caseIndex] picks the body that runs.
 */
class h(
    val captured: Any?,
    val caseIndex: Int,
    val extra: Any?
) : (Any?) -> Any? {

    /**
     * Each branch returns on its own, so no case falls through into the next. Any index outside 0
     * to 15, including negative ones, takes the last branch and treats the captured pair as a
     * handler context and a runnable.
     */
    override fun invoke(p1: Any?): Any? {
        when (caseIndex) {
            // Passes the argument to the composition's q and, when extra holds a set, also to that
            // set's d. A null extra skips only the second call.
            0 -> {
                (captured as ControlledComposition).q(p1 as Any)
                (extra as MutableScatterSet<Any>?)?.d(p1)
                return Unit
            }
            1 -> {
                val recomposer = (captured as Recomposer)
                val failureCause = (extra as Throwable?)
                val cause = (p1 as Throwable?)
                // The close cause and the ShutDown state are written under the recomposer's state
                // lock, so other code synchronizing on that lock never sees one updated without
                // the other.
                synchronized(recomposer.stateLock) {
                    var causeToAdd: Throwable? = null
                    if (failureCause != null) {
                        // A second cause is attached as suppressed to the first failure unless it
                        // is a cancellation, so the recorded cause stays the original failure.
                        // Example: a failure IOException with cause IllegalStateException gives
                        // closeCause IOException with one suppressed exception. With no failure,
                        // closeCause becomes null even when a cause is passed.
                        if (cause != null && cause !is CancellationException) {
                            failureCause.addSuppressed(cause)
                        }
                        causeToAdd = failureCause
                    }
                    recomposer.closeCause = causeToAdd
                    recomposer._state.value = Recomposer.State.ShutDown
                }
                return Unit
            }
            2 -> {
                val resolver = (captured as FontFamilyResolverImpl)
                val request = (extra as TypefaceRequest)
                val fontFamily = request.fontFamily
                if (fontFamily is FontListFontFamily) {
                    throw NullPointerException()
                }
                // Resolves the request synchronously from platform typefaces, and the argument p1
                // is not read.
                val platformTypefaces = resolver.platformFamilyTypefaceAdapter.platformTypefaceResolver
                val fontStyle = request.fontStyle
                val fontWeight = request.fontWeight
                // Null and default families map to the platform default, generic families to a
                // named platform typeface, and loaded families to the typeface they hold. Each of
                // these results is marked cacheable, while any other family type gives null and
                // then the exception below.
                val typefaceResult: TypefaceResult? = when (fontFamily) {
                    null, is DefaultFontFamily ->
                        TypefaceResult.Immutable(platformTypefaces.createDefault(fontWeight, fontStyle), true)
                    is GenericFontFamily ->
                        TypefaceResult.Immutable(platformTypefaces.createNamed(fontFamily, fontWeight, fontStyle), true)
                    is LoadedFontFamily ->
                        TypefaceResult.Immutable(fontFamily.g.a, true)
                    else -> null
                }
                return typefaceResult ?: throw IllegalStateException("Could not load font")
            }
            3 -> {
                // The argument must be a TypefaceResult, and the captured cache and extra request
                // decide where it is written.
                return storeTypefaceResult(p1)
            }
            4 -> {
                // The prefix is " > " when this command is the very same object as the captured
                // one and three spaces otherwise, so the two prefixes have the same width.
                // Example: printing three commands with the second one captured flags only the
                // second line, and the lines still align.
                val command = (p1 as EditCommand)
                val builder = StringBuilder(if ((captured as EditCommand?) === command) " > " else "   ")
                // For commit and composing commands only the text length is logged, not the text
                // itself. MoveCursorCommand is printed with its real amount.
                val commandText: String = when (command) {
                    is CommitTextCommand ->
                        "CommitTextCommand(text.length=${command.annotatedString.text.length}, newCursorPosition=${command.newCursorPosition})"
                    is SetComposingTextCommand ->
                        "SetComposingTextCommand(text.length=${command.annotatedString.text.length}, newCursorPosition=${command.newCursorPosition})"
                    is SetComposingRegionCommand -> command.toString()
                    is DeleteSurroundingTextCommand -> command.toString()
                    is DeleteSurroundingTextInCodePointsCommand -> command.toString()
                    is SetSelectionCommand -> command.toString()
                    is FinishComposingTextCommand -> "FinishComposingTextCommand()"
                    is BackspaceCommand -> "BackspaceCommand()"
                    is MoveCursorCommand -> "MoveCursorCommand(amount=${command.amount})"
                    is DeleteAllCommand -> "DeleteAllCommand()"
                    else -> "Unknown EditCommand: " + (command::class.simpleName ?: "{anonymous EditCommand}")
                }
                return builder.append(commandText).toString()
            }
            5 -> {
                // A wish is added only when the argument is true. The captured string must parse
                // as a decimal integer, otherwise parseInt throws NumberFormatException. Example:
                // captured "123" adds Wish(123).
                if (p1 as Boolean) {
                    val wish = Wish(Integer.parseInt(captured as String))
                    (extra as BestFragment).viewModel.addWish(wish)
                }
                return Unit
            }
            6 -> {
                val activity = (captured as MainActivity)
                // When the activity's dialog type counts as latest-view, a fixed latest-view page
                // opens and the menu name is "home". Otherwise the URL-decoded "link" field of the
                // JSON extra opens, so a missing field throws JSONException only on this path.
                Utils.openLink(
                    activity,
                    if (Utils.isLatestViewType(activity.getDialogType())) "https://m.shop.example/mypage/activity/latest-view"
                    else URLDecoder.decode((extra as JSONObject).getString("link"), "UTF-8"),
                    "",
                    "",
                    "home"
                )
                return Unit
            }
            7 -> {
                // The argument must be a NetworkResult, and each of its three subtypes gets its
                // own branch.
                val result = (p1 as NetworkResult<*>)
                when (result) {
                    is NetworkResult.Success<*> -> {
                        Log.d("MainActivity", "getPushResponseV3 Success")
                        val activity = (captured as MainActivity)
                        val binding = activity.viewBinding!! as ActivityMainBinding
                        // Alarm settings are applied for the activity's current push setting type
                        // and the captured user only when the response's inner data is non-null.
                        // The flag summary is logged whenever the result carries data, so null
                        // inner data is logged as nulls.
                        if (result.data != null) {
                            val data = (result.data as AlarmInfoResponse).data
                            if (data != null) {
                                activity.applyAlarmInfo(activity.pushSettingType, extra as UserData, data)
                            }
                            Log.i("MainActivity", "getPushResponseV3 Success, push data: " + data)
                            val orderAlarm = data?.isAlarmShipping
                            val mktYn = data?.mktYn
                            val isAlarm = data?.isAlarm
                            val smsYn = data?.smsYn
                            val emailYn = data?.mktEmailYn
                            val nightYn = data?.mktNightYn
                            Log.i(
                                "MainActivity",
                                "getPushResponseV3 Success, push orderAlarm: " + orderAlarm + ", mktYn: " + mktYn +
                                    ", isAlarm: " + isAlarm + ", smsYn: " + smsYn + ", emailYn: " + emailYn +
                                    ", nightYn: " + nightYn
                            )
                        }
                    }
                    is NetworkResult.Error<*> -> {
                        Log.d("MainActivity", "getPushResponseV3 Error")
                        // The error branch logs the result message without changing any state.
                        Log.e("MainActivity", "getPushResponseV3 Error" + result.message)
                    }
                    is NetworkResult.Loading<*> -> {
                        Log.d("MainActivity", "getPushResponseV3 Loading")
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
                return Unit
            }
            8 -> {
                val activity = (captured as MainFullActivity)
                // Chooses the link the same way as case 6, but opens it under the application's
                // current menu instead of a fixed menu name.
                val link = if (Utils.isLatestViewType(activity.getDialogType())) "https://m.shop.example/mypage/activity/latest-view"
                else URLDecoder.decode((extra as JSONObject).getString("link"), "UTF-8")
                Utils.openLink(activity, link, "", "", HalfApplication.getInstance().currentMenu)
                return Unit
            }
            9 -> {
                // The keyword is read from the holder's text view when the callback runs, so it
                // matches whatever the holder shows at that moment.
                val keyword = (captured as PopularKeywordRvAdapter.SearchPopularKeywordHolder).tvKeyword.text.toString()
                (extra as PopularKeywordRvAdapter).onKeywordClick.invoke(keyword)
                return Unit
            }
            10 -> {
                val keyword = (captured as FragmentFilterBrandBinding).etSearchInput.text.toString()
                // Empty input is ignored. Whitespace-only input still searches, because only the
                // length is checked.
                if (keyword.length > 0) {
                    (extra as BrandFilterFragment).searchBrand(keyword)
                }
                return Unit
            }
            11 -> {
                // Resets category filtering for this fragment's store. It clears the local
                // selection, drops the first shared store entry with a matching store number,
                // clears the shared selected category and reloads categories from "1". It then
                // hides the selected-items row, posts an empty category filter and reports "all".
                // Only the first match is removed, so duplicate entries for the same store stay.
                val fragment = (captured as CategoryFilterFragment)
                fragment.selectedCategoryList.clear()
                val storeList = SingletonData.filterCategoryStoreList
                if (storeList != null) {
                    val storeData = storeList.firstOrNull { it.storeNo == fragment.storeNo }
                    if (storeData != null) {
                        storeList.remove(storeData)
                    }
                }
                SingletonData.selectedCategory = null
                fragment.loadCategory("1")
                (extra as FragmentFilterCategoryBinding).llSelectedFlow.visibility = View.GONE
                EventBus.getDefault().post(MessageEvent("category", SelectFilter(), fragment.storeNo))
                fragment.clickListener.onFilterSelected("all", "", "", false)
                return Unit
            }
            12 -> {
                val binding = (captured as FragmentFilterResultResearchBinding)
                val keyword = binding.etSearchInput.text.toString()
                val fragment = (extra as ResultResearchFilterFragment)
                // Invalid input only shows a toast, and only while the host activity exists and is
                // neither finishing nor destroyed.
                if (keyword.isInvalidInput()) {
                    val message = fragment.resources.getString(2131886521)
                    val activity = fragment.activity
                    if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
                    }
                } else {
                    // For valid input, focus is cleared and the keyboard hidden before the search
                    // event is posted with the keyword as both filter fields. The listener is then
                    // told a search was selected.
                    binding.etSearchInput.clearFocus()
                    val etSearchInput = binding.etSearchInput
                    fragment.hideKeyboard(etSearchInput)
                    EventBus.getDefault().post(MessageEvent("search", SelectFilter(keyword, keyword, "search"), fragment.storeNo))
                    fragment.clickListener.onSearchSelected("search", keyword, true)
                }
                return Unit
            }
            13 -> {
                // The push item's link passes through the application's convertLink before
                // opening. A null context throws from the non-null assertion.
                val link = HalfApplication.getInstance().convertLink((captured as PushItem).link)
                val context = (extra as Context?)
                Utils.openLink(context!!, link, "", "", HalfApplication.getInstance().currentMenu)
                return Unit
            }
            14 -> {
                // Same as case 13, except the context comes from the notice adapter instead of
                // being captured directly.
                val link = HalfApplication.getInstance().convertLink((captured as PushItem).link)
                val context = (extra as NoticeAdapter).context
                Utils.openLink(context, link, "", "", HalfApplication.getInstance().currentMenu)
                return Unit
            }
            15 -> {
                val p12 = (p1 as Throwable?)
                // Passes the flow holder, the key string and the possibly null throwable to
                // handleFlowError and returns its result unchanged.
                return EventObserve.handleFlowError(captured as EventObserve.FlowHolder, extra as String, p12)
            }
            else -> {
                (captured as HandlerContext).handler.removeCallbacks(extra as Runnable)
                return Unit
            }
        }
    }

    /**
     * Writes one resolved typeface result into the captured request cache under the captured
     * request key, and returns Unit.
     */
    private fun storeTypefaceResult(result: Any?): Any {
        val cache = (captured as TypefaceRequestCache)
        val type = (extra as TypefaceRequest)
        val typefaceResult = (result as TypefaceResult)
        // Both paths run under the cache lock, so concurrent typeface resolutions never interleave
        // their writes to the result cache.
        synchronized(cache.lock) {
            // Cacheable results are stored under the request key. Results that are not cacheable
            // instead call e on the cache with that key, so they are not put into the cache.
            if (typefaceResult.cacheable) {
                cache.resultCache.put(type, typefaceResult)
            } else {
                cache.resultCache.e(type)
            }
        }
        return Unit
    }

}
