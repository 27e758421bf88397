package jp.co.alvador.snowpeak.ui.fragment

import androidx.fragment.app.Fragment

/**
 * Base of the repair record result and order history selection screens, which inflate their own view.
 */
abstract class BaseFragment2 : Fragment()
