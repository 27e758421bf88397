/*
 * Declares the injection entry point for RepairInfoProcedureFragment, through which a component
 * fills its injected members.
 */
package jp.co.alvador.snowpeak.ui.fragment;

/**
 * HiltRepairInfoProcedureFragment requires its generated component to implement this interface.
 */
public interface ProcedureComponent {
  void injectFragment(RepairInfoProcedureFragment repairInfoProcedureFragment);
}
