/*
 * Shows one order history entry. createIntent packs the order fields into extras, and onCreate
 * reads them back and, on first creation, places an OrderHistoryDetailFragment built from them in
 * android.R.id.content. The keys in createIntent and onCreate must match one for one, because a
 * misspelt key reads as missing.
 */
package jp.co.alvador.snowpeak.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.ui.clampFontScale
import dagger.hilt.android.AndroidEntryPoint
import jp.co.alvador.snowpeak.ui.fragment.OrderHistoryDetailFragment

@AndroidEntryPoint
class OrderHistoryDetailActivity : BaseOrderHistoryDetailActivity() {
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(newBase.clampFontScale())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The extras are read before the saved-state check, so every creation, including
        // recreation, needs each string extra; a missing one makes requireNotNull throw
        // IllegalArgumentException.
        val orderCode = requireNotNull(intent.getStringExtra("extra_order_code"))
        val productCode = requireNotNull(
            intent.getStringExtra(
                "extra_product_code"
            )
        )
        val productName = requireNotNull(
            intent.getStringExtra(
                "extra_product_name"
            )
        )
        // Missing numbers default to 0 instead of failing, so a price of 0 can mean either a real
        // zero or an absent extra.
        val totalPrice = intent.getIntExtra("extra_total_price", 0)
        val productQuantity =
            intent.getIntExtra("extra_product_quantity", 0)
        val storeName = requireNotNull(
            intent.getStringExtra(
                "extra_store_name"
            )
        )
        val date = requireNotNull(intent.getStringExtra("extra_date"))
        // Defaults to false when absent.
        val isDetailAvailable =
            intent.getBooleanExtra("extra_is_detail_available", false)
        // After recreation the fragment manager restores the existing fragment, so a new one is
        // made only on first creation.
        if (savedInstanceState == null) {
            val fragment = OrderHistoryDetailFragment.newInstance(
                orderCode,
                productCode,
                productName,
                totalPrice,
                productQuantity,
                storeName,
                date,
                isDetailAvailable,
            )
            supportFragmentManager.beginTransaction()
                .replace(android.R.id.content, fragment)
                .commit()
        }
    }

    companion object {
        fun createIntent(
            context: Context,
            orderCode: String,
            productCode: String,
            productName: String,
            totalPrice: Int,
            productQuantity: Int,
            storeName: String,
            date: String,
            isDetailAvailable: Boolean
        ): Intent {
            return Intent(context, OrderHistoryDetailActivity::class.java).apply {
                putExtra("extra_order_code", orderCode)
                putExtra("extra_product_code", productCode)
                putExtra("extra_product_name", productName)
                putExtra("extra_total_price", totalPrice)
                putExtra("extra_product_quantity", productQuantity)
                putExtra("extra_store_name", storeName)
                putExtra("extra_date", date)
                putExtra("extra_is_detail_available", isDetailAvailable)
            }
        }
    }
}
