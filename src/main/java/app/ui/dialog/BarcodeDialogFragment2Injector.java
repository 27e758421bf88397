/*
 * Its single method fills in the given BarcodeDialogFragment2's dependencies. It keeps no state
 * and returns nothing.
 */
package app.ui.dialog;

/**
 * The retry dialog injects itself from onAttach through the component of its host activity, which must
 * implement this interface (the host's own *Injector extends it).
 */
public interface BarcodeDialogFragment2Injector {
  void injectBarcodeDialogFragment2(BarcodeDialogFragment2 dialog);
}
