package jp.co.alvador.snowpeak.model.data

/**
 * First activation of the app.
 *
 * @property isNotActivated Whether the app has not been activated yet.
 */
data class FirstActivation(val isNotActivated: Boolean)
