/*
 * Robolectric tests of PhAdsAdapter and AdLoader: where ad rows go among a wrapped adapter's
 * items, and how positions and change notifications are translated around them. They also cover
 * how ads are fetched, rebound and preloaded. Items is a minimal wrapped adapter whose count is
 * changed by hand. Ad loading runs partly off the main thread, so the async tests alternate short
 * sleeps with idleMain through awaitMain.
 */
package com.telriro.premiumhelper.ui.phadsadapter

import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telriro.premiumhelper.PremiumHelper
import com.telriro.premiumhelper.idleMain
import com.telriro.premiumhelper.syncActivePurchases
import com.telriro.premiumhelper.ui.phadsadapter.PhAdsAdapter.AdType
import com.telriro.premiumhelper.usePaidBilling
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PhAdsAdapterTest {
    private class Items(var count: Int) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount() = count
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            object : RecyclerView.ViewHolder(TextView(parent.context)) {}
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            (holder.itemView as TextView).text = "item $position"
        }
    }

    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get().also { idleMain() }

    /**
     * Returns the loader with the adapter wrapping items in a vertical list, so a test can query
     * either.
     */
    private fun wrap(settings: AdSettings, items: Items = Items(10)): Pair<AdLoader, PhAdsAdapter> {
        val list = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity) }
        val loader = AdLoader(activity, settings)
        return loader to PhAdsAdapter(loader, items, list)
    }

    /** Lets the IO threads and the main looper take turns until [done] holds, or gives up. */
    private fun awaitMain(done: () -> Boolean) {
        // At most 300 rounds of 10 ms, about 3 s; giving up is silent, so callers assert
        // afterwards.
        repeat(300) { if (done()) return; Thread.sleep(10); idleMain() }
    }

    /**
     * Rows whose view type is 777 are the adapter's ad rows.
     */
    private fun PhAdsAdapter.adRows() = (0 until itemCount).filter { getItemViewType(it) == 777 }

    @Test
    fun adSlotsGoAtTheIntervalAndAtFixedPositions() {
        // With 10 items and an interval of 3, an ad follows every three items: items 0-2, ad at 3,
        // items 3-5, ad at 7, items 6-8, ad at 11, item 9 at row 12, so 13 rows.
        val (_, interval) = wrap(AdSettings(AdType.BANNER, AdMode(AdMode.TYPE_INTERVAL), repeatInterval = 3))
        assertEquals(13, interval.itemCount)
        assertEquals(listOf(3, 7, 11), interval.adRows())

        // Fixed positions 0 and 4 add two rows to 10 items, giving 12.
        val (_, fixed) = wrap(AdSettings(AdType.NATIVE, AdMode(AdMode.TYPE_FIXED_POSITIONS), fixedAdPositions = setOf(0, 4)))
        assertEquals(12, fixed.itemCount)
        assertEquals(listOf(0, 4), fixed.adRows())
    }

    @Test
    fun purchasersSeeNoAdSlots() {
        val (_, adapter) = wrap(AdSettings(AdType.BANNER, AdMode(AdMode.TYPE_INTERVAL), repeatInterval = 3))
        usePaidBilling()
        runBlocking { PremiumHelper.getInstance().syncActivePurchases() }
        assertEquals(10, adapter.itemCount)
        assertEquals(emptyList<Int>(), adapter.adRows())
    }

    @Test
    fun dataPositionsMapBothWaysAroundTheAdSlots() {
        for (settings in listOf(
            AdSettings(AdType.BANNER, AdMode(AdMode.TYPE_INTERVAL), repeatInterval = 3),
            AdSettings(AdType.BANNER, AdMode(AdMode.TYPE_FIXED_POSITIONS), fixedAdPositions = setOf(1, 4, 5))
        )) {
            val (loader, _) = wrap(settings)
            for (index in 0 until 10) {
                // Each data index must map to a non-ad row and back to itself in both modes,
                // including around fixed positions 4 and 5, which sit next to each other.
                val position = loader.getPhAdsPosition(index)
                assertFalse(loader.isAdPosition(position))
                assertEquals(index, loader.getOriginalPosition(position))
            }
        }
    }

    @Test
    fun wrappedChangesReachTheirOwnRows() {
        val items = Items(10)
        val (_, adapter) = wrap(AdSettings(AdType.BANNER, AdMode(AdMode.TYPE_INTERVAL), repeatInterval = 3), items)
        val events = mutableListOf<String>()
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) {
                events += "changed $positionStart+$itemCount"
            }
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                events += "inserted $positionStart+$itemCount"
            }
            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
                events += "removed $positionStart+$itemCount"
            }
        })
        items.notifyItemChanged(0)
        items.notifyItemChanged(3)
        items.notifyItemRangeChanged(5, 2)
        items.count = 11
        items.notifyItemInserted(10)
        items.count = 10
        items.notifyItemRemoved(5)
        // Item positions shift past ad rows. Item 3 is row 4, and items 5 and 6 are rows 6 and 8,
        // so their change spans 6+3 with ad row 7 inside. New item 10 lands at row 13 after ads 3,
        // 7 and 11, and removed item 5 is row 6.
        assertEquals(listOf("changed 0+1", "changed 4+1", "changed 6+3", "inserted 13+1", "removed 6+1"), events)
    }

    @Test(timeout = 20_000)
    fun anAdIsFetchedOnTheMainThreadWithoutBlockingIt() {
        // Each ad type is fetched from a coroutine on the main dispatcher, which runs as awaitMain
        // idles the looper; the timeout fails the test if a fetch never finishes.
        for (type in AdType.values()) {
            val (loader, _) = wrap(AdSettings(type, AdMode(AdMode.TYPE_INTERVAL), repeatInterval = 3))
            var fetched = false
            CoroutineScope(Dispatchers.Main).launch { loader.getAdView(0); fetched = true }
            awaitMain { fetched }
            assertTrue(type.name, fetched)
        }
    }

    @Test
    fun aRecycledAdRowHoldsNoAdAndGetsOnlyItsNewOne() {
        val (_, adapter) = wrap(AdSettings(AdType.BANNER, AdMode(AdMode.TYPE_FIXED_POSITIONS), fixedAdPositions = setOf(0, 4)))
        val holder = adapter.createViewHolder(adapter.recyclerView, 777) as PhAdsAdapter.AdRecyclerViewHolder
        adapter.bindViewHolder(holder, 0)
        adapter.onViewRecycled(holder)
        adapter.bindViewHolder(holder, 4)
        // Waits for a late ad from the first binding, if one arrives. The row must end up holding
        // just the ad for row 4, and nothing after recycling.
        awaitMain { holder.containerView.childCount > 1 }
        assertEquals(1, holder.containerView.childCount)
        adapter.onViewRecycled(holder)
        assertEquals(0, holder.containerView.childCount)
    }

    @Test
    fun eachLoaderPreloadsItsOwnCount() {
        val banners = AdSettings(AdType.BANNER, AdMode(AdMode.TYPE_INTERVAL), repeatInterval = 3)
        val first = AdLoader(activity, banners, preloadedAdsCount = 2)
        PhAdsAdapter(first, Items(10), RecyclerView(activity))
        AdLoader(activity, banners, preloadedAdsCount = 1)
        val ad = { index: Int -> runBlocking { first.getAdView(index) } }
        // With two ads preloaded, index 2 is expected to reuse index 0's view while index 1 gets
        // another, so the first loader's count of 2 holds even though a second loader asked for 1.
        awaitMain { ad(1) !== ad(0) }
        repeat(10) { Thread.sleep(10); idleMain() }
        assertNotSame(ad(0), ad(1))
        assertSame(ad(0), ad(2))
    }
}
