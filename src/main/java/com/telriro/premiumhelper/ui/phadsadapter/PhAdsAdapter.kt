/*
 * Wraps another RecyclerView adapter and mixes ad rows into its list, handing each content
 * position to the wrapped adapter after mapping it through the AdLoader. The AdLoader supplies the
 * item count, which positions are ads and how positions translate; this adapter is its listener
 * and refreshes the preloaded ad rows when ads arrive. Changes in the wrapped adapter reach this
 * one through an inner observer, which reports them again at mapped positions or falls back to a
 * full refresh. Ad rows fetch their view on a coroutine and attach it on Main. destroy detaches
 * the observer from the wrapped adapter.
 */
package com.telriro.premiumhelper.ui.phadsadapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.ScrollView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.Adapter
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.telriro.premiumhelper.PremiumHelper
import com.telriro.premiumhelper.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber
import kotlin.math.ceil

@SuppressLint("CheckResult", "NotifyDataSetChanged")
class PhAdsAdapter(
    private val adLoader: AdLoader,
    adapter: Adapter<*>,
    val recyclerView: RecyclerView,
) : Adapter<ViewHolder>(), AdListener {

    enum class AdType {
        NATIVE,
        BANNER
    }

    companion object {
        /**
         * Any view type equal to this gets an ad holder in onCreateViewHolder, so the wrapped
         * adapter must not use 777 itself.
         */
        private const val ITEM_TYPE_ADS = 777
    }

    /**
     * Height of the first measured wrapped item in grid layouts; 0 means not yet measured, and ad
     * containers then keep their inflated height.
     */
    private var gridItemLayoutHeight = 0
    private val dataObserver: AdapterDataObserver = AdapterDataObserver()
    /**
     * Set in one-ad-per-screen mode until the first content bind installs the pre-draw listener
     * that computes the real interval.
     */
    private var repeatIntervalUpdate = false

    /**
     * Inside this block, adapter is the constructor parameter, because the property is assigned
     * only in the later init block.
     */
    init {
        adLoader.adListener = this
        if (adLoader.preloadedAdsCount != 0)
            adLoader.startPreloadingAds()
        if (adLoader.showOneAdPerScreen) {
            adLoader.updateRepeatInterval(AdLoader.DEFAULT_REPEAT_INTERVAL)
            repeatIntervalUpdate = true
        }
        if (recyclerView.layoutManager is GridLayoutManager) {
            adLoader.gridLayoutSpan = (recyclerView.layoutManager as GridLayoutManager).spanCount
        }

        super.setHasStableIds(adapter.hasStableIds())
        adapter.registerAdapterDataObserver(dataObserver)

        // Any purchase result redraws the whole list.
        PremiumHelper.getInstance().observePurchaseResultRx().subscribe { notifyDataSetChanged() }
    }

    /**
     * The layout is inflated with attachToRoot false, so at creation rootView resolves to the
     * inflated view itself.
     */
    class AdRecyclerViewHolder(view: View) : ViewHolder(view) {
        val containerView: ViewGroup
        var adJob: Job? = null
        init {
            containerView = view.rootView as ViewGroup
        }
    }

    /**
     * RecyclerView calls the payload overload below, so all binding happens there.
     */
    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {}
    
    override fun onBindViewHolder(
        viewHolder: ViewHolder, position: Int, payloads: MutableList<Any>
    ) {
        if (getItemViewType(position) == ITEM_TYPE_ADS) {
            val containerView =
                (viewHolder as AdRecyclerViewHolder).containerView
            if (adLoader.isGridLayout() && gridItemLayoutHeight != 0) {
                val params = containerView.layoutParams
                params.height = gridItemLayoutHeight
                containerView.layoutParams = params
            }

            // With repeatInterval 5, position 10 asks for ad 2. With fixed-position ads every row
            // asks for ad 0.
            var adPosition = 0
            if (!adLoader.isFixedPositionAds()) {
                adPosition = position / adLoader.repeatInterval
            }

            // The ad view is fetched off the main thread, but measuring and attaching it must
            // happen on Main. A fetch left from an earlier bind of this holder is cancelled first.
            viewHolder.adJob?.cancel()
            viewHolder.adJob = CoroutineScope(Dispatchers.IO).launch {
                try {
                    val ad: View? = adLoader.getAdView(adPosition)

                    withContext(Dispatchers.Main) {
                        if (ad != null) {
                            if (ad.parent != null)
                                (ad.parent as ViewGroup).removeView(ad)

                            // Width is forced to the container's width. The height spec of 0 is
                            // UNSPECIFIED, so the ad chooses its own height.
                            ad.measure(
                                View.MeasureSpec.makeMeasureSpec(
                                    containerView.width, View.MeasureSpec.EXACTLY
                                ), View.MeasureSpec.makeMeasureSpec(0, 0)
                            )
                            ad.layout(0, 0, containerView.measuredWidth, containerView.measuredHeight)

                            containerView.addView(ad)
                        }
                    }
                } catch (e: CancellationException) {
                    // The holder was rebound or recycled before its ad arrived.
                } catch (e: Exception) {
                    FirebaseCrashlytics.getInstance().recordException(e)
                    e.printStackTrace()
                }
            }
        } else {
            // Only the first content bind after setup measures, because the flag is cleared at
            // once.
            if (repeatIntervalUpdate) {
                repeatIntervalUpdate = false
                viewHolder.itemView.viewTreeObserver
                    .addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
                        override fun onPreDraw(): Boolean {
                            viewHolder.itemView.viewTreeObserver.removeOnPreDrawListener(this)
                            // One ad per screen: the interval is the number of items that fit into the visible height
                            val numberOfRowItems =
                                if (adLoader.isGridLayout()) adLoader.gridLayoutSpan else 1
                            val itemHeight = viewHolder.itemView.height
                            val scrollHeight = getScrollViewHeight(recyclerView)
                            // Example: a scroll height of 1000, an item height of 300 and a span
                            // of 2 give ceil(3.34) = 4 rows × 2 = 8, so the interval becomes 7.
                            val repeatInterval =
                                ceil(scrollHeight.toDouble() / itemHeight).toInt() * numberOfRowItems
                            adLoader.updateRepeatInterval(repeatInterval - 1)

                            // Posted so the refresh runs after this draw pass. Returning true lets
                            // the current frame draw.
                            recyclerView.post { notifyDataSetChanged() }
                            return true
                        }
                    })
            }
            try {
                viewHolder.itemView.visibility = View.VISIBLE
                // The wrapped adapter gets the position within its own list, with the payloads
                // unchanged.
                adapter.onBindViewHolder(
                    viewHolder, adLoader.getOriginalPosition(position), payloads
                )
            } catch (e: Exception) {
                // A content item whose wrapped bind throws is hidden instead of crashing the list,
                // until the holder is bound again.
                viewHolder.itemView.visibility = View.GONE
            }
        }
    }

    /**
     * Uses the nearest ScrollView or NestedScrollView ancestor's height, or the RecyclerView's own
     * height when there is none.
     */
    private fun getScrollViewHeight(recyclerView: RecyclerView): Int {
        return when (val scrollView = getScrollViewInHierarchy(recyclerView)) {
            null -> recyclerView.height
            else -> scrollView.height
        }
    }

    /**
     * Walks up the parents recursively and stops with null at the root. Both scroll view classes
     * extend FrameLayout, so the cast holds.
     */
    private fun getScrollViewInHierarchy(view: View): FrameLayout? {
        val viewParent = view.parent
        return when (viewParent) {
            is ScrollView, is NestedScrollView -> viewParent as FrameLayout
            else -> if (viewParent == view.rootView) null else getScrollViewInHierarchy(viewParent as View)
        }
    }

    /**
     * Ad rows use their list position as their stable id.
     */
    private fun getAdItemId(position: Int): Int {
        return position
    }

    /**
     * Must be called when the list is discarded, or the wrapped adapter keeps notifying this one.
     */
    fun destroy() {
        if (adapter.hasObservers()) adapter.unregisterAdapterDataObserver(dataObserver)
    }

    private val adapter: Adapter<ViewHolder>

    init {
        // The cast lets holders from this adapter be passed back to the wrapped adapter's typed
        // methods.
        this.adapter = adapter as Adapter<ViewHolder>
    }

    override fun getItemCount(): Int {
        return adLoader.getItemCount(adapter.itemCount)
    }

    /**
     * Ids are given only when the wrapped adapter has stable ids. Ad rows are picked here by
     * isFilledPosition, not by isAdPosition.
     */
    override fun getItemId(position: Int): Long {
        return if (!adapter.hasStableIds()) RecyclerView.NO_ID
        else if (adLoader.isFilledPosition(position)) getAdItemId(position).toLong()
        else adapter.getItemId(adLoader.getOriginalPosition(position))
    }

    override fun getItemViewType(position: Int): Int {
        if (adLoader.isAdPosition(position)) {
            return ITEM_TYPE_ADS
        }
        return adapter.getItemViewType(adLoader.getOriginalPosition(position))
    }

    /**
     * Notifies positions 0, interval, 2×interval and so on, below interval × preloaded count. For
     * example, an interval of 5 and 3 preloaded ads give 0, 5 and 10.
     */
    override fun onAdsLoaded() {
        var i = 0
        while (i < adLoader.repeatInterval * adLoader.preloadedAdsCount) {
            notifyItemChanged(i)
            i += adLoader.repeatInterval
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val holder: ViewHolder
        if (viewType == ITEM_TYPE_ADS) {
            holder = AdRecyclerViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_ph_adapter_ad_view, parent, false)
            )
        } else {
            holder = adapter.onCreateViewHolder(parent, viewType)
            // measure(0, 0) uses unspecified specs, so the item's natural height is stored once.
            // The posted refresh rebinds positions 0 to span inclusive, so rows already bound get
            // the grid height. For example, a span of 3 covers 0 to 3.
            if (adLoader.isGridLayout() && gridItemLayoutHeight == 0) {
                holder.itemView.measure(0, 0)
                gridItemLayoutHeight = holder.itemView.measuredHeight
                recyclerView.post {
                    val lastRow: Int = adLoader.gridLayoutSpan
                    if (lastRow >= 0) (0..lastRow).forEach { row -> notifyItemChanged(row) }
                }
            }
        }
        return holder
    }

    /**
     * Ad holders go to the base implementation, and all others go to the wrapped adapter, which
     * owns them. The three methods below follow the same rule.
     */
    override fun onFailedToRecycleView(viewHolder: ViewHolder): Boolean {
        return if (viewHolder is AdRecyclerViewHolder) {
            super.onFailedToRecycleView(viewHolder)
        } else adapter.onFailedToRecycleView(viewHolder)
    }

    override fun onViewAttachedToWindow(viewHolder: ViewHolder) {
        if (viewHolder is AdRecyclerViewHolder) {
            super.onViewAttachedToWindow(viewHolder)
        } else adapter.onViewAttachedToWindow(viewHolder)
    }

    override fun onViewDetachedFromWindow(viewHolder: ViewHolder) {
        if (viewHolder is AdRecyclerViewHolder) {
            super.onViewDetachedFromWindow(viewHolder)
        } else adapter.onViewDetachedFromWindow(viewHolder)
    }

    override fun onViewRecycled(viewHolder: ViewHolder) {
        if (viewHolder is AdRecyclerViewHolder) {
            // Ad views are removed on recycle, and a fetch still under way is cancelled, so the
            // next bind does not stack a second ad into the same container.
            viewHolder.adJob?.cancel()
            viewHolder.containerView.removeAllViews()
            super.onViewRecycled(viewHolder)
            return
        }
        adapter.onViewRecycled(viewHolder)
    }

    /**
     * The wrapped adapter refuses to change stable ids while observers are registered, so the
     * observer is removed around the call.
     */
    override fun setHasStableIds(hasStableIds: Boolean) {
        super.setHasStableIds(hasStableIds)
        adapter.unregisterAdapterDataObserver(dataObserver)
        adapter.setHasStableIds(hasStableIds)
        adapter.registerAdapterDataObserver(dataObserver)
    }

    /**
     * Inner, so it can call this adapter's notify methods.
     */
    private inner class AdapterDataObserver : RecyclerView.AdapterDataObserver() {

        @SuppressLint("NotifyDataSetChanged")
        override fun onChanged() {
            notifyDataSetChanged()
        }

        @SuppressLint("NotifyDataSetChanged")
        override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
            try {
                // Wrapped positions are mapped to positions in this list, from the first changed
                // item's row to the last one's; if mapping fails the whole list is refreshed.
                val phPositionStart: Int = adLoader.getPhAdsPosition(positionStart)
                // For example, positionStart 4 with itemCount 3 maps wrapped positions 4 and 6.
                val phPositionEnd: Int = adLoader.getPhAdsPosition(positionStart + itemCount - 1)
                notifyItemRangeChanged(phPositionStart, phPositionEnd - phPositionStart + 1)
            } catch (e: Exception) {
                notifyDataSetChanged()
                Timber.e(e)
            }
        }

        @SuppressLint("NotifyDataSetChanged")
        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
            try {
                val phPositionStart: Int = adLoader.getPhAdsPosition(positionStart)
                // Insertions are reported as insertions starting at the mapped position.
                notifyItemRangeInserted(phPositionStart, itemCount)
            } catch (e: Exception) {
                notifyDataSetChanged()
                Timber.e(e)
            }
        }

        @SuppressLint("NotifyDataSetChanged")
        override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
            // Moves are not mapped, so the whole list is redrawn.
            notifyDataSetChanged()
        }

        @SuppressLint("NotifyDataSetChanged")
        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
            try {
                // Removal is reported at the mapped position only when the removed range ends
                // before the wrapped adapter's item count; otherwise everything is refreshed.
                if (positionStart + itemCount < adapter.itemCount) notifyItemRangeRemoved(
                    adLoader.getPhAdsPosition(positionStart), itemCount
                )
                else notifyDataSetChanged()
            } catch (e: Exception) {
                // When mapping fails here, the error is only logged and no refresh is sent.
                Timber.e(e)
            }
        }
    }
}
