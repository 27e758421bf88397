/*
 * Stateless RxJava mapping function that unwraps an ItemsResponse of point gifts into its plain
 * item list.
 */
package app.api

import io.reactivex.rxjava3.functions.Function
import jp.co.alvador.snowpeak.model.api.ItemsResponse
import jp.co.alvador.snowpeak.model.api.PointGift

internal object PointGiftMapper : Function<ItemsResponse<PointGift>, List<PointGift>> {
    override fun apply(it: ItemsResponse<PointGift>): List<PointGift> {
        return it.items
    }
}
