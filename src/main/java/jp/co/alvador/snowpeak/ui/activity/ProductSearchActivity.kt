/*
 * Hosts the product search screen. A caller builds the launch Intent with createIntent, which
 * packs a SearchArgument under one extra key, and onCreate reads it back and puts a SearchFragment
 * over the whole content view. The font scale is clamped in attachBaseContext, before any view
 * exists.
 */
package jp.co.alvador.snowpeak.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.ui.clampFontScale
import jp.co.alvador.snowpeak.ui.fragment.SearchFragment

/**
 * 商品の検索機能のActivity
 */
class ProductSearchActivity : BaseActivity() {

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(newBase.clampFontScale())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This runs only on first creation, because after recreation the FragmentManager restores
        // the fragment itself. A missing extra makes requireNotNull throw.
        if (savedInstanceState == null) {
            val searchFragmentArgument = requireNotNull(intent.getParcelableExtra<SearchFragment.SearchArgument>(ARG_SEARCH_FRAGMENT_ARGUMENT))
            supportFragmentManager.beginTransaction()
                .replace(android.R.id.content, SearchFragment.newInstance(searchFragmentArgument))
                .commit()
        }
    }

    companion object {
        private const val ARG_SEARCH_FRAGMENT_ARGUMENT = "arg_search_fragment_argument"


        /**
         * ProductSearchActivityを起動するIntentを生成する
         */
        fun createIntent(context: Context, searchFragmentArgument: SearchFragment.SearchArgument) =
            Intent(context, ProductSearchActivity::class.java).apply {
                putExtra(ARG_SEARCH_FRAGMENT_ARGUMENT, searchFragmentArgument)
            }
    }
}
