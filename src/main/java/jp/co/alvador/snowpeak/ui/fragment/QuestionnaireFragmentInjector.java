/*
 * Declares the hook through which the generated component injects the fields of a
 * QuestionnaireFragment.
 */
package jp.co.alvador.snowpeak.ui.fragment;

/**
 * HiltQuestionnaireFragment requires its generated component to implement this interface.
 */
public interface QuestionnaireFragmentInjector {
  void injectQuestionnaireFragment(QuestionnaireFragment questionnaireFragment);
}
