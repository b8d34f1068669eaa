/*
 * Declares the one method through which a SurveyActivity receives its injected dependencies.
 */
package com.velbevel.swiftreceipt.v2.survey;

public interface SurveyActivity_GeneratedInjector {
  void injectSurveyActivity(SurveyActivity surveyActivity);
}
