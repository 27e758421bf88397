/*
 * Callback contract whose single handler receives a SearchFragment instance.
 */
package jp.co.alvador.snowpeak.ui.fragment;

public interface SelectionListener {

  void onSelectionChanged(SearchFragment fragment);
}
