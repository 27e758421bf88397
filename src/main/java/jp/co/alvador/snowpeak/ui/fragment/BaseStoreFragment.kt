package jp.co.alvador.snowpeak.ui.fragment

import androidx.annotation.LayoutRes

/**
 * Base of the store detail screen; the layout is inflated by the Fragment constructor.
 */
abstract class BaseStoreFragment(@LayoutRes layoutResId: Int) : InjectingFragment(layoutResId)
