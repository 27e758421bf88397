/*
 * One-method contract that passes a RepairInfoDetailFragment4 to its implementer for injection.
 */
package jp.co.alvador.snowpeak.ui.fragment;

public interface RepairInfoDetailFragment4Injector {
    void injectRepairInfoDetailFragment4(RepairInfoDetailFragment4 repairInfoDetailFragment4);
}
