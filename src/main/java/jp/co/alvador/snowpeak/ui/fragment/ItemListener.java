/*
 * Callback contract whose single handler receives a ProductCategoryFragment instance.
 */
package jp.co.alvador.snowpeak.ui.fragment;

public interface ItemListener {

  void onItemEvent(ProductCategoryFragment fragment);
}
