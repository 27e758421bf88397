/*
 * One-method contract that hands a CheckInCampFieldFragment to its implementer for injection.
 */
package jp.co.alvador.snowpeak.ui.fragment;

public interface CheckInCampFieldFragmentInjector {
    void injectCheckInCampFieldFragment(CheckInCampFieldFragment checkInCampFieldFragment);
}
