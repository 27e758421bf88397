package jp.co.alvador.snowpeak.ui.fragment

import androidx.annotation.LayoutRes

/**
 * Base of the feed list screen; the layout is inflated by the Fragment constructor.
 */
abstract class BaseFeedListFragment(@LayoutRes layoutResId: Int) : InjectingFragment(layoutResId)
