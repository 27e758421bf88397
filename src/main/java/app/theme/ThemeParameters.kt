/*
 * Colors and typography read from a theme; each is null when not read.
 */
package app.theme

import androidx.compose.material.Colors
import androidx.compose.material.Typography

internal data class ThemeParameters(
    val colors: Colors?,
    val typography: Typography?
)
