package jp.co.alvador.snowpeak.ui.fragment

import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment

/**
 * Base of the repair history list; the layout is inflated by the Fragment constructor.
 */
abstract class BaseRecyclerFragment(@LayoutRes layoutResId: Int) : Fragment(layoutResId)
