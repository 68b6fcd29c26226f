package com.telriro.premiumhelper.ui.startlikepro

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.text.HtmlCompat
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.telriro.premiumhelper.Offer
import com.telriro.premiumhelper.PremiumHelper
import com.telriro.premiumhelper.R
import kotlinx.coroutines.launch

/**
 * The premium offer, on the layout the app configures: the main offer's price, a purchase
 * button, a close button and the terms and privacy links.
 */
class StartLikeProActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val helper = PremiumHelper.getInstance()
        val appConfig = helper.configuration.appConfig
        setContentView(appConfig.startLikeProActivityLayout)
        val price = findViewById<TextView>(R.id.start_like_pro_price_text)
        val progress = findViewById<View>(R.id.start_like_pro_progress)
        findViewById<View>(R.id.start_like_pro_close_button)?.setOnClickListener { finish() }
        findViewById<TextView>(R.id.start_like_pro_terms_text)?.apply {
            text = HtmlCompat.fromHtml(
                "<a href=\"${appConfig.termsAndConditionsUrl}\">Terms and conditions</a> · " +
                    "<a href=\"${appConfig.privacyPolicyUrl}\">Privacy policy</a>",
                HtmlCompat.FROM_HTML_MODE_LEGACY
            )
            movementMethod = LinkMovementMethod.getInstance()
        }
        progress.isVisible = true
        lifecycleScope.launch {
            price.text = when (val offer = helper.billing.getOffer(appConfig.mainSku)) {
                is Offer.Real -> offer.productDetails.oneTimePurchaseOfferDetails?.formattedPrice
                    ?: offer.productDetails.subscriptionOfferDetails?.firstOrNull()
                        ?.pricingPhases?.pricingPhaseList?.firstOrNull()?.formattedPrice
                is Offer.Debug -> offer.price
                is Offer.Failure -> "Price unavailable"
            }
            progress.isVisible = false
        }
        findViewById<View>(R.id.start_like_pro_premium_purchase_button).setOnClickListener {
            lifecycleScope.launch {
                if (helper.purchase(this@StartLikeProActivity, appConfig.mainSku).isPurchased) finish()
            }
        }
    }

    companion object {
        const val EXTRA_SOURCE = "source"
    }
}
