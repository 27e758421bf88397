/*
 * Inflates the swipe-dismiss item layout and exposes its button, text and image as typed views for
 * the binder.
 */
package app.ui.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.binding.SwipeDismissItemBinding

class StaffRecommendationHolder private constructor(
    private val binding: SwipeDismissItemBinding
) : RecyclerView.ViewHolder(binding.root) {


    /**
     * Inflates with the parent's context. attachToRoot defaults to false because RecyclerView
     * attaches the row view itself.
     */
    constructor(
        parent: ViewGroup,
        attachToRoot: Boolean = false
    ) : this(SwipeDismissItemBinding.inflate(LayoutInflater.from(parent.context), parent, attachToRoot))

    /**
     * Each getter reads the binding, so it returns the same view on every access.
     */
    val linkButton: Button
        get() = binding.button

    val errorText: TextView
        get() = binding.text

    val imageView: ImageView
        get() = binding.image
}
