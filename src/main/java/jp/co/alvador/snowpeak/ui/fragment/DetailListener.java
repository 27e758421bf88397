/*
 * Callback contract whose single handler receives an AccessoryFragment instance.
 */
package jp.co.alvador.snowpeak.ui.fragment;

public interface DetailListener {

  void onDetailEvent(AccessoryFragment fragment);
}
