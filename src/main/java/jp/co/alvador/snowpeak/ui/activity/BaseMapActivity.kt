package jp.co.alvador.snowpeak.ui.activity

import androidx.appcompat.app.AppCompatActivity

/**
 * Base of the repair store map screen, whose fragment fills android.R.id.content.
 */
abstract class BaseMapActivity : AppCompatActivity()
