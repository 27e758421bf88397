/*
 * Runs the multi-step repair request flow in one container, R.id.root, and holds the state its
 * fragments share: a RepairInfo display model, a RepairInfoPost request body and RepairCodeTables,
 * all saved to and restored from the instance state Bundle. Fragments reach this state through the
 * getters and drive navigation through showFragment, addRouteFragment and popBackStack. buildRoute
 * turns the chosen request type and delivery method into an ordered list of step fragments, and
 * addRouteFragment shows them one by one with model.routeCount as the index. A Back callback
 * routes each press by the fragment on screen, and copyModels resets the models for another
 * request while keeping shared inputs.
 */
package jp.co.alvador.snowpeak.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.activity.addCallback
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import app.api.SnowPeakApi2 as ApiClient
import app.ui.ActivityResultFinisher
import app.ui.ResultFinisher
import app.ui.clampFontScale
import app.util.requireValue
import jp.co.alvador.snowpeak.R
import jp.co.alvador.snowpeak.model.RepairCustomerLocalAddress
import jp.co.alvador.snowpeak.model.RepairInfo
import jp.co.alvador.snowpeak.model.api.RepairCodeTables
import jp.co.alvador.snowpeak.model.api.RepairInfoPost
import jp.co.alvador.snowpeak.ui.fragment.RepairBringDirectlyFragment
import jp.co.alvador.snowpeak.ui.fragment.RepairCompleteFragment
import jp.co.alvador.snowpeak.ui.fragment.RepairConditionFragment
import jp.co.alvador.snowpeak.ui.fragment.RepairDeliveryFragment
import jp.co.alvador.snowpeak.ui.fragment.RepairDetailFragment
import jp.co.alvador.snowpeak.ui.fragment.RepairMediaFragment
import jp.co.alvador.snowpeak.ui.fragment.RepairPickupFragment
import jp.co.alvador.snowpeak.ui.fragment.RepairProductFragment
import jp.co.alvador.snowpeak.ui.fragment.RepairPurchaseFragment
import jp.co.alvador.snowpeak.ui.fragment.RepairRequestFragment
import jp.co.alvador.snowpeak.ui.fragment.RepairTopFragment
import jp.co.alvador.snowpeak.ui.fragment.newInstance
import javax.inject.Inject

/**
 * 修理情報のActivity
 */
