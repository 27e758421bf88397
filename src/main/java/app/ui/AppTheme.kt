/*
 * Wraps content in a MaterialTheme whose colors come from context.createAppCompatTheme(), with
 * only the background replaced by the ms_duplicateOutsideCornerPathColor resource.
 */
package app.ui

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import app.theme.createAppCompatTheme
import jp.co.alvador.snowpeak.R

@Composable
fun AppTheme(content: @Composable () -> Unit) {
    val context = LocalContext.current
    // A null colors value throws IllegalArgumentException instead of rendering.
    val colors = context.createAppCompatTheme().colors
        ?: throw IllegalArgumentException("Required value was null.")
    MaterialTheme(
        colors = colors.copy(
            background = colorResource(id = R.color.ms_duplicateOutsideCornerPathColor)
        )
        , content = content)
}
