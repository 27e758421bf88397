package jp.co.alvador.snowpeak.ui.activity;

/**
 * Declares a single inject method taking a RepairInfoActivity; implementations supply the work.
 */
public interface RepairInfoInjector {
    void inject(RepairInfoActivity activity);
}
