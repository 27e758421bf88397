/*
 * Gives createAppCompatTheme one sorted array of attribute ids to pass to obtainStyledAttributes,
 * together with the position of each attribute in that array, used to read each value from the
 * returned TypedArray.
 */
package app.theme

import jp.co.alvador.snowpeak.R

/**
 * The theme attributes createAppCompatTheme reads, as one array for obtainStyledAttributes and the
 * index of each attribute in it. obtainStyledAttributes needs the ids in ascending order, so the
 * array is sorted and the indices are looked up in it.
 */
internal object AppCompatAttrs {
    /**
     * The sort runs inside also, before any index below is computed, because object properties are
     * initialized in declaration order. Each index is therefore a position after sorting, so
     * windowActionBar, listed first, need not be index 0.
     */
    val styleable: IntArray = intArrayOf(
        R.attr.windowActionBar,
        R.attr.isLightTheme,
        R.attr.colorPrimary,
        R.attr.colorPrimaryDark,
        R.attr.colorAccent,
        android.R.attr.textColorPrimary,
        android.R.attr.colorBackground,
        R.attr.colorError,
        R.attr.fontFamily,
        android.R.attr.fontFamily,
    ).also { it.sort() }

    /** Only AppCompat themes define windowActionBar. */
    val appCompatThemeMarker = styleable.indexOf(R.attr.windowActionBar)
    val isLightTheme = styleable.indexOf(R.attr.isLightTheme)
    val colorPrimary = styleable.indexOf(R.attr.colorPrimary)
    val colorPrimaryVariant = styleable.indexOf(R.attr.colorPrimaryDark)
    val colorSecondary = styleable.indexOf(R.attr.colorAccent)
    val textColorPrimary = styleable.indexOf(android.R.attr.textColorPrimary)
    val colorBackground = styleable.indexOf(android.R.attr.colorBackground)
    val colorError = styleable.indexOf(R.attr.colorError)
    val fontFamily = styleable.indexOf(R.attr.fontFamily)
    val fallbackFontFamily = styleable.indexOf(android.R.attr.fontFamily)
}
