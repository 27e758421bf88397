/*
 * Declares the single injectFragment call through which a component receives an
 * AccountInfoFragment.
 */
package jp.co.alvador.snowpeak.ui.fragment;

/**
 * HiltAccountInfoFragment requires its generated component to implement this interface.
 */
public interface AccountInfoComponent {
  void injectFragment(AccountInfoFragment accountInfoFragment);
}
