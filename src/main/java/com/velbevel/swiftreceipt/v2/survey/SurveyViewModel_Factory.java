/*
 * Builds SurveyViewModel objects from three providers: an EventLogger, a SharedPrefsRepository and
 * a SurveyFeatureManager. create stores the providers in a new factory. get pulls one value from
 * each provider and passes them, in constructor order, to newInstance, which calls the
 * constructor. The SurveyFeatureManager provider can itself be backed by
 * SurveyFeatureManager_Factory.
 */
package com.velbevel.swiftreceipt.v2.survey;

import com.velbevel.swiftreceipt.EventLogger;
import com.velbevel.swiftreceipt.data.SharedPrefsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SurveyViewModel_Factory implements Factory<SurveyViewModel> {
  /**
   * Supplies the EventLogger that becomes the first constructor argument.
   */
  private final Provider<EventLogger> mixpanelProvider;

  private final Provider<SharedPrefsRepository> sharedPrefsRepositoryProvider;

  private final Provider<SurveyFeatureManager> surveyFeatureManagerProvider;

  public SurveyViewModel_Factory(Provider<EventLogger> mixpanelProvider,
      Provider<SharedPrefsRepository> sharedPrefsRepositoryProvider,
      Provider<SurveyFeatureManager> surveyFeatureManagerProvider) {
    this.mixpanelProvider = mixpanelProvider;
    this.sharedPrefsRepositoryProvider = sharedPrefsRepositoryProvider;
    this.surveyFeatureManagerProvider = surveyFeatureManagerProvider;
  }

  @Override
  public SurveyViewModel get() {
    // Each get asks all three providers again and returns a new view model. The order must stay
    // logger, prefs repository, feature manager to match newInstance.
    return newInstance(mixpanelProvider.get(), sharedPrefsRepositoryProvider.get(), surveyFeatureManagerProvider.get());
  }

  public static SurveyViewModel_Factory create(Provider<EventLogger> mixpanelProvider,
      Provider<SharedPrefsRepository> sharedPrefsRepositoryProvider,
      Provider<SurveyFeatureManager> surveyFeatureManagerProvider) {
    return new SurveyViewModel_Factory(mixpanelProvider, sharedPrefsRepositoryProvider, surveyFeatureManagerProvider);
  }

  /**
   * Usable without providers when the caller already holds all three dependencies.
   */
  public static SurveyViewModel newInstance(EventLogger mixpanel,
      SharedPrefsRepository sharedPrefsRepository, SurveyFeatureManager surveyFeatureManager) {
    return new SurveyViewModel(mixpanel, sharedPrefsRepository, surveyFeatureManager);
  }
}
