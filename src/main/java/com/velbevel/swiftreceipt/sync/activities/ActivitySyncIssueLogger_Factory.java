/*
 * Produces ActivitySyncIssueLogger objects from the shared-preferences repository, an EventLogger
 * and a SabiDate. The providers are kept from the constructor or create(). Each get() resolves
 * them, and newInstance passes them by position to the logger's constructor. The resulting logger
 * is one of the thirteen dependencies ActivitySyncInteractor_Factory gathers.
 */
package com.velbevel.swiftreceipt.sync.activities;

import com.velbevel.swiftreceipt.EventLogger;
import com.velbevel.swiftreceipt.SabiDate;
import com.velbevel.swiftreceipt.data.SharedPrefsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ActivitySyncIssueLogger_Factory implements Factory<ActivitySyncIssueLogger> {
  private final Provider<SharedPrefsRepository> sharedPrefsRepositoryProvider;

  /**
   * The field is typed as EventLogger, and Dagger matches this unqualified binding by type. The
   * field and parameter name therefore play no part in which logger arrives.
   */
  private final Provider<EventLogger> mixpanelProvider;

  private final Provider<SabiDate> sabiDateProvider;

  public ActivitySyncIssueLogger_Factory(
      Provider<SharedPrefsRepository> sharedPrefsRepositoryProvider,
      Provider<EventLogger> mixpanelProvider, Provider<SabiDate> sabiDateProvider) {
    this.sharedPrefsRepositoryProvider = sharedPrefsRepositoryProvider;
    this.mixpanelProvider = mixpanelProvider;
    this.sabiDateProvider = sabiDateProvider;
  }

  @Override
  public ActivitySyncIssueLogger get() {
    // Each call resolves all three providers and builds a new logger. The order matches the
    // constructor: repository, event logger, date.
    return newInstance(sharedPrefsRepositoryProvider.get(), mixpanelProvider.get(), sabiDateProvider.get());
  }

  public static ActivitySyncIssueLogger_Factory create(
      Provider<SharedPrefsRepository> sharedPrefsRepositoryProvider,
      Provider<EventLogger> mixpanelProvider, Provider<SabiDate> sabiDateProvider) {
    return new ActivitySyncIssueLogger_Factory(sharedPrefsRepositoryProvider, mixpanelProvider, sabiDateProvider);
  }

  public static ActivitySyncIssueLogger newInstance(SharedPrefsRepository sharedPrefsRepository,
      EventLogger mixpanel, SabiDate sabiDate) {
    return new ActivitySyncIssueLogger(sharedPrefsRepository, mixpanel, sabiDate);
  }
}
