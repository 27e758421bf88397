/*
 * Builds the object graph for the staff-recommendation product pager. The generic Fragment is cast
 * to StaffRecommendationProductFragment. The product list and the page listener are read from that
 * fragment, and the listener serves as both view interfaces. The list, a holder factory and a
 * binder form StaffRecommendationAdapter. That adapter, exposed as a plain RecyclerView.Adapter,
 * is passed with a page-selection use case into PageTransformPresenter, which is bound as
 * StaffRecommendationPresenter. No provider is scoped, so every resolution builds its own chain.
 */
package app.di3

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.presenter.PageTransformPresenter
import app.ui.adapter.ItemBinder
import app.ui.adapter.StaffRecommendationAdapter
import app.ui.adapter.ViewFactory
import app.ui.holder.StaffRecommendationBinder
import app.ui.holder.StaffRecommendationFactory
import app.ui.holder.StaffRecommendationHolder
import app.ui.presenter.StaffRecommendationPageListener
import app.ui.presenter.StaffRecommendationPresenter
import app.usecase.StaffRecommendationInteractor
import analytics.TapStaffRecommendProductLinkAnalytics
import dagger.Module
import dagger.Provides
import jp.co.alvador.snowpeak.model.ui.StaffRecommendationProduct
import jp.co.alvador.snowpeak.ui.fragment.StaffRecommendationProductFragment
import app.ui.presenter.PageTransformView
import app.ui.presenter.StaffRecommendationView
import usecase.PageSelectedUseCase
import usecase.StaffRecommendationUseCase
import usecase.ViewStaffRecommendProductTracker

@Module
class RecommendationModule {

    /**
     * A request for the generic adapter type resolves through provideStaffRecommendationAdapter
     * below, so PageTransformPresenter receives a StaffRecommendationAdapter.
     */
    @Provides
    fun provideRecommendationAdapter(adapter: StaffRecommendationAdapter): RecyclerView.Adapter<out RecyclerView.ViewHolder> {
        return adapter
    }

    /**
     * pageChangeListener is read from the fragment each time this is resolved, and that value then
     * backs both PageTransformView and StaffRecommendationView below.
     */
    @Provides
    fun provideRecommendationState(fragment: StaffRecommendationProductFragment): StaffRecommendationPageListener {
        return fragment.pageChangeListener
    }

    /**
     * The cast throws ClassCastException if the graph's Fragment is not a
     * StaffRecommendationProductFragment.
     */
    @Provides
    fun castToStaffRecommendationFragment(fragment: Fragment): StaffRecommendationProductFragment {
        return fragment as StaffRecommendationProductFragment
    }

    @Provides
    fun provideRecommendationPresenter(presenter: PageTransformPresenter): StaffRecommendationPresenter {
        return presenter
    }

    /**
     * The products are taken from the fragment's staffRecommendation when the binding is resolved,
     * and the adapter below receives this list as its data.
     */
    @Provides
    fun provideRecommendedProducts(fragment: StaffRecommendationProductFragment) : List<StaffRecommendationProduct>{
        return  fragment.staffRecommendation.products
    }
    /**
     * The TapStaffRecommendProductLinkAnalytics object acts as the interactor, which the use case
     * at provideStaffRecommendationUseCase wraps.
     */
    @Provides
    fun provideRecommendationInteractor(repository: TapStaffRecommendProductLinkAnalytics): StaffRecommendationInteractor {
        return repository
    }

    @Provides
    fun provideProductItemAdapter(recommendation: StaffRecommendationBinder): ItemBinder<StaffRecommendationProduct,StaffRecommendationHolder> {
        return recommendation
    }

    @Provides
    fun provideProductListAdapter(factory: StaffRecommendationFactory): ViewFactory<StaffRecommendationHolder> {
        return factory
    }

    @Provides
    fun providePageTransformView(view: StaffRecommendationPageListener): PageTransformView = view

    @Provides
    fun provideStaffRecommendationView(view: StaffRecommendationPageListener): StaffRecommendationView = view

    /**
     * Wraps the tracker in a new PageSelectedUseCase on each request, and PageTransformPresenter
     * receives it as its use case.
     */
    @Provides
    fun providePageSelectedUseCase(tracker: ViewStaffRecommendProductTracker): PageSelectedUseCase =
        PageSelectedUseCase(tracker)

    /**
     * Trace of one StaffRecommendationPresenter request: it builds a new PageTransformPresenter,
     * which builds a new adapter. That adapter in turn builds a new factory, binder and
     * StaffRecommendationUseCase, plus a new PageSelectedUseCase. Only the page listener and the
     * product list are reused, because they are read from the fragment.
     */
    @Provides
    fun providePageTransformPresenter(
        view: PageTransformView,
        adapter: RecyclerView.Adapter<out RecyclerView.ViewHolder>,
        useCase: PageSelectedUseCase
    ): PageTransformPresenter = PageTransformPresenter(view, adapter, useCase)

    /**
     * Combines the fragment's product list with the holder factory and the product binder that are
     * provided in this module.
     */
    @Provides
    fun provideStaffRecommendationAdapter(
        products: List<StaffRecommendationProduct>,
        factory: ViewFactory<StaffRecommendationHolder>,
        binder: ItemBinder<StaffRecommendationProduct, StaffRecommendationHolder>
    ): StaffRecommendationAdapter = StaffRecommendationAdapter(products, factory, binder)

    @Provides
    fun provideStaffRecommendationFactory(): StaffRecommendationFactory = StaffRecommendationFactory()

    @Provides
    fun provideStaffRecommendationUseCase(interactor: StaffRecommendationInteractor): StaffRecommendationUseCase =
        StaffRecommendationUseCase(interactor)

    /**
     * Built from the use case above and from the fragment's page listener, seen here as
     * StaffRecommendationView.
     */
    @Provides
    fun provideStaffRecommendationBinder(
        useCase: StaffRecommendationUseCase,
        view: StaffRecommendationView
    ): StaffRecommendationBinder = StaffRecommendationBinder(useCase, view)

    companion object

}
