/*
 * Keeps the customer name for the camp-field check-in screen and hosts CheckInCampFieldFragment in
 * its container. The name arrives as an intent extra built by customerNameExtra and is held in
 * customerName. It survives recreation through the saved state under the same key, and fragments
 * reach it through customerNameHolder.
 */
package jp.co.alvador.snowpeak.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.ui.clampFontScale
import app.util.requireValue
import dagger.hilt.android.AndroidEntryPoint
import jp.co.alvador.snowpeak.R
import jp.co.alvador.snowpeak.ui.fragment.CheckInCampFieldFragment

@AndroidEntryPoint
class CheckInCampFieldActivity : BaseCheckInCampFieldActivity(R.layout.activity_check_in_camp_field) {
    companion object {
        private const val EXTRA_CUSTOMER_NAME = "EXTRA_CUSTOMER_NAME"
        /**
         * Returns a lambda with an Intent receiver, so callers can apply the extra to an intent
         * they are building. putExtra returns that same intent.
         */
        fun customerNameExtra(customerName: String): Intent.() -> Intent = {
            putExtra(EXTRA_CUSTOMER_NAME, customerName)
        }
    }

    private var customerName: String? = null

    val customerNameHolder = object : CustomerNameHolder {
        override fun setCustomerName(customerName: String) {
            this@CheckInCampFieldActivity.customerName = customerName
        }

        override fun getCustomerName(): String {
            return this@CheckInCampFieldActivity.customerName.requireValue()
        }
    }

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(newBase.clampFontScale())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On first creation the name is read from the intent and the fragment is added. After
        // recreation the framework restores the fragment, and the name comes from the value
        // written in onSaveInstanceState.
        if (savedInstanceState == null) {
            customerNameHolder.setCustomerName(intent.getStringExtra(EXTRA_CUSTOMER_NAME).requireValue())
            val fragment = CheckInCampFieldFragment.newInstance()
            supportFragmentManager.beginTransaction()
                .replace(R.id.activity_check_in_history_container, fragment)
                .commit()
        } else {
            customerNameHolder.setCustomerName(savedInstanceState.getString(EXTRA_CUSTOMER_NAME).requireValue())
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(EXTRA_CUSTOMER_NAME, this.customerName)
    }
}
