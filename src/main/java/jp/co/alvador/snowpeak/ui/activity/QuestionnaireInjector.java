/*
 * Declares a single inject method taking a QuestionnaireActivity; implementations supply the work.
 */
package jp.co.alvador.snowpeak.ui.activity;

public interface QuestionnaireInjector {
    void inject(QuestionnaireActivity activity);
}
