/*
 * One-method contract that hands a RepairInfoDetailFragment3 to its implementer for injection.
 */
package jp.co.alvador.snowpeak.ui.fragment;

public interface RepairInfoDetailFragment3Injector {
    void injectRepairInfoDetailFragment3(RepairInfoDetailFragment3 repairInfoDetailFragment3);
}
