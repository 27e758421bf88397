package jp.co.alvador.snowpeak.ui.fragment

import androidx.annotation.LayoutRes

/**
 * Base of the repair history list; the layout is inflated by the Fragment constructor.
 */
abstract class BaseRecyclerFragment(@LayoutRes layoutResId: Int) : InjectingFragment(layoutResId)
