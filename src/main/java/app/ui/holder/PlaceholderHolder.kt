/*
 * Wraps an inflated empty layout as a row that has no binding logic.
 */
package app.ui.holder

import androidx.recyclerview.widget.RecyclerView
import app.binding.EmptyLayoutBinding

class PlaceholderHolder(private val binding: EmptyLayoutBinding) : RecyclerView.ViewHolder(binding.root)
