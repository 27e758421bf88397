/*
 * Declares a single inject method taking a ProductSearchActivity; implementations supply the work.
 */
package jp.co.alvador.snowpeak.ui.activity;

public interface ProductSearchInjector {
    void inject(ProductSearchActivity activity);
}
