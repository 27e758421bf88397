/*
 * One-method contract that passes a RepairInfoDetailFragment5 to its implementer for injection.
 */
package jp.co.alvador.snowpeak.ui.fragment;

public interface RepairInfoDetailFragment5Injector {
    void injectRepairInfoDetailFragment5(RepairInfoDetailFragment5 repairInfoDetailFragment5);
}
