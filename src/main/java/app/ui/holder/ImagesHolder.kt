/*
 * Fills a row of up to four image slots for a repair record entry: it sets the label, loads each
 * image with Glide, and clears the slots this item does not use. Each loaded slot gets a click
 * handler. It fetches the full-size image URL from the API on an IO thread, then passes the URL to
 * the caller's activityStarter on the main thread. Requests are tied to the row view, so they are
 * disposed when it detaches.
 */
package app.ui.holder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.api.SnowPeakApi2
import app.binding.IconRowBinding
import app.util.subscribeSuccessBy
import app.view.onClick
import autodispose2.AutoDispose
import autodispose2.android.ViewScopeProvider
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import jp.co.alvador.snowpeak.R
import jp.co.alvador.snowpeak.model.glide.GlideApp
import jp.co.alvador.snowpeak.ui.fragment.RepairKarteDetailEntryFragment
import timber.log.Timber

class ImagesHolder(
    private val binding: IconRowBinding,
    private val apiClient: SnowPeakApi2
): RecyclerView.ViewHolder(binding.root) {

    fun bindImages(
        item: RepairKarteDetailEntryFragment.ListItem.Image,
        activityStarter: (item: String) -> Unit
    ) {
        binding.labelView.text = item.textTitle

        val images = arrayListOf(
            binding.iconOne,
            binding.iconTwo,
            binding.iconThree,
            binding.iconFour
        )
        // Reset on every bind so a recycled row that showed three or four images does not keep the
        // right panel visible.
        binding.rightPanel.visibility = View.GONE
        // Recycled rows may still hold an earlier item's images and listeners, so each slot past
        // the item's count is cleared. For example, with 3 images, drop(3) leaves only iconFour,
        // which is cleared.
        images.drop(item.imageContent.size).forEach {
            GlideApp.with(it.context).clear(it)
            it.setImageDrawable(null)
            it.setOnClickListener(null)
        }
        for (index in item.imageContent.indices) {
            // The third and fourth icons live in rightPanel, shown once index 2 is reached. With
            // two or fewer images it stays hidden, and the unused slots are cleared.
            if (index >= 2) {
                binding.rightPanel.visibility = View.VISIBLE
            }
            // Images cross-fade in over 600 ms, and clearOnDetach lets Glide clear the request
            // when the view detaches and restart it on reattach.
            GlideApp.with(images[index].context)
                .load(item.imageContent[index])
                .placeholder(R.drawable.app_icon)
                .transition(DrawableTransitionOptions.withCrossFade(600))
                .into(images[index])
                .clearOnDetach()

            // The slot index is sent to the API so the server returns the matching image's
            // original URL.
            images[index].onClick {
                // Branches are checked in order, so if karteType were 2 or 3, the first
                // branch wins. Any other type makes the click do nothing.
                when (item.karteType) {
                    RepairKarteDetailEntryFragment.karteType -> {
                        // Runs on the IO scheduler, is delivered on the main thread and is
                        // disposed when binding.root detaches. On success the URL starts the
                        // viewer; on failure the error is only logged.
                        apiClient.fetchRepairKarteOriginalImage(item.repairId, index)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .to(AutoDispose.autoDisposable(ViewScopeProvider.from(binding.root)))
                            .subscribeSuccessBy({
                                activityStarter(it.originalUrl)
                            }, {
                                Timber.e(it)
                            })
                    }
                    2 -> {
                        // Same flow as the first branch, but fetched through fetchRepairKarteImage
                        // for type 2.
                        apiClient.fetchRepairKarteImage(item.repairId, index)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .to(AutoDispose.autoDisposable(ViewScopeProvider.from(binding.root)))
                            .subscribeSuccessBy({
                                activityStarter(it.originalUrl)
                            }, {
                                Timber.e(it)
                            })
                    }
                    3 -> {
                        // Same flow again for type 3, fetched through
                        // fetchRepairKarteImageByIndex.
                        apiClient.fetchRepairKarteImageByIndex(item.repairId, index)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .to(AutoDispose.autoDisposable(ViewScopeProvider.from(binding.root)))
                            .subscribeSuccessBy({
                                activityStarter(it.originalUrl)
                            }, {
                                Timber.e(it)
                            })
                    }
                }
            }
        }
    }

    companion object
}
