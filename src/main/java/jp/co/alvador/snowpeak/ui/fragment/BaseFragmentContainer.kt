package jp.co.alvador.snowpeak.ui.fragment


/**
 * Base of the tab container fragment, which builds its own view.
 */
abstract class BaseFragmentContainer : InjectingFragment()
