/*
 * Gives the same three-slot mapping as the grid holder, backed by the alternate triple-image
 * layout.
 */
package app.ui.holder

import android.widget.ImageView
import app.binding.ImageTripleAltBinding

class ThumbnailListHolder(
    private val binding: ImageTripleAltBinding
) : ThumbnailHolder(binding.root) {

    override val firstThumbnail: ImageView
        get() = binding.imageOne

    override val secondThumbnail: ImageView
        get() = binding.imageTwo

    override val thirdThumbnail: ImageView
        get() = binding.imageThree

    /**
     * Gives callers the binding for views other than the three slots.
     */
    fun getBinding(): ImageTripleAltBinding {
        return binding
    }
}
