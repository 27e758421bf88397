/*
 * Maps the grid layout's three images onto ThumbnailHolder's slots, so shared code can fill either
 * thumbnail layout.
 */
package app.ui.holder

import android.widget.ImageView
import app.binding.ImageTripleBinding

class ThumbnailGridHolder(
    private val binding: ImageTripleBinding
) : ThumbnailHolder(binding.root) {

    override val firstThumbnail: ImageView
        get() = binding.imageOne

    override val secondThumbnail: ImageView
        get() = binding.imageTwo

    override val thirdThumbnail: ImageView
        get() = binding.imageThree

    /**
     * Gives callers the binding when they need views other than the three slots.
     */
    fun getBinding(): ImageTripleBinding {
        return binding
    }
}
