package jp.co.alvador.snowpeak.ui.fragment

import androidx.fragment.app.Fragment

/**
 * Base of the tab container fragment, which builds its own view.
 */
abstract class BaseFragmentContainer : Fragment()
