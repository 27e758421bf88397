/*
 * One-method contract that passes a HomeFeedFragment to its implementer for injection.
 */
package jp.co.alvador.snowpeak.ui.fragment;

public interface HomeFeedFragmentInjector {
    void injectHomeFeedFragment(HomeFeedFragment homeFeedFragment);
}
