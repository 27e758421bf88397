/*
 * Shows a fixed list of staff-recommended products. Holder creation is left to a ViewFactory and
 * binding to an ItemBinder, so this adapter only routes holders and positions between RecyclerView
 * and those two.
 */
package app.ui.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.holder.StaffRecommendationHolder
import jp.co.alvador.snowpeak.model.ui.StaffRecommendationProduct

class StaffRecommendationAdapter(
    private val products: List<StaffRecommendationProduct>,
    private val viewHolderFactory: ViewFactory<StaffRecommendationHolder>,
    private val viewBinder: ItemBinder<StaffRecommendationProduct, StaffRecommendationHolder>
) : RecyclerView.Adapter<StaffRecommendationHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StaffRecommendationHolder =
        viewHolderFactory.createViewHolder(parent, viewType)

    override fun onBindViewHolder(holder: StaffRecommendationHolder, position: Int) {
        viewBinder.bindItem(holder, products[position], position)
    }

    /**
     * Lets the binder undo a holder's binding when RecyclerView recycles it, before the holder is
     * reused for another position.
     */
    override fun onViewRecycled(holder: StaffRecommendationHolder) {
        viewBinder.unbindHolder(holder)
    }

    override fun getItemCount(): Int = products.size
}
