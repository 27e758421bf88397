/*
 * Declares a single inject method taking a ProductDetailActivity; implementations supply the work.
 */
package jp.co.alvador.snowpeak.ui.activity;

public interface ProductDetailInjector {
    void inject(ProductDetailActivity activity);
}
