/*
 * One-method contract whose injectFeaturedFragment call takes a ProductCategoryFragment2 to
 * inject.
 */
package jp.co.alvador.snowpeak.ui.fragment;

public interface FeaturedFragmentInjector {
    void injectFeaturedFragment(ProductCategoryFragment2 productCategoryFragment2);
}