class RepairInfoActivity : BaseLayoutActivity(R.layout.activity_repaire_info), ResultFinisher {
    private lateinit var model: RepairInfo
    private lateinit var postModel: RepairInfoPost
    private lateinit var codeTableModel: RepairCodeTables
    /**
     * Ordered step fragments built by buildRoute. The list is not saved, so onCreate rebuilds it
     * from the restored models after recreation.
     */
    private var routeFragments = ArrayList<Fragment>()
    private val delegate = ActivityResultFinisher(this)
    private val backCallback = onBackPressedDispatcher.addCallback(this) {
        // 表示中のFragmentを判定し「戻る」の処理を割り振る
        val fragment = supportFragmentManager.findFragmentById(R.id.root)
        // The listener check comes first, so a fragment implementing BackDispatchedListener is
        // handled that way whatever its class.
        when (fragment) {
            // 「戻る」の処理を担うFragmentだった場合
            is BackDispatchedListener -> {
                fragment.onBackDispatched()
                // After the fragment's own handling, the default Back still runs, so the listener
                // adds work before the pop rather than replacing it.
                refreshBackCallback()
            }
            // 修理の最初の画面の場合
            is RepairTopFragment -> {
                showExitDialog()
            }
            // 戻ると修理を終了する画面の場合
            is RepairCompleteFragment -> {
                finish()
            }
            else -> {
                // 「戻る」が押され、純粋に1つFragmentを戻す処理を行う
                refreshBackCallback()
            }
        }
    }
    @Inject
    lateinit var tracker: ApiClient

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(newBase.clampFontScale())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // On a fresh start the models get blank placeholder values, and the top screen is
        // committed under the back stack name "RepairInfo", which popBackStack("RepairInfo") later
        // returns to. codeTableModel stays unset until setCodeTable is called.
        if (savedInstanceState == null) {
            model = RepairInfo(
                arrayOf("", "", "", ""), "", "", 0, "", 0, 0, 9999999, 9999999, 0, hashMapOf<String, Int>(),
                "", "1箇所", "", "", "", "", "", false, false,
                RepairCustomerLocalAddress(0, "", "", "", "", "","",), RepairCustomerLocalAddress(
                    0, "", "", "", "", "","",), 0, 0, false, "", "", "", "", false
            )
            postModel = RepairInfoPost()
            showFragment(RepairTopFragment.newInstance(), "RepairInfo")
        } else {
            // API 33 and up use the typed getSerializable, and older versions use the untyped one
            // with a safe cast, which gives null on a type mismatch. The keys must match those
            // written in onSaveInstanceState.
            val sdkInt = Build.VERSION.SDK_INT
            model = (if (sdkInt >= 33) {
                savedInstanceState.getSerializable("model", RepairInfo::class.java)
            } else {
                savedInstanceState.getSerializable("model") as? RepairInfo
            }).requireValue()
            postModel = (if (sdkInt >= 33) {
                savedInstanceState.getSerializable("postmodel", RepairInfoPost::class.java)
            } else {
                savedInstanceState.getSerializable("postmodel") as? RepairInfoPost
            }).requireValue()
            codeTableModel = (if (sdkInt >= 33) {
                savedInstanceState.getSerializable("codetablemodel", RepairCodeTables::class.java)
            } else {
                savedInstanceState.getSerializable("codetablemodel") as? RepairCodeTables
            }).requireValue()
            // The route list is rebuilt because its fragments are not saved. routeCount comes back
            // inside model, so the next addRouteFragment continues at the same step.
            buildRoute()
        }
        // 「戻る」の処理
        onBackPressedDispatcher.addCallback(this, backCallback)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putSerializable("model", model)
        outState.putSerializable("postmodel", postModel)
        outState.putSerializable("codetablemodel", codeTableModel)
    }

    /**
     * With a null name the entry is unnamed and only a plain pop reaches it. A name lets
     * popBackStack jump back to that entry.
     */
    fun showFragment(fragment: Fragment, backStackName: String? = null) {
        supportFragmentManager.beginTransaction().addToBackStack(backStackName)
            .replace(R.id.root, fragment).commit()
    }

    /**
     * Shows a sub-step of a detail screen over it, in an unnamed back stack entry: the sub-step goes back to
     * the detail screen with popBackStack("RepairInfoDetail") and to the top with popBackStack("RepairInfo").
     */
    fun replaceFragment(fragment: Fragment) = showFragment(fragment)

    /** Opens an input screen of a step (an address form) over it; Back returns to the step. */
    fun openFragment(fragment: Fragment) = showFragment(fragment)

    /**
     * For example, purchaseHistory false with request type 1 and delivery method 1 gives Purchase,
     * Request, Product, Condition, Detail, Media and Delivery, so model.route becomes 6. With both
     * codes 0 and purchaseHistory true the list is empty and route is -1.
     */
    fun buildRoute() {
        routeFragments.clear()
        if (!model.purchaseHistory) {
            routeFragments.add(RepairPurchaseFragment.newInstance())
        }
        when (RequestType.fromCode(postModel.requestTypeCode)) {
            RequestType.INITIAL -> {}

            RequestType.REPAIR -> {
                //通常修理
                routeFragments.add(RepairRequestFragment.newInstance())
                routeFragments.add(RepairProductFragment.newInstance())
                routeFragments.add(RepairConditionFragment.newInstance())
                routeFragments.add(RepairDetailFragment.newInstance())
                routeFragments.add(RepairMediaFragment.newInstance())
            }

            RequestType.INITIAL_FAILURE -> {
                //初期不良の場合のシナリオ
                routeFragments.add(RepairRequestFragment.newInstance())
                routeFragments.add(RepairProductFragment.newInstance())
                routeFragments.add(RepairConditionFragment.newInstance())
                routeFragments.add(RepairMediaFragment.newInstance())
            }

            RequestType.RECALL -> {
                //リコール修理の場合のシナリオ
                routeFragments.clear()
                routeFragments.add(RepairProductFragment.newInstance())
            }
        }
        when (DeliveryMethod.fromCode(postModel.deliveryMethodCode)) {
            DeliveryMethod.INITIAL -> {}

            DeliveryMethod.SEND_DIRECTLY -> {
                //配送にて送る
                routeFragments.add(RepairDeliveryFragment.newInstance())
            }

            DeliveryMethod.BRING_DIRECTLY -> {
                //直接持っていく
                routeFragments.add(RepairBringDirectlyFragment.newInstance())
                routeFragments.add(RepairDeliveryFragment.newInstance())
            }

            DeliveryMethod.PICKUP -> {
                //自宅に来てもらう
                routeFragments.add(RepairPickupFragment.newInstance())
                routeFragments.add(RepairDeliveryFragment.newInstance())
            }
        }
        //最後のFragmentの位置を設定する
        model.route = routeFragments.size - 1
    }

    /**
     * ルートの次のFragmentを表示する
     */
    fun addRouteFragment() {
        // routeCount is both the list index and the back stack name. Starting at 0, this shows
        // routeFragments[0] under "0" and the count becomes 1, so popBackStack("2") later returns
        // to the third step. The count must be below routeFragments.size, or the lookup throws
        // IndexOutOfBoundsException.
        supportFragmentManager.beginTransaction().addToBackStack(model.routeCount.toString())
            .replace(R.id.root, routeFragments[model.routeCount]).commit()
        model.routeCount++
    }

    fun clearRoute() {
        // Leaves model.route and the back stack untouched; buildRoute fills the list again.
        routeFragments.clear()
        model.routeCount = 0
    }

    fun decrementRouteCount() {
        // Undoes one addRouteFragment increment without popping anything, so the count and the
        // visible step stay in line only if the back stack is popped separately.
        model.routeCount--
    }

    fun getCodeTableModel(): RepairCodeTables = codeTableModel
    fun setCodeTable(codeTable: RepairCodeTables) {
        codeTableModel = codeTable
    }

    fun getModel(): RepairInfo = model

    fun getPostModel(): RepairInfoPost = postModel

    // ModelとPostModelの情報をコピーし空の情報を生成する
    fun copyModels() {
        // Image URIs, request and delivery texts, scroll position, category name, customer
        // position, quantity spinner position, both address flags and addresses, and
        // purchaseHistory are kept. Every other argument matches the fresh-start values from
        // onCreate.
        model = RepairInfo(
            model.imageUri,
            model.deliveryMethodText,
            model.requestTypeText,
            model.repariInfoFragmentScrollY,
            model.categoryName,
            0,
            0,
            9999999,
            9999999,
            model.customerPosition,
            hashMapOf<String, Int>(),
            "",
            model.repairQuantitySpinnerPosition,
            "",
            "",
            "",
            "",
            "", model.returnLocalAddressFlg, model.pickUpLocalAddressFlg, model.returnLocalAddress,
            model.pickUpLocalAddress, 0, 0, model.purchaseHistory, "", "", "", "", false
        )
        // The purchase date carries over only when purchase history is set; otherwise the new post
        // model has none.
        val purchaseOn: String? =
            if (model.purchaseHistory) postModel.purchaseOn else null
        // Category, condition comment and count, contact phone and email, delivery method, media,
        // product code, request type and return info are kept. The remaining slots become an empty
        // list, an empty string or null.
        postModel = RepairInfoPost(
            arrayListOf<Int>(),
            "",
            null,
            null,
            postModel.categoryCode,
            null,
            null,
            postModel.conditionComment,
            postModel.conditionCount,
            postModel.contactTel,
            postModel.deliveryMethodCode,
            postModel.media,
            null,
            postModel.productCode,
            purchaseOn,
            postModel.requestContactEmail,
            postModel.requestTypeCode, postModel.returnInfo,
            null,
        )
    }

    /**
     * Both result methods hand off to the ActivityResultFinisher built with this activity.
     */
    override fun finishWithResult(resultCode: Int, data: Intent?) {
        delegate.finishWithResult(resultCode, data)
    }

    override fun finish2() {
        delegate.finish2()
    }

    /** リクエストタイプ */
    private enum class RequestType(private val code: Int) {
        /** initial */
        INITIAL(0),

        /** 通常修理 */
        REPAIR(1),

        /** 初期不良 */
        INITIAL_FAILURE(2),

        /** リコール */
        RECALL(3),
        ;

        companion object {
            /**
             * The lookup matches the stored code, not the ordinal, and an unknown code such as 4
             * throws instead of falling back to INITIAL, which aborts buildRoute.
             */
            fun fromCode(value: Int): RequestType = values().firstOrNull { it.code == value }
                ?: throw IllegalArgumentException("$value is not an effective value, it must be from 0 to 3.")
        }
    }

    /** 引き取り方法 */
    private enum class DeliveryMethod(private val code: Int) {

        /** initial */
        INITIAL(0),

        /** 配送にて送る */
        SEND_DIRECTLY(1),

        /** 弊社に直接持ち込む */
        BRING_DIRECTLY(2),

        /** 自宅に来てもらう */
        PICKUP(3),
        ;

        companion object {
            fun fromCode(value: Int): DeliveryMethod = values().firstOrNull { it.code == value }
                ?: throw IllegalArgumentException("$value is not an effective value, it must be from 0 to 3.")
        }
    }

    /**
     * Function interface of Fragment for handling back-deliver
     */
    interface BackDispatchedListener {
        /**
         * If implemented in Fragment, it can be treated as if the Activity callback is received from the onBackPressed() function.
         */
        fun onBackDispatched()
    }

    companion object

    private fun refreshBackCallback() {
        // Disabling first makes the dispatcher skip this callback, so the re-dispatched Back falls
        // to the next enabled handler, such as popping one fragment back stack entry, instead of
        // recursing into this one. Re-enabling restores handling for the next press.
        backCallback.isEnabled = false
        onBackPressedDispatcher.onBackPressed()
        backCallback.isEnabled = true
    }

    fun popBackStack(backStackName: String) {
        // Flag 0 pops every entry above the named one and keeps the named entry, so its fragment
        // is shown again.
        supportFragmentManager.popBackStack(backStackName, 0)
    }

    private fun showExitDialog() {
        // Only the positive button finishes the activity; cancel just closes the dialog and keeps
        // the top screen.
        AlertDialog.Builder(this).setTitle(R.string.repair).setMessage(R.string.dialog_exit)
            .setPositiveButton(R.string.dialog_ok) { _, _ ->
            finish()
            }
            .setNegativeButton(R.string.cancel, null).show()
    }
}
