/*
 * Static lookups callable from Kotlin and Java alike. @JvmStatic lets Java call
 * ColorResolver.getColor(...) without going through INSTANCE.
 */
package app.observers

import android.content.Context
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

/**
 * Reads colors and system services through [ContextCompat], so the theme-aware lookups work on
 * every API level. getColor, resolveColor and resolve are the same lookup under the names the
 * screens use.
 */
object ColorResolver {
    /**
     * On newer systems ContextCompat.getColor resolves against the context's theme, so pass the
     * themed context when the color depends on the theme. An unknown id throws
     * Resources.NotFoundException.
     */
    @ColorInt
    @JvmStatic
    fun getColor(context: Context, @ColorRes colorResId: Int): Int = ContextCompat.getColor(context, colorResId)

    /**
     * Delegates to getColor, so a change there applies to all three names.
     */
    @ColorInt
    @JvmStatic
    fun resolveColor(context: Context, @ColorRes colorResId: Int): Int = getColor(context, colorResId)

    @ColorInt
    @JvmStatic
    fun resolve(context: Context, @ColorRes colorResId: Int): Int = getColor(context, colorResId)

    /**
     * The system service of [serviceClass], or null when the device has none.
     */
    @JvmStatic
    fun <T : Any> getService(context: Context, serviceClass: Class<T>): T? =
        ContextCompat.getSystemService(context, serviceClass)
}
