/*
 * Contract with one method that takes a MainTabFragment to inject.
 */
package jp.co.alvador.snowpeak.ui.fragment;

public interface MainTabFragmentInjector {
    void injectMainTabFragment(MainTabFragment mainTabFragment);
}
