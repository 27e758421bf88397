package jp.co.alvador.snowpeak.ui.fragment

import androidx.annotation.LayoutRes

/**
 * Base of the Favorite tab's please-login screen; the layout is inflated by the Fragment constructor.
 */
abstract class PleaseLoginLayoutFragment(@LayoutRes layoutResId: Int) : InjectingFragment(layoutResId)
