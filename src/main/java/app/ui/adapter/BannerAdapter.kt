/*
 * Shows each entry of banners.banners as a BannerHolder row and reports a tap to itemClickListener
 * by the row's adapter position.
 */
package app.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.BannerBinding
import app.ui.holder.BannerHolder
import app.util.onViewClick
import jp.co.alvador.snowpeak.model.api.Banners

/**
 * banners is fixed at construction, and nothing here replaces it or calls a notify method, so the
 * count and every bind read that one list.
 */
internal class BannerAdapter(
    private val banners: Banners,
    private val itemClickListener: (Int) -> Unit
) : RecyclerView.Adapter<BannerHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BannerHolder {
        val binding = BannerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        val holder = BannerHolder(binding)
        // The listener is set once per holder, so the index comes from holder.adapterPosition when clicked.
        holder.itemView.onViewClick {
            itemClickListener(holder.adapterPosition)
        }
        return holder
    }

    override fun getItemCount(): Int {
        return banners.banners.size
    }

    override fun onBindViewHolder(holder: BannerHolder, position: Int) {
        val banner = banners.banners[position]
        holder.bindBanner(banner)
    }
}
