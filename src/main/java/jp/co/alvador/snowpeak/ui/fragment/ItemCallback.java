/*
 * Callback contract whose single handler receives a CheckInCampFieldCompleteFragment instance.
 */
package jp.co.alvador.snowpeak.ui.fragment;

public interface ItemCallback {

  void onItemChosen(CheckInCampFieldCompleteFragment fragment);
}
