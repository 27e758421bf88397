package jp.co.alvador.snowpeak.ui.activity;

/**
 * Entry point that injects dependencies into the given BlockAppUsageActivity.
 */
public interface BlockAppUsageActivityInjector {
  void injectBlockAppUsage(BlockAppUsageActivity contact);
}
