/*
 * Reads theme attributes from a TypedArray into Compose types: a color that has a fallback, and a
 * font family wrapped in ThemeAttrValue.
 */
package typedarray

import android.content.res.TypedArray
import android.util.TypedValue
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily

/**
 * The color at [index], or [fallbackColor] when the theme does not set it.
 */
fun TypedArray.getColorOrDefault(index: Int, fallbackColor: Color = Color.Unspecified): Color =
    if (hasValue(index)) Color(getColor(index, 0)) else fallbackColor

/**
 * A value read from a theme attribute.
 */
class ThemeAttrValue<T>(private val value: T) {
    fun value(): T = value
}

/**
 * The font family at [index]: a font resource (res/font/...) or one of the platform's generic
 * family names. Null when the attribute is unset or names something else.
 */
fun TypedArray.getThemeAttrValueOrNull(index: Int): ThemeAttrValue<FontFamily>? {
    val typedValue = TypedValue()
    // getValue returns false for an unset index. A font attribute that points at a font file
    // resolves to TYPE_STRING holding the file's path, so any other type, such as an integer,
    // gives null.
    if (!getValue(index, typedValue) || typedValue.type != TypedValue.TYPE_STRING) return null
    val string = typedValue.string?.toString() ?: return null
    // Examples: "res/font/brand.ttf" loads the font with resourceId at normal weight, "sans-serif"
    // maps to the generic family, and "sans-serif-medium" matches no branch, so the function
    // returns null.
    val fontFamily = if (string.startsWith("res/font")) {
        FontFamily(Font(typedValue.resourceId))
    } else {
        when (string) {
            "sans-serif" -> FontFamily.SansSerif
            "serif" -> FontFamily.Serif
            "monospace" -> FontFamily.Monospace
            "cursive" -> FontFamily.Cursive
            else -> return null
        }
    }
    return ThemeAttrValue(fontFamily)
}
