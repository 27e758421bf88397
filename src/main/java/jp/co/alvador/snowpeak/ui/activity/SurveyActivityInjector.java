/*
 * Declares the one call that injects dependencies into a SurveyActivity.
 */
package jp.co.alvador.snowpeak.ui.activity;

public interface SurveyActivityInjector {
  void injectSurvey(SurveyActivity contact);
}
