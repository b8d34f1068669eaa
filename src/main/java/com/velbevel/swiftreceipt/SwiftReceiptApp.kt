/*
 * Sets up the Hilt application: it supplies WorkManager with a Hilt worker factory and, on start,
 * registers for EventBus events, activates remote config, enables Crashlytics and tags reports
 * with the stored company's details. It then launches the entity migration on the main-thread
 * scope. When an InvalidTokenEvent arrives while a company with an id is stored, it restarts at
 * the intro screen in a fresh task and calls logout.
 */
package com.velbevel.swiftreceipt

import android.content.Intent
import android.util.Log.DEBUG
import androidx.hilt.work.HiltWorkerFactory
import androidx.work.Configuration
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.velbevel.swiftreceipt.data.SharedPrefsRepository
import com.velbevel.swiftreceipt.flag.RemoteConfigActivate
import com.velbevel.swiftreceipt.sync.repository.MigrateEntitiesToV2
import com.velbevel.swiftreceipt.token.InvalidTokenEvent
import com.velbevel.swiftreceipt.token.LogoutUseCase
import com.velbevel.swiftreceipt.v2.onboard.intro.IntroActivity
import dagger.hilt.android.HiltAndroidApp
import javax.inject.Inject
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

@HiltAndroidApp
class SwiftReceiptApp : Hilt_SwiftReceiptApp(), Configuration.Provider {

  /**
   * MainScope runs on the main dispatcher, and nothing here cancels it, so the migration lives as
   * long as the process.
   */
  val applicationScope = MainScope()

  @Inject lateinit var workerFactory: HiltWorkerFactory

  @Inject lateinit var logoutUseCase: LogoutUseCase
  @Inject lateinit var sharedPrefsRepository: SharedPrefsRepository
  @Inject lateinit var migrateEntitiesToV2: MigrateEntitiesToV2

  /**
   * workerFactory is read each time this getter runs, so WorkManager must not ask for the
   * configuration before Hilt has injected the field.
   */
  override val workManagerConfiguration: Configuration
    get() =
      Configuration.Builder().setWorkerFactory(workerFactory).setMinimumLoggingLevel(DEBUG).build()

  override fun onCreate() {
    // Hilt injects the lateinit fields inside super.onCreate(); touching them before this call
    // throws UninitializedPropertyAccessException.
    super.onCreate()

    // Register to listen to invalid auth token event
    EventBus.getDefault().register(this)

    // Initialize remote config
    RemoteConfigActivate().invoke()

    // Initialize crashlytics
    Firebase.crashlytics.setCrashlyticsCollectionEnabled(true)

    // Set some custom keys in crashlytics
    try {
      // With no stored company, each company key is set to an empty string; any exception here
      // only skips the remaining keys.
      val company = sharedPrefsRepository.fetchCompany()
      FirebaseCrashlytics.getInstance().setCustomKey("Company name", company?.name ?: "")
      FirebaseCrashlytics.getInstance().setCustomKey("Company email", company?.email ?: "")
      FirebaseCrashlytics.getInstance().setCustomKey("Company phone", company?.phoneNo ?: "")
      FirebaseCrashlytics.getInstance().setCustomKey("debug", Utils.isDebugBuild())
    } catch (e: Exception) {
      // Failed to set some custom keys
    }

    // Migrate existing entities to V2
    applicationScope.launch { migrateEntitiesToV2.migrate() }
  }

  @Subscribe
  fun onInvalidTokenEvent(event: InvalidTokenEvent) {
    // Locks on the application instance, so events posted from several threads are handled one at
    // a time.
    synchronized(this) {
      // runBlocking blocks whichever thread posted the event until the company is read.
      val company = runBlocking { sharedPrefsRepository.fetchCompany() }

      // Acts only when a stored company has an id; otherwise the event is ignored.
      if (company?.id != null) {

        startActivity(
            IntroActivity.newIntent(this, true).apply {
              // NEW_TASK is required to start an activity from the application context, and
              // CLEAR_TASK drops the existing back stack.
              flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            })

        // Clear user data
        logoutUseCase.logout()
      }
    }
  }
}
