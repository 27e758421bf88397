package jp.co.alvador.snowpeak.ui.fragment


/**
 * Base of the repair record result and order history selection screens, which inflate their own view.
 */
abstract class BaseFragment2 : InjectingFragment()
