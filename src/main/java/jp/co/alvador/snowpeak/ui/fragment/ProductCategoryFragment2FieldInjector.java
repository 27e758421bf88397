/*
 * Static setters that fill six ProductCategoryFragment2 fields: event tracking, a featured-product
 * adapter, a ResultFinisher, an animation map, a presenter and a view model. Each method is a
 * single assignment with no validation, so call order does not matter and null is stored as
 * passed.
 */
package jp.co.alvador.snowpeak.ui.fragment;

import app.ui.ResultFinisher;

import app.ui.adapter.BaseItemAdapter;

import app.ui.presenter.CategoryTopContract;

import jp.co.alvador.snowpeak.model.ui.FeaturedProduct;

import app.ui.holder.ThumbnailHolder;

import usecase.EventTrackingUseCase;

import app.checkin.HomeContentRepository;

public final class ProductCategoryFragment2FieldInjector {
    public static void injectEventTrackingUseCase(ProductCategoryFragment2 productCategoryFragment2, EventTrackingUseCase eventTrackingUseCase) {
        productCategoryFragment2.eventTrackingUseCase = eventTrackingUseCase;
    }

    /**
     * The item type is kotlin.Triple over three FeaturedProduct types, with ThumbnailHolder views.
     */
    public static void injectFeaturedProductAdapter(ProductCategoryFragment2 productCategoryFragment2, BaseItemAdapter<kotlin.Triple<FeaturedProduct, FeaturedProduct, FeaturedProduct>, ThumbnailHolder> baseItemAdapter) {
        productCategoryFragment2.featuredProductAdapter = baseItemAdapter;
    }

    public static void injectFinishRequestable(ProductCategoryFragment2 productCategoryFragment2, ResultFinisher resultFinisher) {
        productCategoryFragment2.finishRequestable = resultFinisher;
    }

    public static void injectFragmentAnimationRegistry(ProductCategoryFragment2 productCategoryFragment2, FragmentAnimationMap fragmentAnimationRegistry) {
        // The same FragmentAnimationMap type also fills HomeFeedFragment's field of this name,
        // through that fragment's own setter.
        productCategoryFragment2.fragmentAnimationRegistry = fragmentAnimationRegistry;
    }

    /**
     * The presenter field takes a CategoryTopContract (presenter.ProductCategoryPresenter).
     */
    public static void injectPresenter(ProductCategoryFragment2 productCategoryFragment2, CategoryTopContract fragmentHomeBinding) {
        productCategoryFragment2.presenter = fragmentHomeBinding;
    }

    /**
     * The viewModel field is typed to accept a HomeContentRepository, which is what this setter
     * passes in.
     */
    public static void injectViewModel(ProductCategoryFragment2 productCategoryFragment2, HomeContentRepository homeContentRepository) {
        productCategoryFragment2.viewModel = homeContentRepository;
    }
}
