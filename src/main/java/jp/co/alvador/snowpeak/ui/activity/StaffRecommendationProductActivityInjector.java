/*
 * Declares the one call that injects dependencies into a StaffRecommendationProductActivity.
 */
package jp.co.alvador.snowpeak.ui.activity;

public interface StaffRecommendationProductActivityInjector {
  void injectStaffRecommendationProduct(StaffRecommendationProductActivity contact);
}
