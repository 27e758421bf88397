/*
 * One-method contract through which an implementer receives a BlockAppUsageFragment2 to inject.
 */
package jp.co.alvador.snowpeak.ui.fragment;

public interface BlockAppUsageFragment2Injector {
    void injectBlockAppUsageFragment2(BlockAppUsageFragment2 blockAppUsageFragment2);
}
