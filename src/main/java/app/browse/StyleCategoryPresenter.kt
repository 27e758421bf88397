/*
 * Loads the images for one style category and reports screen states to the output. The fetch runs
 * on the IO scheduler and the images are mapped to items. Those items are grouped into layout
 * blocks by the injected ItemPacker before the Loaded state is sent. Failures are reported as
 * Failed and then absorbed, so the returned Completable completes in both cases.
 */
package app.browse

import app.api.SnowPeakApi2
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.schedulers.Schedulers
import jp.co.alvador.snowpeak.model.api.CategoryId
import jp.co.alvador.snowpeak.model.api.Image
import jp.co.alvador.snowpeak.model.api.ImageList
import jp.co.alvador.snowpeak.model.api.toStyleCategoryItem
import jp.co.alvador.snowpeak.model.ui.StyleCategory
import jp.co.alvador.snowpeak.model.ui.StyleCategoryScreenState
import presentation.StyleCategoryOutput
import presenter.CategoryPresenter
import javax.inject.Inject

class StyleCategoryPresenter @Inject constructor(
    private val category: StyleCategory,
    private val output: StyleCategoryOutput,
    private val serviceClient: SnowPeakApi2,
    private val packer: ItemPacker
) : CategoryPresenter {
    /**
     * State order: the initial state is sent when subscribed, then either Loaded or Failed. The
     * error is replaced with an empty list, and the list is then discarded by ignoreElement, so
     * callers never see the error.
     */
    override fun load(): Completable =
        serviceClient.fetchImageList(category.toCategoryId)
            .subscribeOn(Schedulers.io())
            .map(ImageListMapper::toItems)
            .doOnSubscribe { output.send(StyleCategoryScreenState.initialState()) }
            .doOnSuccess { items ->
                val packedItems = packer.pack(items).map { it.items }
                output.send(StyleCategoryScreenState.Loaded(packedItems))
            }
            .doOnError { error -> output.send(StyleCategoryScreenState.Failed(error)) }
            .onErrorReturn { emptyList() }
            .ignoreElement()

    private object ImageListMapper {
        fun toItems(imageList: ImageList) =
            imageList.images.map(Image::toStyleCategoryItem)
    }

    /**
     * Maps the UI category to the API category ID. Most names match, but SNOWPEAK_AT_HOME maps to
     * STAY_HOME and BONFIRE to FIRE. The when has no else, so a new StyleCategory value needs a
     * branch here.
     */
    private val StyleCategory.toCategoryId: CategoryId
        get() = when (this) {
            StyleCategory.SNOWPEAK_AT_HOME -> CategoryId.STAY_HOME
            StyleCategory.TENT -> CategoryId.TENT
            StyleCategory.TARP -> CategoryId.TARP
            StyleCategory.SHELTER -> CategoryId.SHELTER
            StyleCategory.FURNITURE -> CategoryId.FURNITURE
            StyleCategory.CAFE -> CategoryId.CAFE
            StyleCategory.COOKING -> CategoryId.COOKING
            StyleCategory.LANTERN -> CategoryId.LANTERN
            StyleCategory.BONFIRE -> CategoryId.FIRE
            StyleCategory.IGT -> CategoryId.IGT
            StyleCategory.SOLO_DUO -> CategoryId.SOLO_DUO
            StyleCategory.GROUP -> CategoryId.GROUP
            StyleCategory.DOG -> CategoryId.DOG
        }
}
