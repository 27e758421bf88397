/*
 * Exposes a row's name text and thumbnail image from its binding, so callers fill them in
 * directly.
 */
package app.ui.holder

import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.binding.NameImageBinding

class NameThumbnailHolder(private val binding: NameImageBinding): RecyclerView.ViewHolder(binding.root) {
    val nameView: TextView
        get() = binding.nameView
    val thumbnailView: ImageView
        get() = binding.imageView
}
