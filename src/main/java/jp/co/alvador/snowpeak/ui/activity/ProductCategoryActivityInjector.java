/*
 * Declares the one call that injects dependencies into a ProductCategoryActivity.
 */
package jp.co.alvador.snowpeak.ui.activity;

public interface ProductCategoryActivityInjector {
  void injectProductCategory(ProductCategoryActivity contact);
}
