/*
 * Declares the hook the generated component implements to inject the fields of a
 * RepairInfoDetailAddressFragment, given the fragment instance itself.
 */
package jp.co.alvador.snowpeak.ui.fragment;

/**
 * HiltRepairInfoDetailAddressFragment requires its generated component to implement this interface.
 */
public interface RepairInfoDetailAddressFragmentInjector {
  void injectRepairInfoDetailAddressFragment(RepairInfoDetailAddressFragment repairInfoDetailAddressFragment);
}
