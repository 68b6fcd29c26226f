/*
 * Robolectric tests of PremiumHelper's start-up, purchase state and purchase refresh, driven
 * through PhUtilsKt and the app's MainActivity. Paid state comes from swapping helper.billing for
 * a test Billing and then calling syncActivePurchases. The refresh test drives the process
 * lifecycle by hand.
 */
package com.telriro.premiumhelper

import android.view.View
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import com.android.billingclient.api.BillingClient
import com.telriro.premiumhelper.billing.PurchaseResult
import com.telriro.premiumhelper.ui.startlikepro.StartLikeProActivity
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import net.dordelia.simcardinfo.MainActivity
import net.dordelia.simcardinfo.R
import net.dordelia.simcardinfo.utils.PhUtilsKt
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PremiumHelperTest {
    private val helper get() = PremiumHelper.getInstance()

    /**
     * Initialization must leave a saved config timestamp, an active config capping, a secret
     * screen manager and two log lines. The ad manager's init must also complete within 1000 ms,
     * or withTimeout fails the test.
     */
    @Test
    fun startupRunsEveryStepAndTheLibraryIsReady() {
        val log = LogCapture.plant()
        PhUtilsKt.initialize(helper.application)
        idleMain()
        assertTrue(helper.preferences.getLong("toto_get_config_timestamp") > 0)
        assertTrue(helper.totoConfigCapping.isCapped())
        assertNotNull(helper.secretScreenManager)
        assertTrue(log.has("notifications_enabled"))
        assertTrue(log.has("Toto initialized"))
        runBlocking { withTimeout(1000) { helper.adManager.waitForInitComplete() } }
    }

    @Test
    fun aUserWithoutPurchaseIsUnpaidAndTheOfferShowsItsFailure() {
        assertFalse(PhUtilsKt.hasActivePurchase())
        assertFalse(Premium.hasActivePurchase())
        val results = mutableListOf<PurchaseResult>()
        helper.observePurchaseResultRx().subscribe { results += it }

        // Without a purchase the main screen keeps the remove-ads button visible, and the offer it
        // opens is built from the intent MainActivity started.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.iv_remove_ads).visibility)
        PhUtilsKt.showPremiumOffering(main, "test")
        val offer = Robolectric.buildActivity(StartLikeProActivity::class.java, shadowOf(main).nextStartedActivity)
            .setup().get()
        idleMain()
        assertEquals("Price unavailable", offer.findViewById<TextView>(R.id.start_like_pro_price_text).text.toString())
        assertTrue(offer.findViewById<TextView>(R.id.start_like_pro_terms_text).text.contains("Privacy policy"))

        // With no billing service the purchase is expected to end as BILLING_UNAVAILABLE for the
        // offered SKU, leaving the user unpaid and the offer open until its close button finishes
        // it.
        offer.findViewById<View>(R.id.start_like_pro_premium_purchase_button).performClick()
        idleMain()
        assertEquals(listOf(PurchaseResult(BillingClient.BillingResponseCode.BILLING_UNAVAILABLE, "premium_placeholder_sku")), results)
        assertFalse(helper.hasActivePurchase())
        assertFalse(offer.isFinishing)
        offer.findViewById<View>(R.id.start_like_pro_close_button).performClick()
        assertTrue(offer.isFinishing)
    }

    @Test
    fun aPurchaseHidesWhatPurchasersDoNotSee() {
        usePaidBilling()
        runBlocking { helper.syncActivePurchases() }
        assertTrue(PhUtilsKt.hasActivePurchase())
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertEquals(View.GONE, main.findViewById<View>(R.id.iv_remove_ads).visibility)
    }

    @Test
    fun appStartsRefreshPurchasesExceptTheOneAfterIgnoreNextAppStart() {
        val billing = CountingBilling().also { helper.billing = it }
        val process = ProcessLifecycleOwner.get().lifecycle as LifecycleRegistry
        // A stop followed by a start of the process lifecycle stands for the app returning to the
        // foreground.
        fun appStart() {
            process.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
            process.handleLifecycleEvent(Lifecycle.Event.ON_START)
        }
        // The refresh runs in GlobalScope: wait for it.
        fun queriesAfterRefresh() = (1..40).firstNotNullOfOrNull { _ ->
            billing.queries.takeIf { it > 0 } ?: null.also { Thread.sleep(50) }
        } ?: 0
        // queriesAfterRefresh polls up to 40 times at 50 ms, about 2 s, and returns the first
        // non-zero count or 0, so a check expecting 0 waits the full 2 s.
        helper.registerProcessLifecycleCallbacks()
        // The start right after ignoreNextAppStart must not query billing. The next start queries
        // once, and a third soon after stays at one query because the refresh is capped.
        PhUtilsKt.ignoreNextAppStart()
        appStart()
        assertEquals(0, queriesAfterRefresh())
        appStart()
        assertEquals(1, queriesAfterRefresh())
        appStart()
        Thread.sleep(200)
        assertEquals("capped by PurchaseRefreshCapping", 1, billing.queries)
    }
}
