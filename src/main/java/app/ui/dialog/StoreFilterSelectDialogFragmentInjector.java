/*
 * Its single method fills in the given StoreFilterSelectDialogFragment's dependencies. It keeps no
 * state and returns nothing to the caller.
 */
package app.ui.dialog;

/**
 * The store filter's choice dialog injects itself from onAttach through the component of its host activity, which
 * must implement this interface (the host's own *Injector extends it).
 */
public interface StoreFilterSelectDialogFragmentInjector {
  void injectStoreFilterSelectDialogFragment(StoreFilterSelectDialogFragment dialog);
}
