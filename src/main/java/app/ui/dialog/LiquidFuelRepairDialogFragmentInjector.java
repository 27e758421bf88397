/*
 * Its single method fills in the given LiquidFuelRepairDialogFragment's dependencies. It keeps no
 * state and returns nothing.
 */
package app.ui.dialog;

/**
 * The liquid fuel notice injects itself from onAttach through the component of its host activity, which must
 * implement this interface (the host's own *Injector extends it).
 */
public interface LiquidFuelRepairDialogFragmentInjector {
  void injectLiquidFuelRepairDialogFragment(LiquidFuelRepairDialogFragment dialog);
}
