/*
 * Contrast helpers for theme colors. bestOnColor returns black only when black contrasts strictly
 * more than white, so a tie gives white. ensureContrast keeps the given text color only when it is
 * specified and reaches a 4.5 ratio; otherwise it uses bestOnColor.
 */
package app.theme

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.core.graphics.ColorUtils

// Contrast ratio of [foreground] drawn over this color.
internal fun Color.contrastRatio(foreground: Color): Double =
    ColorUtils.calculateContrast(foreground.toArgb(), this.toArgb())

internal fun Color.bestOnColor(): Color =
    if (contrastRatio(Color.Black) > contrastRatio(Color.White)) {
        Color.Black
    } else {
        Color.White
    }

internal fun Color.ensureContrast(textColorPrimary: Color): Color {
    return when {
        textColorPrimary == Color.Unspecified -> bestOnColor()
        // 4.5 is the WCAG AA minimum contrast ratio for normal text.
        contrastRatio(textColorPrimary) >= 4.5 -> textColorPrimary
        else -> bestOnColor()
    }
}
