package jp.co.alvador.snowpeak.ui.fragment

import androidx.annotation.LayoutRes

/**
 * Base of the point-gift history detail screen; the layout is inflated by the Fragment constructor.
 */
abstract class BaseDetailFragment(@LayoutRes layoutResId: Int) : InjectingFragment(layoutResId)
