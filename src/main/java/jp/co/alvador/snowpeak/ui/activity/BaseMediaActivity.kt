package jp.co.alvador.snowpeak.ui.activity

import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity

/**
 * Base of the repair record media viewer; the layout is set by the AppCompatActivity constructor.
 */
abstract class BaseMediaActivity(@LayoutRes contentLayoutId: Int) : AppCompatActivity(contentLayoutId)
