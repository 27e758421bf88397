/*
 * Declares the hook through which the generated component injects the fields of a
 * ProductsSaleFragment.
 */
package jp.co.alvador.snowpeak.ui.fragment;

/**
 * HiltProductsSaleFragment requires its generated component to implement this interface.
 */
public interface ProductsSaleFragmentInjector {
  void injectProductsSaleFragment(ProductsSaleFragment productsSaleFragment);
}
