/*
 * Declares the single injectFragment call through which a component receives an
 * ApparelCategoryFragment.
 */
package jp.co.alvador.snowpeak.ui.fragment;

/**
 * HiltApparelCategoryFragment requires its generated component to implement this interface.
 */
public interface ApparelCategoryComponent {
  void injectFragment(ApparelCategoryFragment apparelCategoryFragment);
}
