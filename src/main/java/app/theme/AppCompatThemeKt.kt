/*
 * Reads an AppCompat theme from the context and turns it into Compose Material colors and
 * typography. Colors start from the light or dark defaults, chosen by the theme's isLightTheme
 * flag. Theme colors are then laid over those defaults, and each "on" color is picked for contrast
 * by the helpers in ColorContrastKt. Either part can be skipped through its flag, in which case it
 * is null in the result.
 */
package app.theme

import android.content.Context
import androidx.compose.material.Typography
import androidx.compose.material.darkColors
import androidx.compose.material.lightColors
import androidx.compose.ui.graphics.Color
import typedarray.getColorOrDefault
import typedarray.getThemeAttrValueOrNull

internal fun Context.createAppCompatTheme(readColors: Boolean = true, readTypography: Boolean = true): ThemeParameters {
    val typedArray = obtainStyledAttributes(AppCompatAttrs.styleable)
    // Fails early when the theme lacks the AppCompat marker attribute, since the other attributes
    // would not be reliable.
    require(typedArray.hasValue(AppCompatAttrs.appCompatThemeMarker)) {
        "createAppCompatTheme requires the host context's theme to extend Theme.AppCompat"
    }
    val colors = if (readColors) {
        // Start from either light or dark
        val baseColors = if (typedArray.getBoolean(AppCompatAttrs.isLightTheme, true)) {
            lightColors()
        } else {
            darkColors()
        }
        val primary = typedArray.getColorOrDefault(AppCompatAttrs.colorPrimary)
        val primaryVariant = typedArray.getColorOrDefault(AppCompatAttrs.colorPrimaryVariant)
        // Black or white, whichever contrasts more with primary.
        val onPrimary = primary.bestOnColor()
        val secondary = typedArray.getColorOrDefault(AppCompatAttrs.colorSecondary)
        val onSecondary = secondary.bestOnColor()
        var textColorPrimary = typedArray.getColorOrDefault(AppCompatAttrs.textColorPrimary)
        // A primary text color that is set is used at full opacity
        if (textColorPrimary != Color.Unspecified) {
            // An alpha set on the theme's text color is dropped so contrast is judged on the solid
            // color.
            textColorPrimary = textColorPrimary.copy(alpha = 1F)
        }
        val surface = baseColors.surface
        // The surface keeps the base palette's value; the theme text color is used on it only when
        // it reaches the 4.5 contrast ratio.
        val onSurface = surface.ensureContrast(textColorPrimary)
        val background = typedArray.getColorOrDefault(AppCompatAttrs.colorBackground)
        val onBackground = background.ensureContrast(textColorPrimary)
        val error = typedArray.getColorOrDefault(AppCompatAttrs.colorError)
        // secondaryVariant reuses secondary.
        baseColors.copy(
            primary = primary,
            primaryVariant = primaryVariant,
            secondary = secondary,
            secondaryVariant = secondary,
            surface = surface,
            background = background,
            error = error,
            onPrimary = onPrimary,
            onSecondary = onSecondary,
            onSurface = onSurface,
            onBackground = onBackground,
            onError = error.bestOnColor()
        )
    } else {
        null
    }
    val typography = if (readTypography) {
        // The first font attribute wins, the second one is the fallback
        val typeFace = typedArray.getThemeAttrValueOrNull(AppCompatAttrs.fontFamily)
            ?: typedArray.getThemeAttrValueOrNull(AppCompatAttrs.fallbackFontFamily)
        if (typeFace != null) {
            Typography(
                defaultFontFamily = typeFace.value()
            )
        } else {
            null
        }
    } else {
        null
    }
    return ThemeParameters(colors, typography).also {
        // Releases the typed array after every value has been read.
        typedArray.recycle()
    }
}
