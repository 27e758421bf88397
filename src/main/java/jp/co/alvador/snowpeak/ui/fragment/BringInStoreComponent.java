/*
 * A one-method injector through which the fragment component receives the bring-in-store fragment.
 */
package jp.co.alvador.snowpeak.ui.fragment;

/**
 * HiltRepairInfoBringInStoreFragment requires its generated component to implement this interface.
 */
public interface BringInStoreComponent {
  void injectBringInStoreFragment(RepairInfoBringInStoreFragment repairInfoBringInStoreFragment);
}
