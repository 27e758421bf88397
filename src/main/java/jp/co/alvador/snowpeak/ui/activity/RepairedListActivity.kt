/*
 * Lists repaired items by putting RepairHistoryFragment into R.id.content on first creation,
 * setting up the app bar, and closing when imageView is tapped.
 */
package jp.co.alvador.snowpeak.ui.activity

import android.content.Context
import android.os.Bundle
import app.binding.viewBinding
import app.ui.clampFontScale
import app.util.setupAppBar
import app.view.onClick
import jp.co.alvador.snowpeak.R
import jp.co.alvador.snowpeak.databinding.ActivityRepairedListBinding
import jp.co.alvador.snowpeak.ui.fragment.RepairHistoryFragment

/**
 * [RepairedListActivity] 修理済み商品の管理画面
 */
class RepairedListActivity : BaseListActivity(R.layout.activity_repaired_list) {

    private val binding by viewBinding(ActivityRepairedListBinding::bind)

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(newBase.clampFontScale())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 回転などでインスタンスが壊れた場合は前回のFragmentを参照する
        if (savedInstanceState == null) {
            supportFragmentManager
                .beginTransaction()
                .replace(R.id.content, RepairHistoryFragment.newInstance())
                .commit()
        }
        // Unlike the fragment transaction, the app bar setup and click listener run on every
        // creation, because views are rebuilt after recreation.
        binding.appBar.setupAppBar()
        binding.imageView.onClick {
            onCloseClicked()
        }
    }

    /**
     * 閉じるボタン
     */
    private fun onCloseClicked() {
        finish()
    }
}
