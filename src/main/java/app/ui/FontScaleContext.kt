/*
 * Caps font scale at 1.3 on a copied configuration: 1.5 becomes 1.3, while 1.0 stays.
 */
package app.ui

import android.content.Context
import android.content.res.Configuration

fun Context.clampFontScale(): Context {
    val config = Configuration(resources.configuration)
    if (config.fontScale > 1.3f) {
        config.fontScale = 1.3f
    }
    return createConfigurationContext(config)
}
