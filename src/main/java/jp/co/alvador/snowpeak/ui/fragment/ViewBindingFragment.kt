package jp.co.alvador.snowpeak.ui.fragment

/**
 * Base of the repair karte diagnosis page, which inflates its own view in onCreateView and reads it through a
 * view binding delegate; injection comes from [InjectingFragment].
 */
abstract class ViewBindingFragment : InjectingFragment()
