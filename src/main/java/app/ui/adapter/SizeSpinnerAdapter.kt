/*
 * Provides a BaseAdapter, such as a spinner uses, that shows each SizeVariation by its name and
 * reuses rows through a ViewHolder kept in the view's tag.
 */
package app.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import app.binding.ItemTitleBinding
import jp.co.alvador.snowpeak.model.api.SizeVariation

internal class SizeSpinnerAdapter(
    context: Context,
    private val sizeVariations: List<SizeVariation>
) : BaseAdapter() {
    private val inflater = LayoutInflater.from(context)
    override fun getCount(): Int {
        return sizeVariations.size
    }

    /**
     * Returns the SizeVariation typed as Any, so callers cast it back.
     */
    override fun getItem(position: Int): Any {
        return sizeVariations[position]
    }

    override fun getItemId(position: Int): Long {
        return 0
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val holder: ViewHolder
        val v: View
        if (convertView == null) {
            val binding = ItemTitleBinding.inflate(inflater)
            holder = ViewHolder(binding)
            binding.root.tag = holder
            v = binding.root
        } else {
            v = convertView
            // This relies on convertView having been made by the branch above, which stored the
            // ViewHolder as its tag.
            holder = convertView.tag as ViewHolder
        }
        // The text is set on both paths, so a reused row shows the name for its new position.
        holder.textView.text = sizeVariations[position].name
        return v
    }

    class ViewHolder(binding: ItemTitleBinding) {
        val textView: TextView = binding.title
    }
}
