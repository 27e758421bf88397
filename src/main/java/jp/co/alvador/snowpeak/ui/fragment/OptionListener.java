/*
 * Callback contract whose single handler receives an OrderHistoryDetailFragment instance.
 */
package jp.co.alvador.snowpeak.ui.fragment;

public interface OptionListener {

  void onOptionSelected(OrderHistoryDetailFragment fragment);
}
