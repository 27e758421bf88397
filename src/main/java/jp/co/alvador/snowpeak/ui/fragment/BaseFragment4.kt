package jp.co.alvador.snowpeak.ui.fragment

import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment

/**
 * Base of the settings and feed-search screens; the layout is inflated by the Fragment constructor.
 */
abstract class BaseFragment4(@LayoutRes layoutResId: Int) : Fragment(layoutResId)
