/*
 * A one-method injector through which the fragment component receives the detail image fragment.
 */
package jp.co.alvador.snowpeak.ui.fragment;

/**
 * HiltRepairInfoDetailImageFragment requires its generated component to implement this interface.
 */
public interface DetailImageComponent {
  void injectFragment(RepairInfoDetailImageFragment repairInfoDetailImageFragment);
}
