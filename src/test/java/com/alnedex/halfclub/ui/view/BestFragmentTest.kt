/*
 * Runs MainFullActivity under Robolectric with one GNB tab for the best ranking and checks
 * BestFragment's list against ShopServer's catalogue. setUp clears the server's wishes and brand
 * likes and SingletonData's filters, and stores member m1 as logged in, so every test starts from
 * the same state. The helpers build and bind adapter rows directly by position and view type: 84
 * for ranked product rows, 85 for three-column rows and 86 for brand rows. Other helpers read a
 * row's visible text and click the first clickable ancestor of a given text.
 */
package com.alnedex.halfclub.ui.view

import com.alnedex.halfclub.runUntil
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.alnedex.halfclub.HalfApplication
import com.alnedex.halfclub.R
import com.alnedex.halfclub.data.model.GnbList
import com.alnedex.halfclub.server.ShopServer
import com.alnedex.halfclub.ui.view.dialog.SortBottomDialogFragment
import com.alnedex.halfclub.util.SingletonData
import com.google.gson.Gson
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** The best tab as MainFullActivity hosts it (the tab MainActivity's tab click opens) for dispCtgrNo 29872, against the shop server replacement. */
@RunWith(RobolectricTestRunner::class)
class BestFragmentTest {
    @Before
    fun setUp() {
        System.setProperty("shop.baseUrl", ShopServer.start())
        // Server and app-wide state outlive a test in the same JVM, so both are cleared before the
        // fragment loads.
        ShopServer.wishes.clear()
        ShopServer.brandLikes.clear()
        SingletonData.resetFilters()
        // The one-day label is fixed because the tests find and click the period by this text.
        SingletonData.oneDayLabel = "1일"
        // The write is awaited so the member exists before the screen starts; jwt m1 is the key
        // that ShopServer.wishes and brandLikes are read by below.
        runBlocking { HalfApplication.getInstance().getDataStore().putString("key_user_data", """{"loginYn":1,"jwt":"m1","memNo":"7"}""") }
    }

    @After
    fun tearDown() = ShopServer.stop()


    /**
     * Collects the visible, non-blank TextView texts depth first in child order, and a hidden
     * group hides its whole subtree. For example, a row with a rank, a hidden badge and a name
     * gives the rank and the name.
     */
    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Row [i] of the list as the adapter builds and binds it. */
    private fun row(best: BestFragment, i: Int): View {
        // Builds a new holder for the item type at position i and binds it, rather than reading
        // laid-out children, so rows off screen can be inspected too.
        val holder = best.bestAdapter.createViewHolder(best.binding.rvBest, best.bestAdapter.getItemViewType(i))
        best.bestAdapter.bindViewHolder(holder, i)
        return holder.itemView
    }

    private fun rows(best: BestFragment, type: Int) =
        (0 until best.bestAdapter.itemCount).filter { best.bestAdapter.getItemViewType(it) == type }.map { row(best, it) }

    /** The tab with the extras a tab move adds (SIGNAL_BEST_TAB_POSITION, SIGNAL_BEST_HIGHLIGHTING). */
    private fun start(vararg extras: Pair<String, String>): BestFragment {
        // A single GNB entry, 29872, makes the best tab the only page, opened at position 0.
        val gnb = Gson().toJson(listOf(GnbList("29872", "best", "N", "2", "Best", "Ranking", null, null, null)))
        val intent = Intent(HalfApplication.getInstance(), MainFullActivity::class.java).putExtra("KEY_GNB", gnb).putExtra("tabPosition", 0)
        extras.forEach { intent.putExtra(it.first, it.second) }
        val main = Robolectric.buildActivity(MainFullActivity::class.java, intent).setup().get()
        var best: BestFragment? = null
        // Polls until the fragment has a view and more than two items, meaning rows beyond the
        // header (0) and the category row (1) have arrived.
        runUntil {
            best = main.supportFragmentManager.fragments.filterIsInstance<BestFragment>().firstOrNull()
            best?.let { it.view != null && it.bestAdapter.itemCount > 2 } == true
        }
        return best!!
    }

    /** The first view showing [text] under [root], clicked where its row takes clicks. */
    private fun click(root: View, text: String) {
        // Depth-first search for the first TextView whose text equals text exactly.
        fun find(v: View): View? = if (v is TextView && v.text.toString() == text) v
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        var v: View = find(root) ?: throw AssertionError("no $text")
        // The click goes to the nearest ancestor with a listener, where the row takes taps, not to
        // the text itself.
        while (!v.hasOnClickListeners()) v = v.parent as View
        v.performClick()
    }

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    /** The ranked products shown (MD picks left out) as "rank name price". */
    private fun ranking(best: BestFragment) = rows(best, 84).flatMap { row ->
        listOf(1, 2).filter { it == 1 || row.findViewById<View>(R.id.cl_product_2).visibility == View.VISIBLE }
            .filter { row.findViewById<View>(if (it == 1) R.id.tv_ranking_1 else R.id.tv_ranking_2).visibility == View.VISIBLE }.map {
            // A row holds up to two products. Slot 2 counts only when cl_product_2 is visible, and
            // a slot counts only when its rank label is visible, which leaves out the MD picks.
            // Each counted slot gives one "rank name price" string.
            if (it == 1) "${row.text(R.id.tv_ranking_1)} ${row.text(R.id.tv_product_name_1)} ${row.text(R.id.tv_price_1)}"
            else "${row.text(R.id.tv_ranking_2)} ${row.text(R.id.tv_product_name_2)} ${row.text(R.id.tv_price_2)}"
        }
    }

    @Test
    fun theBestTabRanksTheCatalogueAndReloadsOnCategoryAndPeriod() {
        val best = start()
        // Row 1 is the category chip row, with its labels in display order.
        assertEquals(listOf("All", "Women", "Dresses", "Blouses", "Men", "Shirts", "Pants", "Golf", "Golf wear", "Golf balls"), texts(row(best, 1)))
        // the catalogue ranked by orders, under the MD picks
        val ranking = ranking(best)
        assertEquals(13, ranking.size)
        assertEquals(listOf("1 [BEST] Oxford shirt 29,500", "2 [FREE_DLV] Distance golf balls 27,300", "3 [BEST] Golf polo 53,400"), ranking.take(3))

        // Cleared so the wait below detects the next response rather than the earlier one.
        best.bestResponse = null
        click(row(best, 1), "Dresses")
        runUntil { best.bestResponse != null }
        val dresses = listOf("1 [NEW] Linen wrap dress 44,500", "2 [BEST] Floral midi dress 55,200", "3 [SALE] Knit shirt dress 19,600")
        assertEquals(dresses, ranking(best))

        // the period sheet: 3 days reloads the ranking (the orders of 72 hours) and names the period in the title
        best.bestResponse = null
        // Opens the period sheet from the header's current period label.
        click(row(best, 0), "1일")
        // The sheet arrives through a posted fragment transaction, so the main looper is drained
        // before looking it up.
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = best.childFragmentManager.fragments.filterIsInstance<SortBottomDialogFragment>().single()
        assertEquals(listOf("실시간", "1일", "3일"), texts(sheet.requireView()))
        click(sheet.requireView(), "3일")
        runUntil { best.bestResponse != null }
        // After the choice, the header shows 3일 in place of 1일.
        assertEquals(listOf("Best brands", "Best products", "3일"), texts(row(best, 0)))
        // The same three dresses as before, reordered for the three-day period.
        assertEquals(listOf("1 [SALE] Knit shirt dress 19,600", "2 [NEW] Linen wrap dress 44,500", "3 [BEST] Floral midi dress 55,200"), ranking(best))

        // a heart on the first product (the MD pick Linen wrap dress) wishes it, a second one takes it back
        val heart = row(best, 2).findViewById<View>(R.id.iv_like_1)
        heart.performClick()
        // The toast marks the end of the wish request; by then the server holds product 1001 under
        // m1.
        runUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(setOf(1001L), ShopServer.wishes["m1"])
        assertEquals(best.getString(R.string.toast_wish_add), ShadowToast.getTextOfLatestToast())
        heart.performClick()
        // Waits for the remove toast itself, since the add toast is still the latest toast until
        // then.
        runUntil { ShadowToast.getTextOfLatestToast() == best.getString(R.string.toast_wish_remove) }
        assertEquals(emptySet<Long>(), ShopServer.wishes["m1"])

        // the brand ranking: brands by sales of the period, with rank, name, units and likes
        click(row(best, 0), "Best brands")
        // Switching to Best brands reloads the list with brand rows of type 86.
        runUntil { rows(best, 86).isNotEmpty() }
        assertEquals(listOf("Greenlinks", "Bluefield", "Northwind", "Sunrow"), rows(best, 86).map { it.text(R.id.tv_brand_name) }.take(4))
        // The texts of one brand row: rank, name, likes and units sold.
        assertEquals(listOf("1", "Greenlinks", "64 likes", "60 sold"), texts(rows(best, 86).first()))
    }

    @Test
    fun aRowReboundToLowerRatedProductsFillsOnlyTheirStars() {
        val best = start()
        // Maps each row's first rank label to its adapter position, so rows are picked by rank
        // rather than by position.
        val ranked = (0 until best.bestAdapter.itemCount).filter { best.bestAdapter.getItemViewType(it) == 84 }.associateBy { row(best, it).text(R.id.tv_ranking_1) }
        // one holder, as the list recycles it: ranks 1 and 2 (five stars each), then ranks 11 and 12 (four and three)
        val holder = best.bestAdapter.createViewHolder(best.binding.rvBest, 84)
        // Counts the stars whose drawable was created from ic_filed_star; an ImageView without a
        // drawable counts as empty.
        fun filled(vararg stars: Int) = stars.count { shadowOf(holder.itemView.findViewById<ImageView>(it).drawable ?: return@count false).createdFromResId == R.drawable.ic_filed_star }
        fun stars() = listOf(filled(R.id.ivStar11, R.id.ivStar12, R.id.ivStar13, R.id.ivStar14, R.id.ivStar15), filled(R.id.ivStar21, R.id.ivStar22, R.id.ivStar23, R.id.ivStar24, R.id.ivStar25))
        // The same holder is bound twice, as recycling does; the second bind must clear the stars
        // the first one filled, giving 4 and 3 rather than 5 and 5.
        best.bestAdapter.bindViewHolder(holder, ranked.getValue("1"))
        assertEquals(listOf(5, 5), stars())
        best.bestAdapter.bindViewHolder(holder, ranked.getValue("11"))
        assertEquals(listOf(4, 3), stars())
    }

    @Test
    fun theMembersWishesAndLikedBrandsShowAsFilledHearts() {
        // Server state is seeded before the screen starts, so the first load reflects it: product
        // 2001 is wished and brand GR is liked.
        ShopServer.wishes["m1"] = linkedSetOf(2001L)
        ShopServer.brandLikes["m1"] = linkedSetOf("GR")
        val best = start()
        // Waits for both of the application's lists to fill before reading the hearts.
        runUntil { HalfApplication.getInstance().orderList.isNotEmpty() && HalfApplication.getInstance().wishOrderList.isNotEmpty() }
        val ranked = rows(best, 84).filter { it.findViewById<View>(R.id.tv_ranking_1).visibility == View.VISIBLE }
        // rank 1 (Oxford shirt) is wished, rank 2 is not
        assertEquals("1", ranked[0].text(R.id.tv_ranking_1))
        // Only the first slot of rank 1 is selected; its neighbour in the same row is not.
        assertTrue(ranked[0].findViewById<View>(R.id.iv_like_1).isSelected)
        assertFalse(ranked[0].findViewById<View>(R.id.iv_like_2).isSelected)
        click(row(best, 0), "Best brands")
        runUntil { rows(best, 86).isNotEmpty() }
        // The first brand's heart is selected and the second's is not.
        assertEquals(listOf(true, false), rows(best, 86).take(2).map { it.findViewById<View>(R.id.ivLike).isSelected })
    }

    @Test
    fun aTabMoveToTheBrandRankingLikesABrandAndOpensItsPage() {
        // The tab signal brand_best opens the fragment directly on the brand ranking.
        val best = start("SIGNAL_BEST_TAB_POSITION" to "brand_best")
        runUntil { rows(best, 86).isNotEmpty() }
        val first = rows(best, 86).first()
        assertEquals("Greenlinks", first.text(R.id.tv_brand_name))
        first.findViewById<View>(R.id.ivLike).performClick()
        runUntil { ShadowToast.getTextOfLatestToast() == best.getString(R.string.add_like_brand) }
        // The second tap leaves an empty set under m1 rather than no entry, which is what the
        // equality check needs.
        assertEquals(setOf("GR"), ShopServer.brandLikes["m1"])
        first.findViewById<View>(R.id.ivLike).performClick()
        runUntil { ShadowToast.getTextOfLatestToast() == best.getString(R.string.remove_like_brand) }
        assertEquals(emptySet<String>(), ShopServer.brandLikes["m1"])
        // the brand's row opens its page, with the tab's page name
        click(first, "Greenlinks")
        // The brand page opens in WebActivity, with its URL built from the base URL and the brand
        // code.
        val page = shadowOf(best.requireActivity()).nextStartedActivity
        assertEquals(WebActivity::class.java.name, page.component?.className)
        assertEquals("${System.getProperty("shop.baseUrl")}brand/GR", page.getStringExtra("WebActivity"))
        // KEY_DS_CODE carries the GNB entry's code.
        assertEquals("best", page.getStringExtra("KEY_DS_CODE"))
    }

    @Test
    fun aHighlightedProductShowsItsRankAndThreeColumnsOpenTheirProducts() {
        // Highlighting product 1001 shows a highlighted rank label in one of its row's two slots.
        val best = start("SIGNAL_BEST_HIGHLIGHTING" to "1001")
        val highlighted = rows(best, 84).first { it.findViewById<View>(R.id.tv_ranking_highlighting_1).visibility == View.VISIBLE ||
            it.findViewById<View>(R.id.tv_ranking_highlighting_2).visibility == View.VISIBLE }
        // The label is the string resource formatted with rank 4.
        assertTrue(texts(highlighted).contains(best.getString(R.string.best_item_ranking_highlighting, 4)))
        // a tap on the product opens its page from the best ranking
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        click(highlighted, "[NEW] Linen wrap dress")
        val product = shadowOf(best.requireActivity()).nextStartedActivity
        assertEquals("${System.getProperty("shop.baseUrl")}product/1001", product.getStringExtra("WebActivity"))
        // A product opened from the highlighted row carries category as its ref value.
        assertEquals("category", product.getStringExtra("KEY_REF_VALUE"))

        // the column switch: rows of three, each product with its brand and price, a tap opens it
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // The switch in the header row turns the list into three-column rows of type 85.
        row(best, 0).findViewById<View>(R.id.iv_list_sort).performClick()
        val triple = rows(best, 85).last()
        // ranks 12 and 13 (Cotton blouse, Wool slacks) end the list
        assertEquals(listOf("Sunrow", "23,200", "Sunrow", "79,200"), texts(triple))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        triple.findViewById<View>(R.id.iv_product_1).performClick()
        val page = shadowOf(best.requireActivity()).nextStartedActivity
        assertEquals("${System.getProperty("shop.baseUrl")}product/1005", page.getStringExtra("WebActivity"))
        // A product opened from the three-column rows carries best as its ref key.
        assertEquals("best", page.getStringExtra("KEY_REF_KEY"))
    }
}
