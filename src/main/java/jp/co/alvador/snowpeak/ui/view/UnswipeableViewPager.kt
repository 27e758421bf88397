/*
 * Turns off every user-driven page change of a ViewPager by overriding the three entry points
 * through which ViewPager reacts to input.
 */
package jp.co.alvador.snowpeak.ui.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

/**
 * The main tab pager: pages change only through setCurrentItem (the bottom navigation), never by
 * a swipe, so touches are neither intercepted nor consumed and reach the page's own views.
 */
class UnswipeableViewPager(context: Context, attrs: AttributeSet?) : ViewPager(context, attrs) {

    /**
     * Returning false means the pager never takes a gesture away from the child under the finger.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean = false

    /**
     * Not consuming lets a touch that lands on no child pass up to the pager's parent; the lint
     * check is silenced because no click is handled here.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent): Boolean = false

    /**
     * Arrow keys and tab do not move between pages either.
     */
    override fun executeKeyEvent(event: android.view.KeyEvent): Boolean = false
}
