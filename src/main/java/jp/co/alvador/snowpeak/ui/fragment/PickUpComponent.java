/*
 * Declares the injection entry point for RepairPickUpFragment, through which a component fills its
 * injected members.
 */
package jp.co.alvador.snowpeak.ui.fragment;

/**
 * HiltRepairPickUpFragment requires its generated component to implement this interface.
 */
public interface PickUpComponent {
  void injectFragment(RepairPickUpFragment repairPickUpFragment);
}
