/*
 * One-method contract; HiltRepairCompleteFragment casts its component to this type and calls it
 * once, with itself.
 */
package jp.co.alvador.snowpeak.ui.fragment;

public interface RepairCompleteFragmentInjector {
    void injectRepairCompleteFragment(RepairCompleteFragment repairCompleteFragment);
}
