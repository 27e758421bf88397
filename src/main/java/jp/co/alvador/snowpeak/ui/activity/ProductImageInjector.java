/*
 * Declares a single inject method taking a ProductImageActivity; implementations supply the work.
 */
package jp.co.alvador.snowpeak.ui.activity;

public interface ProductImageInjector {
    void inject(ProductImageActivity activity);
}
