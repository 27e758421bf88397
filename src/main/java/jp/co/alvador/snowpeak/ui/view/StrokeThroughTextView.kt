/*
 * TextView that draws its text struck through, with anti-aliasing.
 */
package jp.co.alvador.snowpeak.ui.view

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class StrokeThroughTextView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs) {

    init {
        paint.apply {
            // Assigning flags replaces every existing paint flag, so anti-aliasing is turned back
            // on next.
            flags = Paint.STRIKE_THRU_TEXT_FLAG
            isAntiAlias = true
        }
    }
}
