/*
 * Lets the user pick the store an item is brought to for repair, as one step of a route hosted by
 * RepairInfoActivity. It reads and writes that activity's model and postModel. On view creation it
 * shows any store already held there. A pick returned from RepairStoreMapActivity through
 * storeMapLauncher overwrites both the screen and those models. The map opens only once location
 * permission is present or has just been granted in onRequestPermissionsResult, and the back icon
 * and onBackDispatched both call decrementRouteCount.
 */
package jp.co.alvador.snowpeak.ui.fragment

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import app.delegate.viewBinding
import app.observers.ColorResolver
import app.util.applyScrollFlags
import app.util.setVisible
import app.view.setOnClick
import jp.co.alvador.snowpeak.R
import jp.co.alvador.snowpeak.databinding.FragmentRepairInfoDetailBringInStoreBinding
import jp.co.alvador.snowpeak.model.glide.GlideApp
import jp.co.alvador.snowpeak.model.permission.PermissionResult
import jp.co.alvador.snowpeak.ui.activity.RepairInfoActivity
import jp.co.alvador.snowpeak.ui.activity.RepairStoreMapActivity

/**
 * 修理依頼詳細 持ち込み店舗画面
 */
class RepairInfoBringInStoreFragment : HiltRepairInfoBringInStoreFragment(R.layout.fragment_repair_info_detail_bring_in_store),
    RepairInfoActivity.BackDispatchedListener {

    private val hostActivity by lazy { requireActivity() }
    /**
     * These casts assume the host is RepairInfoActivity and throw ClassCastException on any other
     * host; being lazy, they run only on first use, after the fragment is attached.
     */
    private val repairInfo by lazy { (hostActivity as RepairInfoActivity).model }
    private val repairInfoPost by lazy { (hostActivity as RepairInfoActivity).postModel }
    private val binding by viewBinding(BringInStoreBindingInflater)

    // 位置情報の権限があれば店舗地図を開き、なければ権限を要求する
    private fun openStoreMap() {
        // hasLocationPermission is given this fragment; when it fails, the request below is
        // answered in onRequestPermissionsResult, which opens the map only on a full grant.
        if (hasLocationPermission(this)) {
            val intent = RepairStoreMapActivity.newIntent(hostActivity)
            storeMapLauncher.launch(intent)
        } else {
            requestPermissions(arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION), 1001)
        }
    }

    // 選択済みの持ち込み店舗を表示する
    private fun bindBringInStore() {
        // Without a stored store the fields and nextButton keep their layout state.
        if (!repairInfoPost.hasBringStore()) {
            return
        }
        binding.subtitleText.text = repairInfo.bringInStoreName
        binding.titleText.text = repairInfo.bringInStoreAddress
        binding.dateText.text = repairInfo.bringInStoreTel
        val imageUrl = repairInfo.bringInStoreImageUrl
        // A null or empty URL shows the arrow mark on white instead of loading; otherwise Glide
        // shows noimage_store until the image loads.
        if (imageUrl.isNullOrEmpty()) {
            binding.iconTwo.setImageResource(R.drawable.mark_arrow)
            binding.iconTwo.setBackgroundColor(ColorResolver.resolveColor(hostActivity, R.color.white))
        } else {
            GlideApp.with(binding.iconTwo.context).load(repairInfo.bringInStoreImageUrl).placeholder(R.drawable.noimage_store).into(binding.iconTwo)
        }
        binding.nextButton.isEnabled = true
    }

    /**
     * Registered as a field initializer because registerForActivityResult must be called before
     * the fragment is created; a result other than RESULT_OK, such as a cancelled map, changes
     * nothing.
     */
    private val storeMapLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { it ->
            if (it.resultCode == Activity.RESULT_OK) {
                val resultIntent = it.data
                binding.subtitleText.text = resultIntent?.getStringExtra("arg_text_center_name")
                // The shown address and phone get the add_address and add_phone prefixes, while
                // repairInfo below stores the raw extras.
                binding.titleText.text = getString(R.string.add_address) + resultIntent?.getStringExtra("arg_text_center_address")
                binding.dateText.text = getString(R.string.add_phone) + resultIntent?.getStringExtra("arg_text_phone_number")
                // Only an extra equal to the empty string takes the arrow branch; a missing extra
                // is null, which compares unequal and is passed to Glide.
                if (resultIntent?.getStringExtra("arg_image_url") != "") {
                    GlideApp.with(binding.iconTwo.context).load(resultIntent?.getStringExtra("arg_image_url")).placeholder(R.drawable.noimage_store).into(binding.iconTwo)
                } else {
                    binding.iconTwo.setImageResource(R.drawable.mark_arrow)
                    binding.iconTwo.setBackgroundColor(ColorResolver.resolveColor(hostActivity, R.color.white))
                }
                // A missing id becomes 0; a non-numeric id string makes toInt throw
                // NumberFormatException.
                repairInfoPost.bringStoreId = (resultIntent?.getStringExtra("arg_text_id") ?: "0").toInt()
                // Copying the pick into repairInfo gives bindBringInStore the values it shows
                // whenever hasBringStore is true.
                repairInfo.bringInStoreName = resultIntent?.getStringExtra("arg_text_center_name")
                repairInfo.bringInStoreAddress = resultIntent?.getStringExtra("arg_text_center_address")
                repairInfo.bringInStoreTel = resultIntent?.getStringExtra("arg_text_phone_number")
                repairInfo.bringInStoreImageUrl = resultIntent?.getStringExtra("arg_image_url")
                binding.nextButton.isEnabled = true
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.appBar.applyScrollFlags()

        bindBringInStore()

        binding.footerLabelOne.text = repairInfo.routeCount.toString()
        binding.labelTwo.text = repairInfo.route.toString()

        // Decrements before popping, the same step onBackDispatched takes for system back, so both
        // ways out lower the route count once.
        binding.iconOne.setOnClick {
            (hostActivity as RepairInfoActivity).decrementRouteCount()
            hostActivity.supportFragmentManager.popBackStack()
        }

        binding.footerLabelTwo.setOnClick {
            openStoreMap()
        }

        binding.nextButton.setVisible()
        // Moving on is left to the host's addRouteFragment; this fragment only makes the button
        // visible and enables it once a store is shown.
        binding.nextButton.setOnClick { (hostActivity as RepairInfoActivity).addRouteFragment() }
    }

    override fun onBackDispatched() {
        (hostActivity as RepairInfoActivity).decrementRouteCount()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // requestCode is not checked, so any permission result delivered here is handled as the
        // 1001 location request; anything short of a full grant shows a toast.
        if (!PermissionResult(grantResults).isGrantedAll()) {
            showToast(R.string.config_not_permitted_setting_on)
        } else {
            val intent = RepairStoreMapActivity.newIntent(hostActivity)
            storeMapLauncher.launch(intent)
        }
    }

    companion object {
        fun newInstance(): Fragment = RepairInfoBringInStoreFragment()
    }

    /**
     * Binds the already inflated layout for the viewBinding delegate behind binding.
     */
    object BringInStoreBindingInflater : Function1<View, FragmentRepairInfoDetailBringInStoreBinding> {
        override fun invoke(view: View): FragmentRepairInfoDetailBringInStoreBinding {
            return FragmentRepairInfoDetailBringInStoreBinding.bind(view)
        }
    }
}
