/*
 * Callback contract whose single handler receives a MyPageFragment instance.
 */
package jp.co.alvador.snowpeak.ui.fragment;

public interface ValueListener {

  void onValueChanged(MyPageFragment fragment);
}
