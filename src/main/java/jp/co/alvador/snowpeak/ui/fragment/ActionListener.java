/*
 * Callback contract whose single handler receives a RepairKarteDiagnosisFragment instance.
 */
package jp.co.alvador.snowpeak.ui.fragment;

public interface ActionListener {

  void onAction(RepairKarteDiagnosisFragment fragment);
}
