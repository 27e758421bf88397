package jp.co.alvador.snowpeak.ui.activity

/**
 * Base of the repair store map screen, whose fragment fills android.R.id.content.
 */
abstract class BaseMapActivity : InjectingActivity()
