/*
 * Callback contract whose single handler receives a PointGiftsFragment instance.
 */
package jp.co.alvador.snowpeak.ui.fragment;

public interface ResultListener {

  void onResult(PointGiftsFragment fragment);
}
