package resources

import android.content.Context
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

/**
 * The color of a resource, resolved against this context's theme.
 */
@ColorInt
fun Context.resolveColor(@ColorRes colorResId: Int): Int = ContextCompat.getColor(this, colorResId)
