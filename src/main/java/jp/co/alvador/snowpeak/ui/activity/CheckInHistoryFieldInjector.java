/*
 * Assigns the given TokenSetRepository straight to the activity's field, with no null check,
 * overwriting any earlier reference.
 */
package jp.co.alvador.snowpeak.ui.activity;

import app.repository.TokenSetRepository;

public final class CheckInHistoryFieldInjector {
  public static void injectField(CheckInHistoryActivity checkInHistoryActivity,
      TokenSetRepository tokenSetRepository) {
    checkInHistoryActivity.tokenSetRepository = tokenSetRepository;
  }
}
