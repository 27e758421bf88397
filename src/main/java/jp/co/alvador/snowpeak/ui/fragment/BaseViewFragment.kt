package jp.co.alvador.snowpeak.ui.fragment

import androidx.annotation.LayoutRes

/**
 * Base of the camp-field camera screen; the layout is inflated by the Fragment constructor.
 */
abstract class BaseViewFragment(@LayoutRes layoutResId: Int) : InjectingFragment(layoutResId)
