/*
 * Hilt module in the singleton component that tells Dagger how to build app-wide services:
 * tracking and analytics, Firebase handles, the per-user receipt database holder, JSON parsers,
 * the country list and the HTTP stack. Most providers are @Singleton and run once per app.
 * Crashlytics, OkHttpClient and ApiService are unscoped, so each injection calls their method
 * again. provideApiService calls provideOkHttpClient directly, so every API call passes through
 * the interceptor chain defined there.
 */
package com.velbevel.swiftreceipt.di

import android.app.Application
import android.content.Context
import com.datadog.android.DatadogInterceptor
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.ktx.messaging
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.gson.Gson
import com.velbevel.swiftreceipt.BuildConfig
import com.velbevel.swiftreceipt.EventLogger
import com.velbevel.swiftreceipt.MixPanelImpl
import com.velbevel.swiftreceipt.Tracker
import com.velbevel.swiftreceipt.Utils
import com.velbevel.swiftreceipt.currency.GetCurrencyLocale
import com.velbevel.swiftreceipt.currency.GetCurrencyLocaleImpl
import com.velbevel.swiftreceipt.data.CountriesStore
import com.velbevel.swiftreceipt.data.SharedPrefsRepository
import com.velbevel.swiftreceipt.data.remote.ApiService
import com.velbevel.swiftreceipt.data.remote.NetworkResponseCallAdapterFactory
import com.velbevel.swiftreceipt.db.ReceiptsDB
import com.velbevel.swiftreceipt.model.Country
import com.velbevel.swiftreceipt.token.ExpiredTokenInterceptor
import com.velbevel.swiftreceipt.token.TokenInterceptor
import com.velbevel.swiftreceipt.token.UserAgentInterceptor
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import java.util.ArrayList
import java.util.concurrent.TimeUnit
import javax.inject.Singleton
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

@Module
@InstallIn(SingletonComponent::class)
object AppModule {

    @Provides
    @Singleton
    fun providesTracker(
        @ApplicationContext context: Context,
        prefsRepo: SharedPrefsRepository,
        firebaseCrashlytics: FirebaseCrashlytics
    ): Tracker {
        // Every class that injects Tracker gets this one MixPanelImpl, and the same instance goes
        // to EventLogger below.
        return MixPanelImpl(context, prefsRepo, firebaseCrashlytics)
    }

    @Provides
    @Singleton
    fun eventLogger(
        tracker: Tracker,
        firebaseAnalytics: FirebaseAnalytics
    ): EventLogger = EventLogger(tracker, firebaseAnalytics)

    @Provides
    @Singleton
    fun providesFirestore(): FirebaseFirestore = Firebase.firestore

    @Provides
    @Singleton
    fun providesFirebaseMessaging(): FirebaseMessaging = Firebase.messaging

    @Provides
    @Singleton
    fun providesFirebaseRemoteConfig(): FirebaseRemoteConfig = Firebase.remoteConfig

    /**
     * Yields the holder, not a database; callers invoke it to get the AppDatabase for a user.
     */
    @Provides
    @Singleton
    fun providesReceiptDatabase(
        @ApplicationContext context: Context,
        sharedPrefsRepository: SharedPrefsRepository
    ) = ReceiptsDB(context, sharedPrefsRepository)

    /**
     * Unscoped, but getInstance hands back the shared Crashlytics object each time.
     */
    @Provides
    fun providesFirebaseCrashlytics(): FirebaseCrashlytics {
        return FirebaseCrashlytics.getInstance()
    }

    @Provides
    @Singleton
    fun providesGson(): Gson {
        return Gson()
    }

    @Provides
    @Singleton
    fun providesFirebaseAnalytics(): FirebaseAnalytics = Firebase.analytics

    /**
     * This Moshi has no KotlinJsonAdapterFactory; the API service builds its own Moshi with that
     * factory.
     */
    @Provides
    @Singleton
    fun provideMoshi(
    ): Moshi {
        return Moshi.Builder().build()
    }

    @Provides
    @Singleton
    fun provideAllCountries(app: Application): ArrayList<Country> {
        return CountriesStore.fetchCountries(app.applicationContext)
    }

    @Provides
    @Singleton
    fun provideCurrencyLocale(): GetCurrencyLocale {
        return GetCurrencyLocaleImpl()
    }

    @Provides
    fun provideOkHttpClient(sharedPrefsRepository: SharedPrefsRepository): OkHttpClient {
        // Request bodies and auth headers are only logged in debug builds.
        val logging = HttpLoggingInterceptor().apply {
            // BODY logs headers and bodies, including the token TokenInterceptor adds; NONE logs
            // nothing.
            level = if (Utils.isDebugBuild()) HttpLoggingInterceptor.Level.BODY else HttpLoggingInterceptor.Level.NONE
        }
        // OkHttp runs these interceptors in the order added on the way out and in reverse on the
        // way back. Logging is added last, so it records requests after the token and user agent
        // headers are set.
        return OkHttpClient.Builder()
            .addInterceptor(ExpiredTokenInterceptor())
            .addInterceptor(DatadogInterceptor())
            .addInterceptor(TokenInterceptor(sharedPrefsRepository))
            .addInterceptor(UserAgentInterceptor())
            .addInterceptor(logging)
            .connectTimeout(15, TimeUnit.SECONDS)
            .callTimeout(15, TimeUnit.SECONDS)
            .readTimeout(15, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
            .build()
    }

    @Provides
    fun provideApiService(
        sharedPrefsRepository: SharedPrefsRepository,
    ): ApiService {
        return Retrofit.Builder()
            .baseUrl(BuildConfig.API_BASE_URL.ifEmpty { if (Utils.isDebugBuild()) STAGING_URL else LIVE_URL })
            .addConverterFactory(
                MoshiConverterFactory.create(
                    Moshi.Builder()
                        .add(KotlinJsonAdapterFactory())
                        .build()
                ).asLenient()
            )
            .addCallAdapterFactory(
                NetworkResponseCallAdapterFactory()
            )
            .client(provideOkHttpClient(sharedPrefsRepository))
            .build()
            .create(ApiService::class.java)
    }

    /**
     * Fallback base URLs read by provideApiService when the build sets no API_BASE_URL.
     */
    val STAGING_URL = "https://staging-api.example/"
    val LIVE_URL = "https://api.example/"
    val TERMS_URL =
        "https://app.termly.io/document/privacy-policy/00000000-0000-0000-0000-000000000000"
    val PRIVACY_URL =
        "https://app.termly.io/document/privacy-policy/00000000-0000-0000-0000-000000000000"
}
