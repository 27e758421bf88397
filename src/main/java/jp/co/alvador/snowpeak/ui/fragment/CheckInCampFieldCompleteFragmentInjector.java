/*
 * Static setters that store a ResultFinisher and a CheckInCompleteContract presenter straight into
 * a CheckInCampFieldCompleteFragment's fields, with no checks.
 */
package jp.co.alvador.snowpeak.ui.fragment;

import app.ui.ResultFinisher;
import app.ui.presenter.CheckInCompleteContract;

public final class CheckInCampFieldCompleteFragmentInjector {
  /**
   * A null argument is stored as given, and a later call overwrites the earlier value.
   */
  public static void injectFinishRequestable(CheckInCampFieldCompleteFragment instance,
      ResultFinisher finishRequestable) {
    instance.finishRequestable = finishRequestable;
  }

  public static void injectPresenter(CheckInCampFieldCompleteFragment instance,
      CheckInCompleteContract presenter) {
    instance.presenter = presenter;
  }
}
