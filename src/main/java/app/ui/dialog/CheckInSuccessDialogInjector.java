/*
 * Its single method fills in the given CheckInSuccessDialog's dependencies. It keeps no state and
 * returns nothing.
 */
package app.ui.dialog;

/**
 * The check-in success dialog injects itself from onAttach through the component of its host activity, which must
 * implement this interface (the host's own *Injector extends it).
 */
public interface CheckInSuccessDialogInjector {
  void injectCheckInSuccessDialog(CheckInSuccessDialog dialog);
}
