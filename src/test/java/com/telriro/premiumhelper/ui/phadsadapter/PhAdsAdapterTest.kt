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
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PhAdsAdapterTest {
    private class Items(val count: Int) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount() = count
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            object : RecyclerView.ViewHolder(TextView(parent.context)) {}
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            (holder.itemView as TextView).text = "item $position"
        }
    }

    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get().also { idleMain() }

    private fun wrap(settings: AdSettings, items: Items = Items(10)): Pair<AdLoader, PhAdsAdapter> {
        val list = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity) }
        val loader = AdLoader(activity, settings)
        return loader to PhAdsAdapter(loader, items, list)
    }

    private fun PhAdsAdapter.adRows() = (0 until itemCount).filter { getItemViewType(it) == 777 }

    @Test
    fun adSlotsGoAtTheIntervalAndAtFixedPositions() {
        val (_, interval) = wrap(AdSettings(AdType.BANNER, AdMode(AdMode.TYPE_INTERVAL), repeatInterval = 3))
        assertEquals(13, interval.itemCount)
        assertEquals(listOf(3, 7, 11), interval.adRows())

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
            AdSettings(AdType.BANNER, AdMode(AdMode.TYPE_FIXED_POSITIONS), fixedAdPositions = setOf(1, 4))
        )) {
            val (loader, _) = wrap(settings)
            for (index in 0 until 10) {
                val position = loader.getPhAdsPosition(index)
                assertFalse(loader.isAdPosition(position))
                assertEquals(index, loader.getOriginalPosition(position))
            }
        }
    }

    @Test
    fun aChangedItemRefreshesItsOwnRow() {
        val items = Items(10)
        val (_, adapter) = wrap(AdSettings(AdType.BANNER, AdMode(AdMode.TYPE_INTERVAL), repeatInterval = 3), items)
        val changed = mutableListOf<Int>()
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) {
                changed += positionStart
            }
        })
        items.notifyItemChanged(0)
        items.notifyItemChanged(3)
        assertEquals(listOf(0, 4), changed)
    }
}
