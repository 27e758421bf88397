/*
 * Shows one repair record by putting RepairKarteDetailFragment into R.id.content for the RepairId
 * carried in the launching intent. Callers create that intent either with newIntent or by applying
 * the lambda from putRepairIdAction to an intent they build themselves. Both use the same private
 * extra key, and the activity reads the id lazily from that key. Requests to finish with or
 * without a result are passed on to an ActivityResultFinisher bound to this activity.
 * buildAddressText is a standalone formatter that uses no activity state.
 */
package jp.co.alvador.snowpeak.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.ui.ActivityResultFinisher
import app.ui.ResultFinisher
import app.ui.clampFontScale
import app.util.requireValue
import jp.co.alvador.snowpeak.R
import jp.co.alvador.snowpeak.model.RepairId
import jp.co.alvador.snowpeak.model.data.Prefecture
import jp.co.alvador.snowpeak.ui.fragment.RepairKarteDetailFragment

/**
 * [RepairKarteDetailActivity] 修理カルテ個別画面
 */
class RepairKarteDetailActivity :
    InjectingActivity(R.layout.activity_repair_karte_detail),
    ResultFinisher {

    companion object IntentFactory {
        private fun Intent.putRepairId(id: RepairId) = putExtra(
            KEY_REPAIR_ID,
            id
        )
        private const val KEY_REPAIR_ID = "extra_repair_id"

        fun newIntent(context: Context, repairCode: RepairId) =
            Intent(context, RepairKarteDetailActivity::class.java)
                .putRepairId(repairCode)

        /**
         * Returns a function rather than an intent, so a caller that already has an intent can add
         * the id under the same key that repairId reads.
         */
        fun putRepairIdAction(repairCode: RepairId): (Intent) -> Intent = {
            it.putRepairId(repairCode)
        }
    }

    private val resultFinisher = ActivityResultFinisher(this)

    /**
     * Read on first access only, which happens in onCreate on the first creation. The value goes
     * through requireValue, so the extra is expected to be present.
     */
    private val repairId by lazy { intent.getParcelableExtra<RepairId?>(KEY_REPAIR_ID).requireValue() }

    /**
     * Builds four lines: postal code after 〒; prefecture, address1 and address2 separated by
     * spaces; last and first name joined with no space; then TEL: and the number. For example,
     * names "A" and "B" give the third line "AB".
     */
    fun buildAddressText(
        postalCode: String,
        prefectureCode: Int,
        address1: String,
        address2: String,
        lastName: String,
        firstName: String,
        tel: String
    ): String {
        return "〒$postalCode\n${Prefecture.of(prefectureCode)} $address1 $address2\n$lastName$firstName\nTEL:$tel"
    }

    override fun attachBaseContext(newBase: Context) {
        // The font-scale clamp is applied here, before the activity's resources are created, so
        // every view inflated later uses the clamped scale.
        super.attachBaseContext(newBase.clampFontScale())
    }

    override fun finishWithoutResult() {
        resultFinisher.finishWithoutResult()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fragment is added only on the first creation; after recreation the FragmentManager
        // restores it, and replacing it again would create a fresh instance.
        if (savedInstanceState == null) {
            supportFragmentManager
                .beginTransaction()
                .replace(R.id.content, RepairKarteDetailFragment.newInstance(repairId))
                .commit()
        }
    }

    override fun finishWithResult(resultCode: Int, data: Intent?) {
        resultFinisher.finishWithResult(resultCode, data)
    }
}
