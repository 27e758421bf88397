/*
 * Declares the injection entry point for RepairInfoNextUseOnFragment, through which a component
 * fills that fragment's injected members.
 */
package jp.co.alvador.snowpeak.ui.fragment;

/**
 * HiltRepairInfoNextUseOnFragment requires its generated component to implement this interface.
 */
public interface NextUseOnComponent {
  void injectFragment(RepairInfoNextUseOnFragment repairInfoNextUseOnFragment);
}
