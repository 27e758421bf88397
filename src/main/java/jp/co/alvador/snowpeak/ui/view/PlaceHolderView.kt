/*
 * Placeholder panel that inflates a fixed layout into itself: a message, an optional description
 * and an optional action button. It styles them from XML attributes or from the theme's
 * placeholderStyle. The three child views are looked up lazily, so they resolve only after the
 * inflate at the start of applyAttributes. The only public hook afterwards is the action button's
 * click listener.
 */
package jp.co.alvador.snowpeak.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import jp.co.alvador.snowpeak.R

class PlaceHolderView(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs) {

    /**
     * These lookups must first run after inflation; a lookup before it would find nothing and
     * cache that null for good.
     */
    private val action by lazy { findActionButton() }
    private val message by lazy { findMessageView() }
    private val description by lazy { findDescriptionView() }

    init {
        // Passing R.attr.placeholderStyle as defStyleAttr lets the theme supply values that the
        // XML does not set; no default style resource is given.
        applyAttributes(context, attrs, R.attr.placeholderStyle, 0)
    }

    private fun findActionButton() = findViewById<Button>(R.id.placeHolderAction)

    private fun findMessageView() = findViewById<TextView>(R.id.placeHolderMessage)

    private fun findDescriptionView() = findViewById<TextView>(R.id.placeHolderDescription)

    private fun applyAttributes(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) {
        LayoutInflater.from(context).inflate(R.layout.custom_place_holder_view, this, true)
        val a = context.obtainStyledAttributes(
            attrs,
            R.styleable.PlaceHolderView,
            defStyleAttr,
            defStyleRes
        )

        val messageText = a.getText(R.styleable.PlaceHolderView_messageText)
        val messageTextAppearanceId = a.getResourceId(R.styleable.PlaceHolderView_messageTextAppearance, 0)
        // Zero counts as unset for both the appearance id and the color, so a fully transparent
        // color (0) cannot be applied this way.
        val messageTextColor = a.getColor(R.styleable.PlaceHolderView_messageTextColor, 0)

        message.apply {
            text = messageText

            if (messageTextAppearanceId != 0) {
                // The appearance is applied before the color, so an explicit color overrides the
                // appearance's color.
                setTextAppearance(messageTextAppearanceId)
            }

            if (messageTextColor != 0) {
                setTextColor(messageTextColor)
            }
        }

        val descriptionText = a.getText(R.styleable.PlaceHolderView_descriptionText)
        val descriptionTextAppearanceId = a.getResourceId(R.styleable.PlaceHolderView_descriptionTextAppearance, 0)
        val descriptionTextColor = a.getColor(R.styleable.PlaceHolderView_descriptionTextColor, 0)

        description.apply {
            text = descriptionText
            // Unlike the message, which is always shown, the description is hidden when its text
            // is null or empty, for example when descriptionText is omitted.
            visibility = if (descriptionText != null && descriptionText.isNotEmpty()) View.VISIBLE else View.GONE

            if (descriptionTextAppearanceId != 0) {
                setTextAppearance(descriptionTextAppearanceId)
            }

            if (descriptionTextColor != 0) {
                setTextColor(descriptionTextColor)
            }
        }

        val actionText = a.getText(R.styleable.PlaceHolderView_actionText)
        val actionTextAppearanceId = a.getResourceId(R.styleable.PlaceHolderView_actionTextAppearance, 0)
        val actionTextColor = a.getColor(R.styleable.PlaceHolderView_actionTextColor, 0)

        action.apply {
            text = actionText
            // The button is gone unless actionText is non-empty, so a listener set through
            // setOnActionButtonClickListener has no visible target otherwise.
            visibility = if (actionText != null && actionText.isNotEmpty()) View.VISIBLE else View.GONE

            if (actionTextAppearanceId != 0) {
                setTextAppearance(actionTextAppearanceId)
            }

            if (actionTextColor != 0) {
                setTextColor(actionTextColor)
            }
        }

        // Returns the TypedArray to the system pool; it must not be read after this.
        a.recycle()
    }

    /**
     * Passing null removes the listener.
     */
    fun setOnActionButtonClickListener(listener: OnClickListener?) {
        action.setOnClickListener(listener)
    }
}
