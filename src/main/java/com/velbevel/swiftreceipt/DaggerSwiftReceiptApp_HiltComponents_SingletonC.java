/*
 * Wires the application's object graph: a root component holds app-wide single instances and hands
 * out builders for retained-activity, activity, fragment, view, view-model and service components.
 * Each child component keeps references to its parents so it can reach their bindings. Single
 * instances come from numbered switching providers wrapped in DoubleCheck, so the first get()
 * builds the object and later calls return the same one. Private factory methods with no backing
 * provider build a fresh object on every call. View models are looked up by fully qualified class
 * name in a provider map, and background workers through a second name-keyed map of assisted
 * factories that feeds the worker factory injected into the application.
 */
package com.velbevel.swiftreceipt;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.hilt.work.HiltWorkerFactory;
import androidx.hilt.work.HiltWrapper_WorkerFactoryModule;
import androidx.hilt.work.WorkerAssistedFactory;
import androidx.hilt.work.WorkerFactoryModule_ProvideFactoryFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;
import com.velbevel.swiftreceipt.currency.GetCurrencyLocale;
import com.velbevel.swiftreceipt.data.BankAccountRepository;
import com.velbevel.swiftreceipt.data.BankRepository;
import com.velbevel.swiftreceipt.data.CartDataStore;
import com.velbevel.swiftreceipt.data.CustomerRepository;
import com.velbevel.swiftreceipt.data.DeviceIdGenerator;
import com.velbevel.swiftreceipt.data.SharedPrefsRepository;
import com.velbevel.swiftreceipt.data.remote.ApiService;
import com.velbevel.swiftreceipt.data.remote.RemoteDataSource;
import com.velbevel.swiftreceipt.data.remote.TransientDataRepository;
import com.velbevel.swiftreceipt.data.remote.mapper.CompanyDataMapper;
import com.velbevel.swiftreceipt.db.ReceiptRepo;
import com.velbevel.swiftreceipt.db.ReceiptsDB;
import com.velbevel.swiftreceipt.di.AppModule;
import com.velbevel.swiftreceipt.di.AppModule_EventLoggerFactory;
import com.velbevel.swiftreceipt.di.AppModule_ProvideAllCountriesFactory;
import com.velbevel.swiftreceipt.di.AppModule_ProvideApiServiceFactory;
import com.velbevel.swiftreceipt.di.AppModule_ProvideCurrencyLocaleFactory;
import com.velbevel.swiftreceipt.di.AppModule_ProvideMoshiFactory;
import com.velbevel.swiftreceipt.di.AppModule_ProvidesFirebaseAnalyticsFactory;
import com.velbevel.swiftreceipt.di.AppModule_ProvidesFirebaseCrashlyticsFactory;
import com.velbevel.swiftreceipt.di.AppModule_ProvidesFirebaseMessagingFactory;
import com.velbevel.swiftreceipt.di.AppModule_ProvidesFirebaseRemoteConfigFactory;
import com.velbevel.swiftreceipt.di.AppModule_ProvidesFirestoreFactory;
import com.velbevel.swiftreceipt.di.AppModule_ProvidesGsonFactory;
import com.velbevel.swiftreceipt.di.AppModule_ProvidesReceiptDatabaseFactory;
import com.velbevel.swiftreceipt.di.AppModule_ProvidesTrackerFactory;
import com.velbevel.swiftreceipt.inviteinvoice.EnterEmailInvoiceInviteFragment;
import com.velbevel.swiftreceipt.inviteinvoice.EnterEmailInvoiceInviteFragment_MembersInjector;
import com.velbevel.swiftreceipt.inviteinvoice.EnterEmailInvoiceInviteViewModel;
import com.velbevel.swiftreceipt.inviteinvoice.EnterEmailInvoiceInviteViewModel_HiltModules_KeyModule_ProvideFactory;
import com.velbevel.swiftreceipt.inviteinvoice.InvoiceInviteActivity;
import com.velbevel.swiftreceipt.inviteinvoice.InvoiceInviteIntroFragment;
import com.velbevel.swiftreceipt.inviteinvoice.InvoiceInviteIntroFragment_MembersInjector;
import com.velbevel.swiftreceipt.inviteinvoice.InvoiceInviteViewModel;
import com.velbevel.swiftreceipt.inviteinvoice.InvoiceInviteViewModel_HiltModules_KeyModule_ProvideFactory;
import com.velbevel.swiftreceipt.inviteinvoice.SuccessInvoiceInviteFragment;
import com.velbevel.swiftreceipt.inviteinvoice.SuccessInvoiceInviteFragment_MembersInjector;
import com.velbevel.swiftreceipt.model.Country;
import com.velbevel.swiftreceipt.repo.ProductsRepo;
import com.velbevel.swiftreceipt.screens.TextFieldEntryViewModel;
import com.velbevel.swiftreceipt.screens.TextFieldEntryViewModel_HiltModules_KeyModule_ProvideFactory;
import com.velbevel.swiftreceipt.sync.SyncDebugLogger;
import com.velbevel.swiftreceipt.sync.activities.ActivityDataStore;
import com.velbevel.swiftreceipt.sync.activities.ActivitySyncInteractor;
import com.velbevel.swiftreceipt.sync.activities.ActivitySyncIssueLogger;
import com.velbevel.swiftreceipt.sync.activities.ActivitySyncRepository;
import com.velbevel.swiftreceipt.sync.activities.ActivitySyncWorker;
import com.velbevel.swiftreceipt.sync.activities.ActivitySyncWorker_AssistedFactory;
import com.velbevel.swiftreceipt.sync.activities.ActivitySyncer;
import com.velbevel.swiftreceipt.sync.activities.UpdateProfileSyncer;
import com.velbevel.swiftreceipt.sync.activities.UpdateProfileWorker;
import com.velbevel.swiftreceipt.sync.activities.UpdateProfileWorker_AssistedFactory;
import com.velbevel.swiftreceipt.sync.fixer.ActivitySyncFixer;
import com.velbevel.swiftreceipt.sync.fixer.LocalDateGetter;
import com.velbevel.swiftreceipt.sync.fixer.PostActivitySyncFixer;
import com.velbevel.swiftreceipt.sync.jsonadapter.CustomerRequestJsonAdapter;
import com.velbevel.swiftreceipt.sync.jsonadapter.InvoiceRequestJsonAdapter;
import com.velbevel.swiftreceipt.sync.jsonadapter.ProductRequestJsonAdapter;
import com.velbevel.swiftreceipt.sync.jsonadapter.ReceiptRequestJsonAdapter;
import com.velbevel.swiftreceipt.sync.mapper.CustomerEntityMapper;
import com.velbevel.swiftreceipt.sync.mapper.InvoiceEntityMapper;
import com.velbevel.swiftreceipt.sync.mapper.ProductEntityMapper;
import com.velbevel.swiftreceipt.sync.mapper.ReceiptEntityMapper;
import com.velbevel.swiftreceipt.sync.repository.DataPreFetcher;
import com.velbevel.swiftreceipt.sync.repository.MigrateEntitiesToV2;
import com.velbevel.swiftreceipt.sync.repository.PostSyncUpdatesRepository;
import com.velbevel.swiftreceipt.sync.repository.SignUpBatchUploader;
import com.velbevel.swiftreceipt.token.LogoutUseCase;
import com.velbevel.swiftreceipt.v2.DestinationManager;
import com.velbevel.swiftreceipt.v2.MainActivity;
import com.velbevel.swiftreceipt.v2.MainViewModel;
import com.velbevel.swiftreceipt.v2.MainViewModel_HiltModules_KeyModule_ProvideFactory;
import com.velbevel.swiftreceipt.v2.accountdetails.PayInAccountDetailsRepo;
import com.velbevel.swiftreceipt.v2.accountdetails.PayInAccountDetailsViewModel;
import com.velbevel.swiftreceipt.v2.accountdetails.PayInAccountDetailsViewModel_HiltModules_KeyModule_ProvideFactory;
import com.velbevel.swiftreceipt.v2.addmoney.addviacard.AddFundViaCardViewModel;
import com.velbevel.swiftreceipt.v2.addmoney.addviacard.AddFundViaCardViewModel_HiltModules_KeyModule_ProvideFactory;
import com.velbevel.swiftreceipt.v2.bank.AddBankAccountSharedViewModel;
import com.velbevel.swiftreceipt.v2.bank.AddBankAccountSharedViewModel_HiltModules_KeyModule_ProvideFactory;
import com.velbevel.swiftreceipt.v2.bank.AddBankAccountViewModel;
import com.velbevel.swiftreceipt.v2.bank.AddBankAccountViewModel_HiltModules_KeyModule_ProvideFactory;
import com.velbevel.swiftreceipt.v2.bank.AllBanksViewModel;
import com.velbevel.swiftreceipt.v2.bank.AllBanksViewModel_HiltModules_KeyModule_ProvideFactory;
import com.velbevel.swiftreceipt.v2.bank.BankAccountDetailsViewModel;
import com.velbevel.swiftreceipt.v2.bank.BankAccountDetailsViewModel_HiltModules_KeyModule_ProvideFactory;
import com.velbevel.swiftreceipt.v2.customers.AddCustomerSharedViewModel;
import com.velbevel.swiftreceipt.v2.customers.AddCustomerSharedViewModel_HiltModules_KeyModule_ProvideFactory;
import com.velbevel.swiftreceipt.v2.customers.AddCustomerViewModel;
import com.velbevel.swiftreceipt.v2.customers.AddCustomerViewModel_HiltModules_KeyModule_ProvideFactory;
import com.velbevel.swiftreceipt.v2.customers.CustomerDetailsViewModel;
import com.velbevel.swiftreceipt.v2.customers.CustomerDetailsViewModel_HiltModules_KeyModule_ProvideFactory;
import com.velbevel.swiftreceipt.v2.customers.CustomerListViewModel;
import com.velbevel.swiftreceipt.v2.customers.CustomerListViewModel_HiltModules_KeyModule_ProvideFactory;
import com.velbevel.swiftreceipt.v2.customers.DeleteCustomerViewModel;
import com.velbevel.swiftreceipt.v2.customers.DeleteCustomerViewModel_HiltModules_KeyModule_ProvideFactory;
import com.velbevel.swiftreceipt.v2.home.HomeViewModel;
import com.velbevel.swiftreceipt.v2.home.HomeViewModel_HiltModules_KeyModule_ProvideFactory;
import com.velbevel.swiftreceipt.v2.mail.EnterEmailViewModel;
import com.velbevel.swiftreceipt.v2.mail.EnterEmailViewModel_HiltModules_KeyModule_ProvideFactory;
import com.velbevel.swiftreceipt.v2.mail.MailDocumentActivity;
import com.velbevel.swiftreceipt.v2.mail.MailDocumentViewModel;
import com.velbevel.swiftreceipt.v2.mail.MailDocumentViewModel_HiltModules_KeyModule_ProvideFactory;
import com.velbevel.swiftreceipt.v2.more.MoreViewModel;
import com.velbevel.swiftreceipt.v2.more.MoreViewModel_HiltModules_KeyModule_ProvideFactory;
import com.velbevel.swiftreceipt.v2.more.SettingsViewModel;
import com.velbevel.swiftreceipt.v2.more.SettingsViewModel_HiltModules_KeyModule_ProvideFactory;
import com.velbevel.swiftreceipt.v2.more.referral.ReferralViewModel;
import com.velbevel.swiftreceipt.v2.more.referral.ReferralViewModel_HiltModules_KeyModule_ProvideFactory;
import com.velbevel.swiftreceipt.v2.more.support.SupportFeedbackViewModel;
import com.velbevel.swiftreceipt.v2.more.support.SupportFeedbackViewModel_HiltModules_KeyModule_ProvideFactory;
import com.velbevel.swiftreceipt.v2.onboard.auth.AuthActivity;
import com.velbevel.swiftreceipt.v2.onboard.auth.common.SharedSelectCountryViewModel;
import com.velbevel.swiftreceipt.v2.onboard.auth.common.SharedSelectCountryViewModel_HiltModules_KeyModule_ProvideFactory;
import com.velbevel.swiftreceipt.v2.onboard.auth.createpassword.CreatePasswordViewModel;
import com.velbevel.swiftreceipt.v2.onboard.auth.createpassword.CreatePasswordViewModel_HiltModules_KeyModule_ProvideFactory;
import com.velbevel.swiftreceipt.v2.onboard.auth.forgotpassword.ResetPasswordViewModel;
import com.velbevel.swiftreceipt.v2.onboard.auth.forgotpassword.ResetPasswordViewModel_HiltModules_KeyModule_ProvideFactory;
import com.velbevel.swiftreceipt.v2.onboard.auth.login.LoginViewModel;
import com.velbevel.swiftreceipt.v2.onboard.auth.login.LoginViewModel_HiltModules_KeyModule_ProvideFactory;
import com.velbevel.swiftreceipt.v2.onboard.auth.otp.EnterOTPViewModel;
import com.velbevel.swiftreceipt.v2.onboard.auth.otp.EnterOTPViewModel_HiltModules_KeyModule_ProvideFactory;
import com.velbevel.swiftreceipt.v2.onboard.auth.register.RegisterViewModel;
import com.velbevel.swiftreceipt.v2.onboard.auth.register.RegisterViewModel_HiltModules_KeyModule_ProvideFactory;
import com.velbevel.swiftreceipt.v2.onboard.intro.IntroActivity;
import com.velbevel.swiftreceipt.v2.onboard.intro.IntroActivity_MembersInjector;
import com.velbevel.swiftreceipt.v2.onboard.intro.UpsellViewModel;
import com.velbevel.swiftreceipt.v2.onboard.intro.UpsellViewModel_HiltModules_KeyModule_ProvideFactory;
import com.velbevel.swiftreceipt.v2.onboard.intro.WalletOnboardingActivity;
import com.velbevel.swiftreceipt.v2.onboard.intro.WalletOnboardingActivity_MembersInjector;
import com.velbevel.swiftreceipt.v2.paymentmethod.ChoosePaymentMethodViewModel;
import com.velbevel.swiftreceipt.v2.paymentmethod.ChoosePaymentMethodViewModel_HiltModules_KeyModule_ProvideFactory;
import com.velbevel.swiftreceipt.v2.paymentmethod.PaymentMethodMemoryRepo;
import com.velbevel.swiftreceipt.v2.products.AddProductViewModel;
import com.velbevel.swiftreceipt.v2.products.AddProductViewModel_HiltModules_KeyModule_ProvideFactory;
import com.velbevel.swiftreceipt.v2.products.DeleteProductViewModel;
import com.velbevel.swiftreceipt.v2.products.DeleteProductViewModel_HiltModules_KeyModule_ProvideFactory;
import com.velbevel.swiftreceipt.v2.products.EditSelectProductViewModel;
import com.velbevel.swiftreceipt.v2.products.EditSelectProductViewModel_HiltModules_KeyModule_ProvideFactory;
import com.velbevel.swiftreceipt.v2.products.ProductListViewModel;
import com.velbevel.swiftreceipt.v2.products.ProductListViewModel_HiltModules_KeyModule_ProvideFactory;
import com.velbevel.swiftreceipt.v2.receipt.ProductsMapper;
import com.velbevel.swiftreceipt.v2.receipt.ReceiptViewModel;
import com.velbevel.swiftreceipt.v2.receipt.ReceiptViewModel_HiltModules_KeyModule_ProvideFactory;
import com.velbevel.swiftreceipt.v2.receipt.SelectPaymentMethodViewModel;
import com.velbevel.swiftreceipt.v2.receipt.SelectPaymentMethodViewModel_HiltModules_KeyModule_ProvideFactory;
import com.velbevel.swiftreceipt.v2.receipt.SelectTemplateActivityV2;
import com.velbevel.swiftreceipt.v2.receipt.SelectTemplateActivityV2_MembersInjector;
import com.velbevel.swiftreceipt.v2.receipt.ShippingDetailsViewModel;
import com.velbevel.swiftreceipt.v2.receipt.ShippingDetailsViewModel_HiltModules_KeyModule_ProvideFactory;
import com.velbevel.swiftreceipt.v2.selectcountry.SelectCountryViewModel;
import com.velbevel.swiftreceipt.v2.selectcountry.SelectCountryViewModel_HiltModules_KeyModule_ProvideFactory;
import com.velbevel.swiftreceipt.v2.selectcurrency.SelectCurrencyViewModel;
import com.velbevel.swiftreceipt.v2.selectcurrency.SelectCurrencyViewModel_HiltModules_KeyModule_ProvideFactory;
import com.velbevel.swiftreceipt.v2.sendmoney.SendMoneyViewModel;
import com.velbevel.swiftreceipt.v2.sendmoney.SendMoneyViewModel_HiltModules_KeyModule_ProvideFactory;
import com.velbevel.swiftreceipt.v2.setpin.EnterPinViewModel;
import com.velbevel.swiftreceipt.v2.setpin.EnterPinViewModel_HiltModules_KeyModule_ProvideFactory;
import com.velbevel.swiftreceipt.v2.settings.SettingsActivity;
import com.velbevel.swiftreceipt.v2.survey.SurveyActivity;
import com.velbevel.swiftreceipt.v2.survey.SurveyActivity_MembersInjector;
import com.velbevel.swiftreceipt.v2.survey.SurveyFeatureManager;
import com.velbevel.swiftreceipt.v2.survey.SurveyViewModel;
import com.velbevel.swiftreceipt.v2.survey.SurveyViewModel_HiltModules_KeyModule_ProvideFactory;
import com.velbevel.swiftreceipt.v2.upsell.UpSellActivity;
import com.velbevel.swiftreceipt.v2.upsell.UpSellViewModel;
import com.velbevel.swiftreceipt.v2.upsell.UpSellViewModel_HiltModules_KeyModule_ProvideFactory;
import com.velbevel.swiftreceipt.v2.wallet.AccountDetailsRepository;
import com.velbevel.swiftreceipt.v2.wallet.SuccessScreenViewModel;
import com.velbevel.swiftreceipt.v2.wallet.SuccessScreenViewModel_HiltModules_KeyModule_ProvideFactory;
import com.velbevel.swiftreceipt.v2.wallet.WalletScreenViewModel;
import com.velbevel.swiftreceipt.v2.wallet.WalletScreenViewModel_HiltModules_KeyModule_ProvideFactory;
import com.velbevel.swiftreceipt.validation.AccountNumberValidator;
import com.velbevel.swiftreceipt.validation.EmailValidator;
import com.velbevel.swiftreceipt.validation.PhoneNumberValidator;
import com.velbevel.swiftreceipt.validation.UrlValidator;
import com.velbevel.swiftreceipt.viewmodel.AddBusinessViewModel;
import com.velbevel.swiftreceipt.viewmodel.AddBusinessViewModel_HiltModules_KeyModule_ProvideFactory;
import com.velbevel.swiftreceipt.viewmodel.GenerateReceiptViewModel;
import com.velbevel.swiftreceipt.viewmodel.GenerateReceiptViewModel_HiltModules_KeyModule_ProvideFactory;
import com.velbevel.swiftreceipt.viewmodel.ReceiptListViewModel;
import com.velbevel.swiftreceipt.viewmodel.ReceiptListViewModel_HiltModules_KeyModule_ProvideFactory;
import com.velbevel.swiftreceipt.viewmodel.ReviewVersionViewModel;
import com.velbevel.swiftreceipt.viewmodel.ReviewVersionViewModel_HiltModules_KeyModule_ProvideFactory;
import com.velbevel.swiftreceipt.viewmodel.SavedReceiptsViewModel;
import com.velbevel.swiftreceipt.viewmodel.SavedReceiptsViewModel_HiltModules_KeyModule_ProvideFactory;
import com.velbevel.swiftreceipt.viewmodel.SelectTemplateViewModel;
import com.velbevel.swiftreceipt.viewmodel.SelectTemplateViewModel_HiltModules_KeyModule_ProvideFactory;
import com.squareup.moshi.Moshi;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_Lifecycle_Factory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.util.ArrayList;
import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

/**
 * Root of the graph. Every child component and every SwitchingProvider keeps a reference to this
 * instance and reaches shared bindings through its provider fields and private factory methods.
 * That is why many members here are private yet called from nested classes: Java lets nested
 * classes reach the private members of their enclosing class.
 */
public final class DaggerSwiftReceiptApp_HiltComponents_SingletonC extends SwiftReceiptApp_HiltComponents.SingletonC {
  /**
   * Self-reference handed to nested builders and providers. It is assigned by its field
   * initializer, so it is already set when the constructor calls initialize and the
   * SwitchingProviders created there capture a non-null value.
   */
  private final DaggerSwiftReceiptApp_HiltComponents_SingletonC singletonC = this;

  /**
   * Source of the application Context and the Application for every binding that needs one. Set
   * once in the constructor and never reassigned, so all context-taking objects built by this
   * component receive values derived from the same module.
   */
  private final ApplicationContextModule applicationContextModule;

  /**
   * Memoized Gson. It is read by sharedPrefsRepository() and, inside view models, by
   * transientDataRepository(), so both receive one Gson instance for the whole process.
   */
  private Provider<Gson> providesGsonProvider;

  /**
   * Many bindings depend on preferences: the database, the API service, the tracker, the sync
   * classes and many view models all read this provider. Its first get() therefore also forces
   * Gson to be created.
   */
  private Provider<SharedPrefsRepository> sharedPrefsRepositoryProvider;

  /**
   * Single ReceiptsDB for the process. Each repository in this file that takes a database receives
   * this same instance, so separate repository objects built per call still read and write one
   * database.
   */
  private Provider<ReceiptsDB> providesReceiptDatabaseProvider;

  /**
   * Memoized Tracker. It is needed both by eventLogger() and directly by LogoutUseCase and
   * ChoosePaymentMethodViewModel, so they all hold the same object.
   */
  private Provider<Tracker> providesTrackerProvider;

  private Provider<FirebaseAnalytics> providesFirebaseAnalyticsProvider;

  /**
   * Memoized EventLogger assembled from the memoized Tracker and FirebaseAnalytics. The first
   * request therefore also creates those two and, through the Tracker, the SharedPrefsRepository
   * and Gson.
   */
  private Provider<EventLogger> eventLoggerProvider;

  /**
   * One DataPreFetcher for the process, shared by the sync interactor, the customer, product and
   * receipt repositories, and MainViewModel. It holds the ApiService it received when it was first
   * built.
   */
  private Provider<DataPreFetcher> dataPreFetcherProvider;

  /**
   * Shared Moshi behind every request JSON adapter. The adapters themselves are created anew on
   * each call that needs one; only this Moshi object is common to them.
   */
  private Provider<Moshi> provideMoshiProvider;

  private Provider<GetCurrencyLocale> provideCurrencyLocaleProvider;

  /**
   * Unlike most fields here, this provider and the next are not wrapped in DoubleCheck. Each get()
   * returns a new factory object, and every such factory forwards create() back to this component.
   */
  private Provider<ActivitySyncWorker_AssistedFactory> activitySyncWorker_AssistedFactoryProvider;

  private Provider<UpdateProfileWorker_AssistedFactory> updateProfileWorker_AssistedFactoryProvider;

  private Provider<PhoneNumberValidator> phoneNumberValidatorProvider;

  /**
   * Reached through a memoized provider, so the cart held by view models, MigrateEntitiesToV2 and
   * LogoutUseCase is one shared CartDataStore.
   */
  private Provider<CartDataStore> cartDataStoreProvider;

  private Provider<FirebaseMessaging> providesFirebaseMessagingProvider;

  private Provider<UUIDGenerator> uUIDGeneratorProvider;

  private Provider<FirebaseRemoteConfig> providesFirebaseRemoteConfigProvider;

  private Provider<VersionReviewManager> versionReviewManagerProvider;

  private Provider<AccountNumberValidator> accountNumberValidatorProvider;

  private Provider<EmailValidator> emailValidatorProvider;

  /**
   * Memoized country list built once from the Application. Every consumer receives the same
   * ArrayList instance, so a change made through one reference is visible through all the others.
   */
  private Provider<ArrayList<Country>> provideAllCountriesProvider;

  /**
   * One in-memory PaymentMethodMemoryRepo shared by the receipt repo, the sign-up uploader and the
   * payment-method, template and receipt view models. Whatever state the repo holds is common to
   * all of them.
   */
  private Provider<PaymentMethodMemoryRepo> paymentMethodMemoryRepoProvider;

  private Provider<UrlValidator> urlValidatorProvider;

  /**
   * Memoized Firestore, used only by the two Firestore-backed repositories built in
   * ViewModelCImpl.
   */
  private Provider<FirebaseFirestore> providesFirestoreProvider;

  /**
   * Private so that creation always goes through Builder, which rejects a missing module. The
   * module is stored before initialize runs, so no provider can later find
   * applicationContextModule unset.
   */
  private DaggerSwiftReceiptApp_HiltComponents_SingletonC(
      ApplicationContextModule applicationContextModuleParam) {
    this.applicationContextModule = applicationContextModuleParam;
    initialize(applicationContextModuleParam);

  }

  /**
   * Entry point for building the root component; the returned Builder must receive
   * applicationContextModule(...) before build().
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Builds a new repository on each call. Only SwitchingProvider case 0 calls it, and that
   * provider is memoized, so in practice one instance exists. Any new caller that invoked this
   * method directly instead of the provider would create a second, independent repository.
   */
  private SharedPrefsRepository sharedPrefsRepository() {
    return new SharedPrefsRepository(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule), providesGsonProvider.get());
  }

  /**
   * Needs the SharedPrefsRepository, so the first database request triggers a chain of calls:
   * database, then preferences, then Gson. Later database requests hit the DoubleCheck cache and
   * run none of this.
   */
  private ReceiptsDB receiptsDB() {
    return AppModule_ProvidesReceiptDatabaseFactory.providesReceiptDatabase(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule), sharedPrefsRepositoryProvider.get());
  }

  /**
   * No backing provider, so each call wraps the shared database in a new repository.
   * activitySyncInteractor() reaches this method three times: directly, via
   * postActivitySyncFixer() and via syncDebugLogger(). One interactor thus holds three distinct
   * ActivitySyncRepository objects over one ReceiptsDB.
   */
  private ActivitySyncRepository activitySyncRepository() {
    return new ActivitySyncRepository(providesReceiptDatabaseProvider.get());
  }

  /**
   * This component keeps no copy of the ApiService. Every call goes back to the module's factory
   * method with the shared preferences, so remoteDataSource(), dataPreFetcher() and the list view
   * models each receive whatever that method returns at the time of their call.
   */
  private ApiService apiService() {
    return AppModule_ProvideApiServiceFactory.provideApiService(sharedPrefsRepositoryProvider.get());
  }

  /**
   * A new RemoteDataSource around a freshly requested ApiService on each call. Syncers, the sync
   * interactor and the auth and business view models each get their own wrapper.
   */
  private RemoteDataSource remoteDataSource() {
    return new RemoteDataSource(apiService());
  }

  /**
   * Crashlytics is fetched inline from its module factory rather than a stored provider. The
   * Tracker itself is memoized only because this method is reached through the DoubleCheck-wrapped
   * provider with id 5.
   */
  private Tracker tracker() {
    return AppModule_ProvidesTrackerFactory.providesTracker(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule), sharedPrefsRepositoryProvider.get(), AppModule_ProvidesFirebaseCrashlyticsFactory.providesFirebaseCrashlytics());
  }

  /**
   * Combines the memoized Tracker and FirebaseAnalytics; reached only through provider id 4, so
   * one EventLogger exists.
   */
  private EventLogger eventLogger() {
    return AppModule_EventLoggerFactory.eventLogger(providesTrackerProvider.get(), providesFirebaseAnalyticsProvider.get());
  }

  /**
   * A new logger with its own SabiDate on each call. activitySyncInteractor() ends up with two of
   * them: one passed directly and one held inside the ActivitySyncFixer.
   */
  private ActivitySyncIssueLogger activitySyncIssueLogger() {
    return new ActivitySyncIssueLogger(sharedPrefsRepositoryProvider.get(), eventLoggerProvider.get(), new SabiDate());
  }

  /**
   * Each mapper call creates its own SabiDate, so no date helper object is shared between mappers
   * or between calls.
   */
  private ProductEntityMapper productEntityMapper() {
    return new ProductEntityMapper(new SabiDate());
  }

  private CustomerEntityMapper customerEntityMapper() {
    return new CustomerEntityMapper(new SabiDate());
  }

  /**
   * New per call, sharing only the database; each sync interactor gets its own.
   */
  private PostSyncUpdatesRepository postSyncUpdatesRepository() {
    return new PostSyncUpdatesRepository(providesReceiptDatabaseProvider.get());
  }

  /**
   * Reached only through memoized provider id 7. It gathers a fresh ApiService, the database, the
   * four entity mappers and preferences once for the lifetime of the process, and every later
   * holder shares this one instance.
   */
  private DataPreFetcher dataPreFetcher() {
    return new DataPreFetcher(apiService(), providesReceiptDatabaseProvider.get(), productEntityMapper(), customerEntityMapper(), new ReceiptEntityMapper(), new InvoiceEntityMapper(), sharedPrefsRepositoryProvider.get());
  }

  /**
   * Both request adapters wrap the shared Moshi but are new objects per call, so
   * activitySyncFixer(), receiptRepo() and signUpBatchUploader() each build their own pair.
   */
  private ReceiptRequestJsonAdapter receiptRequestJsonAdapter() {
    return new ReceiptRequestJsonAdapter(provideMoshiProvider.get());
  }

  private InvoiceRequestJsonAdapter invoiceRequestJsonAdapter() {
    return new InvoiceRequestJsonAdapter(provideMoshiProvider.get());
  }

  /**
   * Assembles the fixer from new adapters, a new issue logger and a new LocalDateGetter, plus the
   * memoized currency locale helper shared with the rest of the app.
   */
  private ActivitySyncFixer activitySyncFixer() {
    return new ActivitySyncFixer(receiptRequestJsonAdapter(), invoiceRequestJsonAdapter(), activitySyncIssueLogger(), new LocalDateGetter(), provideCurrencyLocaleProvider.get());
  }

  private PostActivitySyncFixer postActivitySyncFixer() {
    return new PostActivitySyncFixer(activitySyncRepository());
  }

  /**
   * Receives yet another new ActivitySyncRepository while sharing the preferences and the database
   * with every other sync class.
   */
  private SyncDebugLogger syncDebugLogger() {
    return new SyncDebugLogger(activitySyncRepository(), sharedPrefsRepositoryProvider.get(), providesReceiptDatabaseProvider.get());
  }

  /**
   * Builds the full sync pipeline anew on each call. Shared parts are the database (via the
   * repositories), preferences, DataPreFetcher, Moshi and EventLogger; every repository, mapper,
   * fixer and logger is new. Because this runs from activitySyncWorker(), each worker instance
   * gets its own interactor. Argument order follows the ActivitySyncInteractor constructor and
   * cannot be changed independently of it.
   */
  private ActivitySyncInteractor activitySyncInteractor() {
    return new ActivitySyncInteractor(activitySyncRepository(), remoteDataSource(), activitySyncIssueLogger(), productEntityMapper(), customerEntityMapper(), new ReceiptEntityMapper(), new InvoiceEntityMapper(), postSyncUpdatesRepository(), dataPreFetcherProvider.get(), activitySyncFixer(), sharedPrefsRepositoryProvider.get(), postActivitySyncFixer(), syncDebugLogger());
  }

  /**
   * The Context and WorkerParameters come from the worker factory at creation time; only the
   * interactor comes from this graph, so a worker cannot be built here without those two values.
   */
  private ActivitySyncWorker activitySyncWorker(Context context, WorkerParameters params) {
    return new ActivitySyncWorker(context, params, activitySyncInteractor());
  }

  /**
   * Anonymous factory whose create() routes back through singletonC. Every time WorkManager asks
   * the worker factory for this worker class, a new worker with a new interactor is built.
   */
  private ActivitySyncWorker_AssistedFactory activitySyncWorker_AssistedFactory() {
    return new ActivitySyncWorker_AssistedFactory() {
      @Override
      public ActivitySyncWorker create(Context context, WorkerParameters params) {
        return singletonC.activitySyncWorker(context, params);
      }
    };
  }

  /**
   * New per call, combining the application Context with the shared phone validator and
   * preferences. Used by the profile syncer and by the business, login and OTP view models, each
   * of which holds its own mapper.
   */
  private CompanyDataMapper companyDataMapper() {
    return new CompanyDataMapper(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule), phoneNumberValidatorProvider.get(), sharedPrefsRepositoryProvider.get());
  }

  /**
   * New per call. The profile worker, LogoutUseCase and several view models each hold a separate
   * syncer, while all of them share preferences and the EventLogger. Each call also builds a fresh
   * RemoteDataSource and CompanyDataMapper.
   */
  private UpdateProfileSyncer updateProfileSyncer() {
    return new UpdateProfileSyncer(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule), sharedPrefsRepositoryProvider.get(), remoteDataSource(), companyDataMapper(), eventLoggerProvider.get());
  }

  /**
   * Same pattern as activitySyncWorker(): the runtime Context and parameters come in, while the
   * syncer is built fresh for this worker.
   */
  private UpdateProfileWorker updateProfileWorker(Context context, WorkerParameters params) {
    return new UpdateProfileWorker(context, params, updateProfileSyncer());
  }

  /**
   * Forwards create() to this component, so each WorkManager request for this worker gets a new
   * UpdateProfileWorker with a new syncer.
   */
  private UpdateProfileWorker_AssistedFactory updateProfileWorker_AssistedFactory() {
    return new UpdateProfileWorker_AssistedFactory() {
      @Override
      public UpdateProfileWorker create(Context context, WorkerParameters params) {
        return singletonC.updateProfileWorker(context, params);
      }
    };
  }

  /**
   * Keys must equal the worker classes' fully qualified names, because the worker factory finds a
   * factory by the class name WorkManager passes it; moving or renaming a worker without changing
   * its key breaks that lookup. The raw (Provider) casts are needed because Java generics are
   * invariant. ImmutableMap.of throws IllegalArgumentException on a repeated key, so mapping two
   * entries to one name fails when this map is built.
   */
  private Map<String, Provider<WorkerAssistedFactory<? extends ListenableWorker>>> mapOfStringAndProviderOfWorkerAssistedFactoryOf(
      ) {
    return ImmutableMap.<String, Provider<WorkerAssistedFactory<? extends ListenableWorker>>>of("com.velbevel.swiftreceipt.sync.activities.ActivitySyncWorker", (Provider) activitySyncWorker_AssistedFactoryProvider, "com.velbevel.swiftreceipt.sync.activities.UpdateProfileWorker", (Provider) updateProfileWorker_AssistedFactoryProvider);
  }

  /**
   * Builds a new worker factory from a freshly built map on each call. Its only caller is
   * injectSwiftReceiptApp2, so the application ends up with the factory created when it is
   * injected.
   */
  private HiltWorkerFactory hiltWorkerFactory() {
    return WorkerFactoryModule_ProvideFactoryFactory.provideFactory(mapOfStringAndProviderOfWorkerAssistedFactoryOf());
  }

  /**
   * New per call over the application Context and shared preferences. LogoutUseCase gets one
   * directly, and each ActivityDataStore built in ViewModelCImpl gets its own.
   */
  private ActivitySyncer activitySyncer() {
    return new ActivitySyncer(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule), sharedPrefsRepositoryProvider.get());
  }

  /**
   * Reached only through memoized provider id 12, so one CartDataStore exists per process despite
   * this method building a new one per call.
   */
  private CartDataStore cartDataStore() {
    return new CartDataStore(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
  }

  /**
   * New per call around the shared FirebaseMessaging and preferences. LogoutUseCase and the login
   * and OTP view models each hold a separate manager.
   */
  private FirebaseTopicSubscriptionManager firebaseTopicSubscriptionManager() {
    return new FirebaseTopicSubscriptionManager(providesFirebaseMessagingProvider.get(), sharedPrefsRepositoryProvider.get());
  }

  /**
   * Building the use case also builds a new ActivitySyncer, UpdateProfileSyncer and topic
   * subscription manager. It runs when the application is injected and again each time a
   * MoreViewModel is created, so those objects differ between the two holders.
   */
  private LogoutUseCase logoutUseCase() {
    return new LogoutUseCase(sharedPrefsRepositoryProvider.get(), providesTrackerProvider.get(), activitySyncer(), updateProfileSyncer(), cartDataStoreProvider.get(), firebaseTopicSubscriptionManager());
  }

  /**
   * Receives only shared singletons (database, UUIDGenerator, preferences, cart), so the migration
   * works on the same store the rest of the app uses.
   */
  private MigrateEntitiesToV2 migrateEntitiesToV2() {
    return new MigrateEntitiesToV2(providesReceiptDatabaseProvider.get(), uUIDGeneratorProvider.get(), sharedPrefsRepositoryProvider.get(), cartDataStoreProvider.get());
  }

  private VersionReviewManager versionReviewManager() {
    return new VersionReviewManager(sharedPrefsRepositoryProvider.get());
  }

  /**
   * Takes the Application rather than a plain Context. The list is built once, because this method
   * is reached only through memoized provider id 19.
   */
  private ArrayList<Country> arrayListOfCountry() {
    return AppModule_ProvideAllCountriesFactory.provideAllCountries(ApplicationContextModule_ProvideApplicationFactory.provideApplication(applicationContextModule));
  }

  /**
   * Only wraps SwitchingProviders; nothing is built here. The order of these assignments is free
   * as long as every field is set before the first get(), which the constructor ensures. Each id
   * must match the case with the same number in SwitchingProvider.get(): id 3 reaches
   * receiptsDB(). A mismatched id returns an object of another type and fails with
   * ClassCastException where it is used, and an id with no case throws AssertionError.
   */
  private void initialize(final ApplicationContextModule applicationContextModuleParam) {
    this.providesGsonProvider = DoubleCheck.provider(new SwitchingProvider<Gson>(singletonC, 1));
    this.sharedPrefsRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<SharedPrefsRepository>(singletonC, 0));
    this.providesReceiptDatabaseProvider = DoubleCheck.provider(new SwitchingProvider<ReceiptsDB>(singletonC, 3));
    this.providesTrackerProvider = DoubleCheck.provider(new SwitchingProvider<Tracker>(singletonC, 5));
    this.providesFirebaseAnalyticsProvider = DoubleCheck.provider(new SwitchingProvider<FirebaseAnalytics>(singletonC, 6));
    this.eventLoggerProvider = DoubleCheck.provider(new SwitchingProvider<EventLogger>(singletonC, 4));
    this.dataPreFetcherProvider = DoubleCheck.provider(new SwitchingProvider<DataPreFetcher>(singletonC, 7));
    this.provideMoshiProvider = DoubleCheck.provider(new SwitchingProvider<Moshi>(singletonC, 8));
    this.provideCurrencyLocaleProvider = DoubleCheck.provider(new SwitchingProvider<GetCurrencyLocale>(singletonC, 9));
    // Left unwrapped, like id 10 below, so each get() makes a new factory. The factory holds
    // nothing beyond singletonC, so every copy behaves the same.
    this.activitySyncWorker_AssistedFactoryProvider = new SwitchingProvider<ActivitySyncWorker_AssistedFactory>(singletonC, 2);
    this.phoneNumberValidatorProvider = DoubleCheck.provider(new SwitchingProvider<PhoneNumberValidator>(singletonC, 11));
    this.updateProfileWorker_AssistedFactoryProvider = new SwitchingProvider<UpdateProfileWorker_AssistedFactory>(singletonC, 10);
    this.cartDataStoreProvider = DoubleCheck.provider(new SwitchingProvider<CartDataStore>(singletonC, 12));
    this.providesFirebaseMessagingProvider = DoubleCheck.provider(new SwitchingProvider<FirebaseMessaging>(singletonC, 13));
    this.uUIDGeneratorProvider = DoubleCheck.provider(new SwitchingProvider<UUIDGenerator>(singletonC, 14));
    this.providesFirebaseRemoteConfigProvider = DoubleCheck.provider(new SwitchingProvider<FirebaseRemoteConfig>(singletonC, 15));
    this.versionReviewManagerProvider = DoubleCheck.provider(new SwitchingProvider<VersionReviewManager>(singletonC, 16));
    this.accountNumberValidatorProvider = DoubleCheck.provider(new SwitchingProvider<AccountNumberValidator>(singletonC, 17));
    this.emailValidatorProvider = DoubleCheck.provider(new SwitchingProvider<EmailValidator>(singletonC, 18));
    this.provideAllCountriesProvider = DoubleCheck.provider(new SwitchingProvider<ArrayList<Country>>(singletonC, 19));
    this.paymentMethodMemoryRepoProvider = DoubleCheck.provider(new SwitchingProvider<PaymentMethodMemoryRepo>(singletonC, 20));
    this.urlValidatorProvider = DoubleCheck.provider(new SwitchingProvider<UrlValidator>(singletonC, 21));
    this.providesFirestoreProvider = DoubleCheck.provider(new SwitchingProvider<FirebaseFirestore>(singletonC, 22));
  }

  /**
   * Called by Hilt when the application is created; delegates to injectSwiftReceiptApp2, which
   * fills the application's fields.
   */
  @Override
  public void injectSwiftReceiptApp(SwiftReceiptApp swiftReceiptApp) {
    injectSwiftReceiptApp2(swiftReceiptApp);
  }

  /**
   * Each call returns a new builder, and each build() creates a new ActivityRetainedCImpl with its
   * own memoized lifecycle.
   */
  @Override
  public ActivityRetainedComponentBuilder retainedComponentBuilder() {
    return new ActivityRetainedCBuilder(singletonC);
  }

  /**
   * Each call yields a builder that needs a Service before build(); the resulting service
   * component adds no bindings of its own.
   */
  @Override
  public ServiceComponentBuilder serviceComponentBuilder() {
    return new ServiceCBuilder(singletonC);
  }

  /**
   * Sets four fields on the application. The SharedPrefsRepository is the shared instance, while
   * the worker factory, LogoutUseCase and MigrateEntitiesToV2 are built new for this call.
   * Building LogoutUseCase here also builds its ActivitySyncer, UpdateProfileSyncer and topic
   * manager at application start.
   */
  private SwiftReceiptApp injectSwiftReceiptApp2(SwiftReceiptApp instance) {
    SwiftReceiptApp_MembersInjector.injectSharedPrefsRepository(instance, sharedPrefsRepositoryProvider.get());
    SwiftReceiptApp_MembersInjector.injectWorkerFactory(instance, hiltWorkerFactory());
    SwiftReceiptApp_MembersInjector.injectLogoutUseCase(instance, logoutUseCase());
    SwiftReceiptApp_MembersInjector.injectMigrateEntitiesToV2(instance, migrateEntitiesToV2());
    return instance;
  }

  /**
   * Collects the one required module. build() throws IllegalStateException when
   * applicationContextModule(...) was never called, and each setter throws NullPointerException on
   * a null argument.
   */
  public static final class Builder {
    private ApplicationContextModule applicationContextModule;

    private Builder() {
    }

    /**
     * Accepts a module only to null-check it and discards it. Every AppModule binding in this file
     * is reached through static factory calls, so no module instance is needed.
     */
    @Deprecated
    public Builder appModule(AppModule appModule) {
      Preconditions.checkNotNull(appModule);
      return this;
    }

    /**
     * The only value the root component keeps from the builder; calling this again replaces the
     * earlier module.
     */
    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    /**
     * Same as appModule(...): the argument is only null-checked, since the worker factory comes
     * from a static factory call in hiltWorkerFactory().
     */
    @Deprecated
    public Builder hiltWrapper_WorkerFactoryModule(
        HiltWrapper_WorkerFactoryModule hiltWrapper_WorkerFactoryModule) {
      Preconditions.checkNotNull(hiltWrapper_WorkerFactoryModule);
      return this;
    }

    /**
     * Verifies the required module first, so a half-configured builder never reaches the
     * constructor.
     */
    public SwiftReceiptApp_HiltComponents.SingletonC build() {
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      return new DaggerSwiftReceiptApp_HiltComponents_SingletonC(applicationContextModule);
    }
  }

  /**
   * Builds the component for a view hosted in a fragment. It carries all three ancestors plus the
   * root so the child can reach any of them, and it requires view(...) before build().
   */
  private static final class ViewWithFragmentCBuilder implements SwiftReceiptApp_HiltComponents.ViewWithFragmentC.Builder {
    private final DaggerSwiftReceiptApp_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private View view;

    private ViewWithFragmentCBuilder(DaggerSwiftReceiptApp_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }

    @Override
    public ViewWithFragmentCBuilder view(View view) {
      // checkNotNull throws NullPointerException on null, so a missing view is caught here rather
      // than inside the child component.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public SwiftReceiptApp_HiltComponents.ViewWithFragmentC build() {
      // Throws IllegalStateException when view(...) was never called on this builder.
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewWithFragmentCImpl(singletonC, activityRetainedCImpl, activityCImpl, fragmentCImpl, view);
    }
  }

  /**
   * Builds the component for a view attached directly to an activity. The fragment level is
   * absent, so only the root, retained and activity components are passed on.
   */
  private static final class ViewCBuilder implements SwiftReceiptApp_HiltComponents.ViewC.Builder {
    private final DaggerSwiftReceiptApp_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private View view;

    private ViewCBuilder(DaggerSwiftReceiptApp_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public ViewCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public SwiftReceiptApp_HiltComponents.ViewC build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewCImpl(singletonC, activityRetainedCImpl, activityCImpl, view);
    }
  }

  /**
   * Builds the component behind one view model, under the activity's retained component.
   * savedStateHandle(...) is required.
   */
  private static final class ViewModelCBuilder implements SwiftReceiptApp_HiltComponents.ViewModelC.Builder {
    private final DaggerSwiftReceiptApp_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Set per view model. build() passes it into ViewModelCImpl, where every view model that takes
     * a SavedStateHandle receives this same handle.
     */
    private SavedStateHandle savedStateHandle;

    private ViewModelCBuilder(DaggerSwiftReceiptApp_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public SwiftReceiptApp_HiltComponents.ViewModelC build() {
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      return new ViewModelCImpl(singletonC, activityRetainedCImpl, savedStateHandle);
    }
  }

  /**
   * Builds one ActivityCImpl per Activity under an existing retained component; the activity must
   * be supplied before build().
   */
  private static final class ActivityCBuilder implements SwiftReceiptApp_HiltComponents.ActivityC.Builder {
    private final DaggerSwiftReceiptApp_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private Activity activity;

    private ActivityCBuilder(DaggerSwiftReceiptApp_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public SwiftReceiptApp_HiltComponents.ActivityC build() {
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityCImpl(singletonC, activityRetainedCImpl, activity);
    }
  }

  /**
   * Builds one FragmentCImpl per Fragment, linked to the activity component that created the
   * builder.
   */
  private static final class FragmentCBuilder implements SwiftReceiptApp_HiltComponents.FragmentC.Builder {
    private final DaggerSwiftReceiptApp_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private Fragment fragment;

    private FragmentCBuilder(DaggerSwiftReceiptApp_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public SwiftReceiptApp_HiltComponents.FragmentC build() {
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentCImpl(singletonC, activityRetainedCImpl, activityCImpl, fragment);
    }
  }

  /**
   * Keeps only links to its parents. The View argument is taken by the constructor but not stored,
   * and this component adds no bindings.
   */
  private static final class ViewCImpl extends SwiftReceiptApp_HiltComponents.ViewC {
    private final DaggerSwiftReceiptApp_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final ViewCImpl viewCImpl = this;

    private ViewCImpl(DaggerSwiftReceiptApp_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl, View viewParam) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }
  }

  /**
   * Like ViewCImpl, but with a fragment parent as well. Again the View is not stored and no
   * bindings are added here.
   */
  private static final class ViewWithFragmentCImpl extends SwiftReceiptApp_HiltComponents.ViewWithFragmentC {
    private final DaggerSwiftReceiptApp_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private final ViewWithFragmentCImpl viewWithFragmentCImpl = this;

    private ViewWithFragmentCImpl(DaggerSwiftReceiptApp_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl, View viewParam) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;


    }
  }

  /**
   * Fragment-level component. Its own bindings are limited to the EventLogger for the three
   * invoice-invite fragments, and everything else comes from the activity or the root.
   */
  private static final class FragmentCImpl extends SwiftReceiptApp_HiltComponents.FragmentC {
    private final DaggerSwiftReceiptApp_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl = this;

    private FragmentCImpl(DaggerSwiftReceiptApp_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        Fragment fragmentParam) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }

    /**
     * Delegates to the activity, so a fragment's Hilt view models use the activity's key set and a
     * ViewModelCBuilder under the same retained component.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    /**
     * Passes this fragment component along, so views inside the fragment can reach fragment-level
     * parents.
     */
    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      return new ViewWithFragmentCBuilder(singletonC, activityRetainedCImpl, activityCImpl, fragmentCImpl);
    }

    /**
     * Empty body: this fragment gets no fields from this component, so the call does nothing.
     */
    @Override
    public void injectNewVersionReviewFragment(NewVersionReviewFragment newVersionReviewFragment) {
    }

    /**
     * Forwards to a private helper that sets the fragment's EventLogger; the other two invite
     * fragments follow the same pattern.
     */
    @Override
    public void injectEnterEmailInvoiceInviteFragment(
        EnterEmailInvoiceInviteFragment enterEmailInvoiceInviteFragment) {
      injectEnterEmailInvoiceInviteFragment2(enterEmailInvoiceInviteFragment);
    }

    @Override
    public void injectInvoiceInviteIntroFragment(InvoiceInviteIntroFragment invoiceInviteIntroFragment) {
      injectInvoiceInviteIntroFragment2(invoiceInviteIntroFragment);
    }

    @Override
    public void injectSuccessInvoiceInviteFragment(
        SuccessInvoiceInviteFragment successInvoiceInviteFragment) {
      injectSuccessInvoiceInviteFragment2(successInvoiceInviteFragment);
    }

    private EnterEmailInvoiceInviteFragment injectEnterEmailInvoiceInviteFragment2(
        EnterEmailInvoiceInviteFragment instance) {
      // All three invite fragments receive the one app-wide EventLogger, so their events go
      // through the same logger instance.
      EnterEmailInvoiceInviteFragment_MembersInjector.injectEventLogger(instance, singletonC.eventLoggerProvider.get());
      return instance;
    }

    private InvoiceInviteIntroFragment injectInvoiceInviteIntroFragment2(
        InvoiceInviteIntroFragment instance) {
      InvoiceInviteIntroFragment_MembersInjector.injectEventLogger(instance, singletonC.eventLoggerProvider.get());
      return instance;
    }

    private SuccessInvoiceInviteFragment injectSuccessInvoiceInviteFragment2(
        SuccessInvoiceInviteFragment instance) {
      SuccessInvoiceInviteFragment_MembersInjector.injectEventLogger(instance, singletonC.eventLoggerProvider.get());
      return instance;
    }
  }

  /**
   * Activity-level component. It injects a handful of activities and creates the factory that
   * turns view model class names into instances for that activity and its fragments.
   */
  private static final class ActivityCImpl extends SwiftReceiptApp_HiltComponents.ActivityC {
    private final DaggerSwiftReceiptApp_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl = this;

    private ActivityCImpl(DaggerSwiftReceiptApp_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl, Activity activityParam) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;


    }

    /**
     * Empty inject bodies, here and for the other activities with no statements, mean those
     * activities receive nothing from this component.
     */
    @Override
    public void injectMainActivity(MainActivity mainActivity) {
    }

    @Override
    public void injectSplashActivity(SplashActivity splashActivity) {
    }

    @Override
    public void injectGenerateReceiptActivity(GenerateReceiptActivity generateReceiptActivity) {
      injectGenerateReceiptActivity2(generateReceiptActivity);
    }

    @Override
    public void injectIntroActivity(IntroActivity introActivity) {
      injectIntroActivity2(introActivity);
    }

    @Override
    public void injectHelpAndSupportActivity(HelpAndSupportActivity helpAndSupportActivity) {
    }

    @Override
    public void injectSelectCountryActivity(SelectCountryActivity selectCountryActivity) {
    }

    @Override
    public void injectSelectCurrencyActivity(SelectCurrencyActivity selectCurrencyActivity) {
    }

    @Override
    public void injectWalletOnboardingActivity(WalletOnboardingActivity walletOnboardingActivity) {
      injectWalletOnboardingActivity2(walletOnboardingActivity);
    }

    @Override
    public void injectSelectTemplateActivityV2(SelectTemplateActivityV2 selectTemplateActivityV2) {
      injectSelectTemplateActivityV22(selectTemplateActivityV2);
    }

    @Override
    public void injectAddBusinessActivity(AddBusinessActivity addBusinessActivity) {
    }

    @Override
    public void injectSavedReceiptsActivity(SavedReceiptsActivity savedReceiptsActivity) {
    }

    @Override
    public void injectInvoiceInviteActivity(InvoiceInviteActivity invoiceInviteActivity) {
    }

    @Override
    public void injectAuthActivity(AuthActivity authActivity) {
    }

    @Override
    public void injectSettingsActivity(SettingsActivity settingsActivity) {
    }

    @Override
    public void injectSurveyActivity(SurveyActivity surveyActivity) {
      injectSurveyActivity2(surveyActivity);
    }

    @Override
    public void injectUpSellActivity(UpSellActivity upSellActivity) {
    }

    @Override
    public void injectMailDocumentActivity(MailDocumentActivity mailDocumentActivity) {
    }

    /**
     * A new builder per call, already tied to this activity component and its retained parent.
     */
    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      return new FragmentCBuilder(singletonC, activityRetainedCImpl, activityCImpl);
    }

    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      return new ViewCBuilder(singletonC, activityRetainedCImpl, activityCImpl);
    }

    /**
     * Returns a new factory on each call, combining the Application, the set of view model keys
     * and a fresh ViewModelCBuilder. That builder is what creates one ViewModelCImpl, and so one
     * set of view model providers, per view model.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonC.applicationContextModule), getViewModelKeys(), new ViewModelCBuilder(singletonC, activityRetainedCImpl));
    }

    @Override
    public Set<String> getViewModelKeys() {
      // Names the view model classes this activity can create through Hilt. Each entry corresponds
      // to a key in ViewModelCImpl.getHiltViewModelMap; this set holds the same 54 names as that
      // map. ImmutableSet.of silently drops duplicates, so a class listed twice would still appear
      // once.
      return ImmutableSet.<String>of(AddBankAccountSharedViewModel_HiltModules_KeyModule_ProvideFactory.provide(), AddBankAccountViewModel_HiltModules_KeyModule_ProvideFactory.provide(), AddBusinessViewModel_HiltModules_KeyModule_ProvideFactory.provide(), AddCustomerSharedViewModel_HiltModules_KeyModule_ProvideFactory.provide(), AddCustomerViewModel_HiltModules_KeyModule_ProvideFactory.provide(), AddFundViaCardViewModel_HiltModules_KeyModule_ProvideFactory.provide(), AddProductViewModel_HiltModules_KeyModule_ProvideFactory.provide(), com.velbevel.swiftreceipt.viewmodel.AddProductViewModel_HiltModules_KeyModule_ProvideFactory.provide(), AllBanksViewModel_HiltModules_KeyModule_ProvideFactory.provide(), BankAccountDetailsViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ChoosePaymentMethodViewModel_HiltModules_KeyModule_ProvideFactory.provide(), CreatePasswordViewModel_HiltModules_KeyModule_ProvideFactory.provide(), CustomerDetailsViewModel_HiltModules_KeyModule_ProvideFactory.provide(), CustomerListViewModel_HiltModules_KeyModule_ProvideFactory.provide(), DeleteCustomerViewModel_HiltModules_KeyModule_ProvideFactory.provide(), DeleteProductViewModel_HiltModules_KeyModule_ProvideFactory.provide(), EditSelectProductViewModel_HiltModules_KeyModule_ProvideFactory.provide(), EnterEmailInvoiceInviteViewModel_HiltModules_KeyModule_ProvideFactory.provide(), EnterEmailViewModel_HiltModules_KeyModule_ProvideFactory.provide(), EnterOTPViewModel_HiltModules_KeyModule_ProvideFactory.provide(), EnterPinViewModel_HiltModules_KeyModule_ProvideFactory.provide(), GenerateReceiptViewModel_HiltModules_KeyModule_ProvideFactory.provide(), HelpAndSupportViewModel_HiltModules_KeyModule_ProvideFactory.provide(), HomeViewModel_HiltModules_KeyModule_ProvideFactory.provide(), InvoiceInviteViewModel_HiltModules_KeyModule_ProvideFactory.provide(), LoginViewModel_HiltModules_KeyModule_ProvideFactory.provide(), MailDocumentViewModel_HiltModules_KeyModule_ProvideFactory.provide(), MainViewModel_HiltModules_KeyModule_ProvideFactory.provide(), MoreViewModel_HiltModules_KeyModule_ProvideFactory.provide(), PayInAccountDetailsViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ProductListViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ReceiptListViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ReceiptViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ReferralViewModel_HiltModules_KeyModule_ProvideFactory.provide(), RegisterViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ResetPasswordViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ReviewVersionViewModel_HiltModules_KeyModule_ProvideFactory.provide(), SavedReceiptsViewModel_HiltModules_KeyModule_ProvideFactory.provide(), SelectCountryViewModel_HiltModules_KeyModule_ProvideFactory.provide(), SelectCurrencyViewModel_HiltModules_KeyModule_ProvideFactory.provide(), SelectPaymentMethodViewModel_HiltModules_KeyModule_ProvideFactory.provide(), SelectTemplateViewModel_HiltModules_KeyModule_ProvideFactory.provide(), SendMoneyViewModel_HiltModules_KeyModule_ProvideFactory.provide(), SettingsViewModel_HiltModules_KeyModule_ProvideFactory.provide(), SharedSelectCountryViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ShippingDetailsViewModel_HiltModules_KeyModule_ProvideFactory.provide(), SplashViewModel_HiltModules_KeyModule_ProvideFactory.provide(), SuccessScreenViewModel_HiltModules_KeyModule_ProvideFactory.provide(), SupportFeedbackViewModel_HiltModules_KeyModule_ProvideFactory.provide(), SurveyViewModel_HiltModules_KeyModule_ProvideFactory.provide(), TextFieldEntryViewModel_HiltModules_KeyModule_ProvideFactory.provide(), UpSellViewModel_HiltModules_KeyModule_ProvideFactory.provide(), UpsellViewModel_HiltModules_KeyModule_ProvideFactory.provide(), WalletScreenViewModel_HiltModules_KeyModule_ProvideFactory.provide());
    }

    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      return new ViewModelCBuilder(singletonC, activityRetainedCImpl);
    }

    /**
     * New per call. ViewModelCImpl has its own copy of this method, so IntroActivity and the view
     * models never share a NewVersionManager object, though all of them read the same preferences.
     */
    private NewVersionManager newVersionManager() {
      return new NewVersionManager(singletonC.sharedPrefsRepositoryProvider.get());
    }

    /**
     * GenerateReceiptActivity gets only the shared EventLogger.
     */
    private GenerateReceiptActivity injectGenerateReceiptActivity2(
        GenerateReceiptActivity instance) {
      GenerateReceiptActivity_MembersInjector.injectEventLogger(instance, singletonC.eventLoggerProvider.get());
      return instance;
    }

    /**
     * IntroActivity receives the shared preferences and remote config plus a NewVersionManager
     * built for this injection.
     */
    private IntroActivity injectIntroActivity2(IntroActivity instance) {
      IntroActivity_MembersInjector.injectSharedPreferences(instance, singletonC.sharedPrefsRepositoryProvider.get());
      IntroActivity_MembersInjector.injectRemoteConfig(instance, singletonC.providesFirebaseRemoteConfigProvider.get());
      IntroActivity_MembersInjector.injectNewVersionManager(instance, newVersionManager());
      return instance;
    }

    /**
     * WalletOnboardingActivity needs only the shared preferences.
     */
    private WalletOnboardingActivity injectWalletOnboardingActivity2(
        WalletOnboardingActivity instance) {
      WalletOnboardingActivity_MembersInjector.injectSharedPrefsRepository(instance, singletonC.sharedPrefsRepositoryProvider.get());
      return instance;
    }

    /**
     * Gets the memoized manager, so the activity and any view model that asks for it share one
     * instance.
     */
    private SelectTemplateActivityV2 injectSelectTemplateActivityV22(
        SelectTemplateActivityV2 instance) {
      SelectTemplateActivityV2_MembersInjector.injectVersionReviewManager(instance, singletonC.versionReviewManagerProvider.get());
      return instance;
    }

    /**
     * Duplicated in ViewModelCImpl. Each call builds a separate DestinationManager over the shared
     * preferences and remote config.
     */
    private DestinationManager destinationManager() {
      return new DestinationManager(singletonC.sharedPrefsRepositoryProvider.get(), singletonC.providesFirebaseRemoteConfigProvider.get());
    }

    /**
     * SurveyActivity gets a DestinationManager created for this injection only.
     */
    private SurveyActivity injectSurveyActivity2(SurveyActivity instance) {
      SurveyActivity_MembersInjector.injectDestinationManager(instance, destinationManager());
      return instance;
    }
  }

  /**
   * One instance per view model creation, holding that view model's SavedStateHandle. Its
   * providers are not memoized, so each get() constructs a new view model; keeping a view model
   * alive across lookups is left to the owner's ViewModelStore.
   */
  private static final class ViewModelCImpl extends SwiftReceiptApp_HiltComponents.ViewModelC {
    private final DaggerSwiftReceiptApp_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ViewModelCImpl viewModelCImpl = this;

    /**
     * The handle from ViewModelCBuilder. Every constructor below that takes a SavedStateHandle
     * receives this same object.
     */
    private final SavedStateHandle savedStateHandle;

    /**
     * One field per view model class, each a SwitchingProvider whose id selects a case in
     * SwitchingProvider.get(); all 54 are filled by initialize.
     */
    private Provider<AddBankAccountSharedViewModel> addBankAccountSharedViewModelProvider;

    private Provider<AddBankAccountViewModel> addBankAccountViewModelProvider;

    private Provider<AddBusinessViewModel> addBusinessViewModelProvider;

    private Provider<AddCustomerSharedViewModel> addCustomerSharedViewModelProvider;

    private Provider<AddCustomerViewModel> addCustomerViewModelProvider;

    private Provider<AddFundViaCardViewModel> addFundViaCardViewModelProvider;

    private Provider<AddProductViewModel> addProductViewModelProvider;

    private Provider<com.velbevel.swiftreceipt.viewmodel.AddProductViewModel> viewModelAddProductViewModelProvider;

    private Provider<AllBanksViewModel> allBanksViewModelProvider;

    private Provider<BankAccountDetailsViewModel> bankAccountDetailsViewModelProvider;

    private Provider<ChoosePaymentMethodViewModel> choosePaymentMethodViewModelProvider;

    private Provider<CreatePasswordViewModel> createPasswordViewModelProvider;

    private Provider<CustomerDetailsViewModel> customerDetailsViewModelProvider;

    private Provider<CustomerListViewModel> customerListViewModelProvider;

    private Provider<DeleteCustomerViewModel> deleteCustomerViewModelProvider;

    private Provider<DeleteProductViewModel> deleteProductViewModelProvider;

    private Provider<EditSelectProductViewModel> editSelectProductViewModelProvider;

    private Provider<EnterEmailInvoiceInviteViewModel> enterEmailInvoiceInviteViewModelProvider;

    private Provider<EnterEmailViewModel> enterEmailViewModelProvider;

    private Provider<EnterOTPViewModel> enterOTPViewModelProvider;

    private Provider<EnterPinViewModel> enterPinViewModelProvider;

    private Provider<GenerateReceiptViewModel> generateReceiptViewModelProvider;

    private Provider<HelpAndSupportViewModel> helpAndSupportViewModelProvider;

    private Provider<HomeViewModel> homeViewModelProvider;

    private Provider<InvoiceInviteViewModel> invoiceInviteViewModelProvider;

    private Provider<LoginViewModel> loginViewModelProvider;

    private Provider<MailDocumentViewModel> mailDocumentViewModelProvider;

    private Provider<MainViewModel> mainViewModelProvider;

    private Provider<MoreViewModel> moreViewModelProvider;

    private Provider<PayInAccountDetailsViewModel> payInAccountDetailsViewModelProvider;

    private Provider<ProductListViewModel> productListViewModelProvider;

    private Provider<ReceiptListViewModel> receiptListViewModelProvider;

    private Provider<ReceiptViewModel> receiptViewModelProvider;

    private Provider<ReferralViewModel> referralViewModelProvider;

    private Provider<RegisterViewModel> registerViewModelProvider;

    private Provider<ResetPasswordViewModel> resetPasswordViewModelProvider;

    private Provider<ReviewVersionViewModel> reviewVersionViewModelProvider;

    private Provider<SavedReceiptsViewModel> savedReceiptsViewModelProvider;

    private Provider<SelectCountryViewModel> selectCountryViewModelProvider;

    private Provider<SelectCurrencyViewModel> selectCurrencyViewModelProvider;

    private Provider<SelectPaymentMethodViewModel> selectPaymentMethodViewModelProvider;

    private Provider<SelectTemplateViewModel> selectTemplateViewModelProvider;

    private Provider<SendMoneyViewModel> sendMoneyViewModelProvider;

    private Provider<SettingsViewModel> settingsViewModelProvider;

    private Provider<SharedSelectCountryViewModel> sharedSelectCountryViewModelProvider;

    private Provider<ShippingDetailsViewModel> shippingDetailsViewModelProvider;

    private Provider<SplashViewModel> splashViewModelProvider;

    private Provider<SuccessScreenViewModel> successScreenViewModelProvider;

    private Provider<SupportFeedbackViewModel> supportFeedbackViewModelProvider;

    private Provider<SurveyViewModel> surveyViewModelProvider;

    private Provider<TextFieldEntryViewModel> textFieldEntryViewModelProvider;

    private Provider<UpSellViewModel> upSellViewModelProvider;

    private Provider<UpsellViewModel> upsellViewModelProvider;

    private Provider<WalletScreenViewModel> walletScreenViewModelProvider;

    private ViewModelCImpl(DaggerSwiftReceiptApp_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandleParam) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.savedStateHandle = savedStateHandleParam;
      initialize(savedStateHandleParam);

    }

    /**
     * New per call over the shared database. addBankAccountViewModel(),
     * bankAccountDetailsViewModel(), choosePaymentMethodViewModel() and receiptViewModel() each
     * get their own repository.
     */
    private BankAccountRepository bankAccountRepository() {
      return new BankAccountRepository(singletonC.providesReceiptDatabaseProvider.get());
    }

    private AddBankAccountViewModel addBankAccountViewModel() {
      return new AddBankAccountViewModel(singletonC.eventLoggerProvider.get(), bankAccountRepository(), singletonC.accountNumberValidatorProvider.get());
    }

    private NewVersionManager newVersionManager() {
      return new NewVersionManager(singletonC.sharedPrefsRepositoryProvider.get());
    }

    /**
     * Eight dependencies. Three of them, the RemoteDataSource, the CompanyDataMapper and the
     * UpdateProfileSyncer, are built new through root factory methods, so this view model shares
     * only the memoized objects with the rest of the app.
     */
    private AddBusinessViewModel addBusinessViewModel() {
      return new AddBusinessViewModel(singletonC.eventLoggerProvider.get(), singletonC.sharedPrefsRepositoryProvider.get(), singletonC.remoteDataSource(), singletonC.companyDataMapper(), singletonC.updateProfileSyncer(), singletonC.phoneNumberValidatorProvider.get(), newVersionManager(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonC.applicationContextModule));
    }

    /**
     * New adapter around the shared Moshi on each call; customerRepository() and
     * signUpBatchUploader() each build their own.
     */
    private CustomerRequestJsonAdapter customerRequestJsonAdapter() {
      return new CustomerRequestJsonAdapter(singletonC.provideMoshiProvider.get());
    }

    /**
     * New per call, with a new SabiDate and a new ActivitySyncer. Each repository built below gets
     * its own ActivityDataStore. mainViewModel() reaches this method through customerRepository(),
     * productsRepo(), receiptRepo() and signUpBatchUploader(), so one MainViewModel holds four
     * distinct ActivityDataStore objects over one database.
     */
    private ActivityDataStore activityDataStore() {
      return new ActivityDataStore(singletonC.providesReceiptDatabaseProvider.get(), new SabiDate(), singletonC.activitySyncer(), singletonC.sharedPrefsRepositoryProvider.get());
    }

    /**
     * New per call. Each view model that uses customers owns a separate repository sharing the
     * database, preferences and DataPreFetcher.
     */
    private CustomerRepository customerRepository() {
      return new CustomerRepository(singletonC.providesReceiptDatabaseProvider.get(), singletonC.sharedPrefsRepositoryProvider.get(), customerRequestJsonAdapter(), activityDataStore(), singletonC.dataPreFetcherProvider.get());
    }

    /**
     * Receives the shared country list, so it works on the same ArrayList instance as
     * SelectCountryViewModel. It also gets a new IdGenerator per view model.
     */
    private AddCustomerViewModel addCustomerViewModel() {
      return new AddCustomerViewModel(savedStateHandle, customerRepository(), singletonC.emailValidatorProvider.get(), singletonC.phoneNumberValidatorProvider.get(), new IdGenerator(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonC.applicationContextModule), singletonC.provideAllCountriesProvider.get());
    }

    private ProductRequestJsonAdapter productRequestJsonAdapter() {
      return new ProductRequestJsonAdapter(singletonC.provideMoshiProvider.get());
    }

    /**
     * New per call, with its own adapter, ActivityDataStore and SabiDate; the database,
     * DataPreFetcher and preferences are shared.
     */
    private ProductsRepo productsRepo() {
      return new ProductsRepo(singletonC.providesReceiptDatabaseProvider.get(), productRequestJsonAdapter(), activityDataStore(), new SabiDate(), singletonC.dataPreFetcherProvider.get(), singletonC.sharedPrefsRepositoryProvider.get());
    }

    /**
     * Gets the shared CartDataStore, so cart contents seen here match those seen by other cart
     * users such as EditSelectProductViewModel and ReceiptViewModel.
     */
    private AddProductViewModel addProductViewModel() {
      return new AddProductViewModel(productsRepo(), savedStateHandle, singletonC.cartDataStoreProvider.get());
    }

    /**
     * Combines a new RemoteDataSource with the shared database.
     */
    private BankRepository bankRepository() {
      return new BankRepository(singletonC.remoteDataSource(), singletonC.providesReceiptDatabaseProvider.get());
    }

    private AllBanksViewModel allBanksViewModel() {
      return new AllBanksViewModel(bankRepository());
    }

    private BankAccountDetailsViewModel bankAccountDetailsViewModel() {
      return new BankAccountDetailsViewModel(bankAccountRepository());
    }

    /**
     * Mixes a per-call bank account repository with three shared objects: the payment-method
     * memory repo, the URL validator and the Tracker.
     */
    private ChoosePaymentMethodViewModel choosePaymentMethodViewModel() {
      return new ChoosePaymentMethodViewModel(bankAccountRepository(), singletonC.paymentMethodMemoryRepoProvider.get(), singletonC.urlValidatorProvider.get(), singletonC.providesTrackerProvider.get());
    }

    private CreatePasswordViewModel createPasswordViewModel() {
      return new CreatePasswordViewModel(savedStateHandle, singletonC.remoteDataSource(), singletonC.eventLoggerProvider.get());
    }

    private CustomerDetailsViewModel customerDetailsViewModel() {
      return new CustomerDetailsViewModel(savedStateHandle, customerRepository());
    }

    /**
     * Besides the repository, it also receives the database, a freshly requested ApiService and a
     * new customer entity mapper directly, in addition to the ones held inside the repository.
     */
    private CustomerListViewModel customerListViewModel() {
      return new CustomerListViewModel(customerRepository(), savedStateHandle, singletonC.providesReceiptDatabaseProvider.get(), singletonC.apiService(), singletonC.customerEntityMapper(), singletonC.sharedPrefsRepositoryProvider.get());
    }

    private DeleteCustomerViewModel deleteCustomerViewModel() {
      return new DeleteCustomerViewModel(customerRepository(), savedStateHandle);
    }

    private DeleteProductViewModel deleteProductViewModel() {
      return new DeleteProductViewModel(productsRepo(), savedStateHandle);
    }

    private EditSelectProductViewModel editSelectProductViewModel() {
      return new EditSelectProductViewModel(savedStateHandle, singletonC.cartDataStoreProvider.get(), productsRepo());
    }

    /**
     * Wraps the memoized Firestore instance, so every invite view model uses one Firestore object.
     */
    private InvoiceTestersRepository invoiceTestersRepository() {
      return new InvoiceTestersRepository(singletonC.providesFirestoreProvider.get());
    }

    private EnterEmailInvoiceInviteViewModel enterEmailInvoiceInviteViewModel() {
      return new EnterEmailInvoiceInviteViewModel(invoiceTestersRepository());
    }

    private EnterEmailViewModel enterEmailViewModel() {
      return new EnterEmailViewModel(singletonC.emailValidatorProvider.get(), customerRepository());
    }

    /**
     * Six dependencies. The RemoteDataSource, CompanyDataMapper and topic subscription manager are
     * built new for each view model.
     */
    private EnterOTPViewModel enterOTPViewModel() {
      return new EnterOTPViewModel(savedStateHandle, singletonC.eventLoggerProvider.get(), singletonC.remoteDataSource(), singletonC.sharedPrefsRepositoryProvider.get(), singletonC.companyDataMapper(), singletonC.firebaseTopicSubscriptionManager());
    }

    private EnterPinViewModel enterPinViewModel() {
      return new EnterPinViewModel(savedStateHandle);
    }

    /**
     * New per call with eight dependencies, including new JSON adapters and a new
     * ActivityDataStore. The payment-method memory repo, DataPreFetcher, database and preferences
     * are shared singletons.
     */
    private ReceiptRepo receiptRepo() {
      return new ReceiptRepo(singletonC.providesReceiptDatabaseProvider.get(), singletonC.dataPreFetcherProvider.get(), singletonC.sharedPrefsRepositoryProvider.get(), singletonC.productEntityMapper(), activityDataStore(), singletonC.receiptRequestJsonAdapter(), singletonC.invoiceRequestJsonAdapter(), singletonC.paymentMethodMemoryRepoProvider.get());
    }

    private GenerateReceiptViewModel generateReceiptViewModel() {
      return new GenerateReceiptViewModel(singletonC.sharedPrefsRepositoryProvider.get(), receiptRepo(), singletonC.eventLoggerProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonC.applicationContextModule));
    }

    private HelpAndSupportViewModel helpAndSupportViewModel() {
      return new HelpAndSupportViewModel(singletonC.eventLoggerProvider.get());
    }

    /**
     * New per call over the shared remote config and preferences; each HomeViewModel gets its own
     * manager.
     */
    private WalletFeatureManager walletFeatureManager() {
      return new WalletFeatureManager(singletonC.providesFirebaseRemoteConfigProvider.get(), singletonC.sharedPrefsRepositoryProvider.get());
    }

    private HomeViewModel homeViewModel() {
      return new HomeViewModel(walletFeatureManager());
    }

    private InvoiceInviteViewModel invoiceInviteViewModel() {
      return new InvoiceInviteViewModel(singletonC.sharedPrefsRepositoryProvider.get());
    }

    /**
     * Same pattern as the OTP view model, plus both validators from the memoized providers.
     */
    private LoginViewModel loginViewModel() {
      return new LoginViewModel(singletonC.eventLoggerProvider.get(), singletonC.phoneNumberValidatorProvider.get(), singletonC.emailValidatorProvider.get(), singletonC.remoteDataSource(), singletonC.sharedPrefsRepositoryProvider.get(), singletonC.companyDataMapper(), singletonC.firebaseTopicSubscriptionManager());
    }

    private MailDocumentViewModel mailDocumentViewModel() {
      return new MailDocumentViewModel(savedStateHandle, singletonC.eventLoggerProvider.get());
    }

    /**
     * New per call with the application Context and shared Gson. MainViewModel, ReceiptViewModel
     * and ShippingDetailsViewModel each get their own repository object.
     */
    private TransientDataRepository transientDataRepository() {
      return new TransientDataRepository(ApplicationContextModule_ProvideContextFactory.provideContext(singletonC.applicationContextModule), singletonC.providesGsonProvider.get());
    }

    /**
     * Eleven dependencies. Adapters, the ActivityDataStore, the product mapper and the SabiDate
     * are new, while the database, EventLogger, UUIDGenerator and payment-method memory repo are
     * shared.
     */
    private SignUpBatchUploader signUpBatchUploader() {
      return new SignUpBatchUploader(singletonC.providesReceiptDatabaseProvider.get(), singletonC.eventLoggerProvider.get(), productRequestJsonAdapter(), customerRequestJsonAdapter(), singletonC.receiptRequestJsonAdapter(), singletonC.invoiceRequestJsonAdapter(), activityDataStore(), singletonC.productEntityMapper(), singletonC.uUIDGeneratorProvider.get(), new SabiDate(), singletonC.paymentMethodMemoryRepoProvider.get());
    }

    /**
     * The widest view model: it triggers customerRepository(), productsRepo(), receiptRepo(),
     * signUpBatchUploader() and updateProfileSyncer() in one construction, so creating it builds
     * several repository graphs at once.
     */
    private MainViewModel mainViewModel() {
      return new MainViewModel(singletonC.eventLoggerProvider.get(), singletonC.sharedPrefsRepositoryProvider.get(), transientDataRepository(), customerRepository(), productsRepo(), receiptRepo(), savedStateHandle, signUpBatchUploader(), singletonC.providesReceiptDatabaseProvider.get(), singletonC.dataPreFetcherProvider.get(), singletonC.updateProfileSyncer());
    }

    /**
     * Builds a whole LogoutUseCase graph each time a MoreViewModel is created, separate from the
     * one injected into the application.
     */
    private MoreViewModel moreViewModel() {
      return new MoreViewModel(singletonC.sharedPrefsRepositoryProvider.get(), singletonC.logoutUseCase());
    }

    /**
     * New per call, pairing the shared preferences with a freshly requested ApiService.
     */
    private PayInAccountDetailsRepo payInAccountDetailsRepo() {
      return new PayInAccountDetailsRepo(singletonC.sharedPrefsRepositoryProvider.get(), singletonC.apiService());
    }

    private PayInAccountDetailsViewModel payInAccountDetailsViewModel() {
      return new PayInAccountDetailsViewModel(payInAccountDetailsRepo(), singletonC.eventLoggerProvider.get());
    }

    /**
     * Takes no repository: it receives the cart, database, a fresh ApiService, a new product
     * mapper and preferences directly.
     */
    private ProductListViewModel productListViewModel() {
      return new ProductListViewModel(singletonC.cartDataStoreProvider.get(), singletonC.providesReceiptDatabaseProvider.get(), singletonC.apiService(), singletonC.productEntityMapper(), singletonC.sharedPrefsRepositoryProvider.get());
    }

    /**
     * Gets new receipt and invoice entity mappers alongside a receiptRepo() that holds its own
     * adapters.
     */
    private ReceiptListViewModel receiptListViewModel() {
      return new ReceiptListViewModel(receiptRepo(), savedStateHandle, singletonC.providesReceiptDatabaseProvider.get(), singletonC.apiService(), new ReceiptEntityMapper(), new InvoiceEntityMapper(), singletonC.sharedPrefsRepositoryProvider.get());
    }

    /**
     * New per call over shared preferences; ReceiptViewModel and SelectTemplateViewModel each hold
     * a separate generator.
     */
    private ReceiptReferenceGenerator receiptReferenceGenerator() {
      return new ReceiptReferenceGenerator(singletonC.sharedPrefsRepositoryProvider.get());
    }

    /**
     * Thirteen arguments, with savedStateHandle last while other constructors take it first, so
     * argument order follows each constructor. customerRepository(), receiptRepo() and
     * productsRepo() each build their own ActivityDataStore, giving this view model three of them.
     */
    private ReceiptViewModel receiptViewModel() {
      return new ReceiptViewModel(singletonC.sharedPrefsRepositoryProvider.get(), transientDataRepository(), singletonC.cartDataStoreProvider.get(), receiptReferenceGenerator(), new SabiDate(), customerRepository(), new ProductsMapper(), singletonC.eventLoggerProvider.get(), receiptRepo(), bankAccountRepository(), productsRepo(), singletonC.paymentMethodMemoryRepoProvider.get(), savedStateHandle);
    }

    private ReferralViewModel referralViewModel() {
      return new ReferralViewModel(singletonC.sharedPrefsRepositoryProvider.get());
    }

    /**
     * New per call, built from the application Context, preferences and the EventLogger; only
     * RegisterViewModel uses it.
     */
    private DeviceIdGenerator deviceIdGenerator() {
      return new DeviceIdGenerator(ApplicationContextModule_ProvideContextFactory.provideContext(singletonC.applicationContextModule), singletonC.sharedPrefsRepositoryProvider.get(), singletonC.eventLoggerProvider.get());
    }

    private RegisterViewModel registerViewModel() {
      return new RegisterViewModel(singletonC.eventLoggerProvider.get(), singletonC.phoneNumberValidatorProvider.get(), singletonC.emailValidatorProvider.get(), savedStateHandle, singletonC.remoteDataSource(), deviceIdGenerator());
    }

    private ResetPasswordViewModel resetPasswordViewModel() {
      return new ResetPasswordViewModel(singletonC.phoneNumberValidatorProvider.get(), singletonC.emailValidatorProvider.get(), singletonC.remoteDataSource(), singletonC.eventLoggerProvider.get());
    }

    /**
     * Wraps the memoized Firestore.
     */
    private V2ReviewsRespository v2ReviewsRespository() {
      return new V2ReviewsRespository(singletonC.providesFirestoreProvider.get());
    }

    private ReviewVersionViewModel reviewVersionViewModel() {
      return new ReviewVersionViewModel(v2ReviewsRespository(), singletonC.sharedPrefsRepositoryProvider.get(), singletonC.versionReviewManagerProvider.get());
    }

    private SavedReceiptsViewModel savedReceiptsViewModel() {
      return new SavedReceiptsViewModel(singletonC.eventLoggerProvider.get(), receiptRepo(), singletonC.sharedPrefsRepositoryProvider.get());
    }

    /**
     * Receives the same memoized country list as AddCustomerViewModel.
     */
    private SelectCountryViewModel selectCountryViewModel() {
      return new SelectCountryViewModel(singletonC.provideAllCountriesProvider.get());
    }

    private SelectCurrencyViewModel selectCurrencyViewModel() {
      return new SelectCurrencyViewModel(singletonC.sharedPrefsRepositoryProvider.get());
    }

    private SelectPaymentMethodViewModel selectPaymentMethodViewModel() {
      return new SelectPaymentMethodViewModel(singletonC.sharedPrefsRepositoryProvider.get(), savedStateHandle);
    }

    private SelectTemplateViewModel selectTemplateViewModel() {
      return new SelectTemplateViewModel(singletonC.sharedPrefsRepositoryProvider.get(), singletonC.eventLoggerProvider.get(), singletonC.cartDataStoreProvider.get(), receiptReferenceGenerator(), singletonC.paymentMethodMemoryRepoProvider.get());
    }

    private SettingsViewModel settingsViewModel() {
      return new SettingsViewModel(singletonC.sharedPrefsRepositoryProvider.get(), newVersionManager());
    }

    private ShippingDetailsViewModel shippingDetailsViewModel() {
      return new ShippingDetailsViewModel(savedStateHandle, transientDataRepository(), customerRepository(), singletonC.sharedPrefsRepositoryProvider.get());
    }

    /**
     * Same construction as the activity-level copy; SplashViewModel gets its own
     * DestinationManager instance.
     */
    private DestinationManager destinationManager() {
      return new DestinationManager(singletonC.sharedPrefsRepositoryProvider.get(), singletonC.providesFirebaseRemoteConfigProvider.get());
    }

    private SplashViewModel splashViewModel() {
      return new SplashViewModel(savedStateHandle, destinationManager(), singletonC.eventLoggerProvider.get());
    }

    private SuccessScreenViewModel successScreenViewModel() {
      return new SuccessScreenViewModel(savedStateHandle, singletonC.eventLoggerProvider.get());
    }

    private SupportFeedbackViewModel supportFeedbackViewModel() {
      return new SupportFeedbackViewModel(singletonC.eventLoggerProvider.get());
    }

    /**
     * New per call over the shared remote config and preferences; each SurveyViewModel gets its
     * own manager.
     */
    private SurveyFeatureManager surveyFeatureManager() {
      return new SurveyFeatureManager(singletonC.providesFirebaseRemoteConfigProvider.get(), singletonC.sharedPrefsRepositoryProvider.get());
    }

    private SurveyViewModel surveyViewModel() {
      return new SurveyViewModel(singletonC.eventLoggerProvider.get(), singletonC.sharedPrefsRepositoryProvider.get(), surveyFeatureManager());
    }

    private TextFieldEntryViewModel textFieldEntryViewModel() {
      return new TextFieldEntryViewModel(savedStateHandle, singletonC.sharedPrefsRepositoryProvider.get());
    }

    private UpSellViewModel upSellViewModel() {
      return new UpSellViewModel(singletonC.sharedPrefsRepositoryProvider.get(), singletonC.eventLoggerProvider.get());
    }

    private UpsellViewModel upsellViewModel() {
      return new UpsellViewModel(singletonC.sharedPrefsRepositoryProvider.get(), singletonC.eventLoggerProvider.get());
    }

    /**
     * Combines a freshly requested ApiService with the shared database; WalletScreenViewModel is
     * its only user.
     */
    private AccountDetailsRepository accountDetailsRepository() {
      return new AccountDetailsRepository(singletonC.apiService(), singletonC.providesReceiptDatabaseProvider.get());
    }

    private WalletScreenViewModel walletScreenViewModel() {
      return new WalletScreenViewModel(accountDetailsRepository());
    }

    /**
     * Ids run from 0 to 53. Each id must match the case with the same number in
     * SwitchingProvider.get() and the field it is stored in; if they disagree, getHiltViewModelMap
     * hands out a provider that builds a different class than its key names.
     */
    private void initialize(final SavedStateHandle savedStateHandleParam) {
      this.addBankAccountSharedViewModelProvider = new SwitchingProvider<AddBankAccountSharedViewModel>(singletonC, activityRetainedCImpl, viewModelCImpl, 0);
      this.addBankAccountViewModelProvider = new SwitchingProvider<AddBankAccountViewModel>(singletonC, activityRetainedCImpl, viewModelCImpl, 1);
      this.addBusinessViewModelProvider = new SwitchingProvider<AddBusinessViewModel>(singletonC, activityRetainedCImpl, viewModelCImpl, 2);
      this.addCustomerSharedViewModelProvider = new SwitchingProvider<AddCustomerSharedViewModel>(singletonC, activityRetainedCImpl, viewModelCImpl, 3);
      this.addCustomerViewModelProvider = new SwitchingProvider<AddCustomerViewModel>(singletonC, activityRetainedCImpl, viewModelCImpl, 4);
      this.addFundViaCardViewModelProvider = new SwitchingProvider<AddFundViaCardViewModel>(singletonC, activityRetainedCImpl, viewModelCImpl, 5);
      this.addProductViewModelProvider = new SwitchingProvider<AddProductViewModel>(singletonC, activityRetainedCImpl, viewModelCImpl, 6);
      this.viewModelAddProductViewModelProvider = new SwitchingProvider<com.velbevel.swiftreceipt.viewmodel.AddProductViewModel>(singletonC, activityRetainedCImpl, viewModelCImpl, 7);
      this.allBanksViewModelProvider = new SwitchingProvider<AllBanksViewModel>(singletonC, activityRetainedCImpl, viewModelCImpl, 8);
      this.bankAccountDetailsViewModelProvider = new SwitchingProvider<BankAccountDetailsViewModel>(singletonC, activityRetainedCImpl, viewModelCImpl, 9);
      this.choosePaymentMethodViewModelProvider = new SwitchingProvider<ChoosePaymentMethodViewModel>(singletonC, activityRetainedCImpl, viewModelCImpl, 10);
      this.createPasswordViewModelProvider = new SwitchingProvider<CreatePasswordViewModel>(singletonC, activityRetainedCImpl, viewModelCImpl, 11);
      this.customerDetailsViewModelProvider = new SwitchingProvider<CustomerDetailsViewModel>(singletonC, activityRetainedCImpl, viewModelCImpl, 12);
      this.customerListViewModelProvider = new SwitchingProvider<CustomerListViewModel>(singletonC, activityRetainedCImpl, viewModelCImpl, 13);
      this.deleteCustomerViewModelProvider = new SwitchingProvider<DeleteCustomerViewModel>(singletonC, activityRetainedCImpl, viewModelCImpl, 14);
      this.deleteProductViewModelProvider = new SwitchingProvider<DeleteProductViewModel>(singletonC, activityRetainedCImpl, viewModelCImpl, 15);
      this.editSelectProductViewModelProvider = new SwitchingProvider<EditSelectProductViewModel>(singletonC, activityRetainedCImpl, viewModelCImpl, 16);
      this.enterEmailInvoiceInviteViewModelProvider = new SwitchingProvider<EnterEmailInvoiceInviteViewModel>(singletonC, activityRetainedCImpl, viewModelCImpl, 17);
      this.enterEmailViewModelProvider = new SwitchingProvider<EnterEmailViewModel>(singletonC, activityRetainedCImpl, viewModelCImpl, 18);
      this.enterOTPViewModelProvider = new SwitchingProvider<EnterOTPViewModel>(singletonC, activityRetainedCImpl, viewModelCImpl, 19);
      this.enterPinViewModelProvider = new SwitchingProvider<EnterPinViewModel>(singletonC, activityRetainedCImpl, viewModelCImpl, 20);
      this.generateReceiptViewModelProvider = new SwitchingProvider<GenerateReceiptViewModel>(singletonC, activityRetainedCImpl, viewModelCImpl, 21);
      this.helpAndSupportViewModelProvider = new SwitchingProvider<HelpAndSupportViewModel>(singletonC, activityRetainedCImpl, viewModelCImpl, 22);
      this.homeViewModelProvider = new SwitchingProvider<HomeViewModel>(singletonC, activityRetainedCImpl, viewModelCImpl, 23);
      this.invoiceInviteViewModelProvider = new SwitchingProvider<InvoiceInviteViewModel>(singletonC, activityRetainedCImpl, viewModelCImpl, 24);
      this.loginViewModelProvider = new SwitchingProvider<LoginViewModel>(singletonC, activityRetainedCImpl, viewModelCImpl, 25);
      this.mailDocumentViewModelProvider = new SwitchingProvider<MailDocumentViewModel>(singletonC, activityRetainedCImpl, viewModelCImpl, 26);
      this.mainViewModelProvider = new SwitchingProvider<MainViewModel>(singletonC, activityRetainedCImpl, viewModelCImpl, 27);
      this.moreViewModelProvider = new SwitchingProvider<MoreViewModel>(singletonC, activityRetainedCImpl, viewModelCImpl, 28);
      this.payInAccountDetailsViewModelProvider = new SwitchingProvider<PayInAccountDetailsViewModel>(singletonC, activityRetainedCImpl, viewModelCImpl, 29);
      this.productListViewModelProvider = new SwitchingProvider<ProductListViewModel>(singletonC, activityRetainedCImpl, viewModelCImpl, 30);
      this.receiptListViewModelProvider = new SwitchingProvider<ReceiptListViewModel>(singletonC, activityRetainedCImpl, viewModelCImpl, 31);
      this.receiptViewModelProvider = new SwitchingProvider<ReceiptViewModel>(singletonC, activityRetainedCImpl, viewModelCImpl, 32);
      this.referralViewModelProvider = new SwitchingProvider<ReferralViewModel>(singletonC, activityRetainedCImpl, viewModelCImpl, 33);
      this.registerViewModelProvider = new SwitchingProvider<RegisterViewModel>(singletonC, activityRetainedCImpl, viewModelCImpl, 34);
      this.resetPasswordViewModelProvider = new SwitchingProvider<ResetPasswordViewModel>(singletonC, activityRetainedCImpl, viewModelCImpl, 35);
      this.reviewVersionViewModelProvider = new SwitchingProvider<ReviewVersionViewModel>(singletonC, activityRetainedCImpl, viewModelCImpl, 36);
      this.savedReceiptsViewModelProvider = new SwitchingProvider<SavedReceiptsViewModel>(singletonC, activityRetainedCImpl, viewModelCImpl, 37);
      this.selectCountryViewModelProvider = new SwitchingProvider<SelectCountryViewModel>(singletonC, activityRetainedCImpl, viewModelCImpl, 38);
      this.selectCurrencyViewModelProvider = new SwitchingProvider<SelectCurrencyViewModel>(singletonC, activityRetainedCImpl, viewModelCImpl, 39);
      this.selectPaymentMethodViewModelProvider = new SwitchingProvider<SelectPaymentMethodViewModel>(singletonC, activityRetainedCImpl, viewModelCImpl, 40);
      this.selectTemplateViewModelProvider = new SwitchingProvider<SelectTemplateViewModel>(singletonC, activityRetainedCImpl, viewModelCImpl, 41);
      this.sendMoneyViewModelProvider = new SwitchingProvider<SendMoneyViewModel>(singletonC, activityRetainedCImpl, viewModelCImpl, 42);
      this.settingsViewModelProvider = new SwitchingProvider<SettingsViewModel>(singletonC, activityRetainedCImpl, viewModelCImpl, 43);
      this.sharedSelectCountryViewModelProvider = new SwitchingProvider<SharedSelectCountryViewModel>(singletonC, activityRetainedCImpl, viewModelCImpl, 44);
      this.shippingDetailsViewModelProvider = new SwitchingProvider<ShippingDetailsViewModel>(singletonC, activityRetainedCImpl, viewModelCImpl, 45);
      this.splashViewModelProvider = new SwitchingProvider<SplashViewModel>(singletonC, activityRetainedCImpl, viewModelCImpl, 46);
      this.successScreenViewModelProvider = new SwitchingProvider<SuccessScreenViewModel>(singletonC, activityRetainedCImpl, viewModelCImpl, 47);
      this.supportFeedbackViewModelProvider = new SwitchingProvider<SupportFeedbackViewModel>(singletonC, activityRetainedCImpl, viewModelCImpl, 48);
      this.surveyViewModelProvider = new SwitchingProvider<SurveyViewModel>(singletonC, activityRetainedCImpl, viewModelCImpl, 49);
      this.textFieldEntryViewModelProvider = new SwitchingProvider<TextFieldEntryViewModel>(singletonC, activityRetainedCImpl, viewModelCImpl, 50);
      this.upSellViewModelProvider = new SwitchingProvider<UpSellViewModel>(singletonC, activityRetainedCImpl, viewModelCImpl, 51);
      this.upsellViewModelProvider = new SwitchingProvider<UpsellViewModel>(singletonC, activityRetainedCImpl, viewModelCImpl, 52);
      this.walletScreenViewModelProvider = new SwitchingProvider<WalletScreenViewModel>(singletonC, activityRetainedCImpl, viewModelCImpl, 53);
    }

    /**
     * Built afresh on every call from the provider fields. Keys are fully qualified class names,
     * so classes sharing a simple name in different packages, such as the two AddProductViewModel
     * classes or UpSellViewModel and UpsellViewModel, get separate entries. Guava's build() throws
     * IllegalArgumentException if a key repeats; the expected size 54 equals the entry count and
     * only sizes the builder.
     */
    @Override
    public Map<String, javax.inject.Provider<ViewModel>> getHiltViewModelMap() {
      return ImmutableMap.<String, javax.inject.Provider<ViewModel>>builderWithExpectedSize(54).put("com.velbevel.swiftreceipt.v2.bank.AddBankAccountSharedViewModel", ((Provider) addBankAccountSharedViewModelProvider)).put("com.velbevel.swiftreceipt.v2.bank.AddBankAccountViewModel", ((Provider) addBankAccountViewModelProvider)).put("com.velbevel.swiftreceipt.viewmodel.AddBusinessViewModel", ((Provider) addBusinessViewModelProvider)).put("com.velbevel.swiftreceipt.v2.customers.AddCustomerSharedViewModel", ((Provider) addCustomerSharedViewModelProvider)).put("com.velbevel.swiftreceipt.v2.customers.AddCustomerViewModel", ((Provider) addCustomerViewModelProvider)).put("com.velbevel.swiftreceipt.v2.addmoney.addviacard.AddFundViaCardViewModel", ((Provider) addFundViaCardViewModelProvider)).put("com.velbevel.swiftreceipt.v2.products.AddProductViewModel", ((Provider) addProductViewModelProvider)).put("com.velbevel.swiftreceipt.viewmodel.AddProductViewModel", ((Provider) viewModelAddProductViewModelProvider)).put("com.velbevel.swiftreceipt.v2.bank.AllBanksViewModel", ((Provider) allBanksViewModelProvider)).put("com.velbevel.swiftreceipt.v2.bank.BankAccountDetailsViewModel", ((Provider) bankAccountDetailsViewModelProvider)).put("com.velbevel.swiftreceipt.v2.paymentmethod.ChoosePaymentMethodViewModel", ((Provider) choosePaymentMethodViewModelProvider)).put("com.velbevel.swiftreceipt.v2.onboard.auth.createpassword.CreatePasswordViewModel", ((Provider) createPasswordViewModelProvider)).put("com.velbevel.swiftreceipt.v2.customers.CustomerDetailsViewModel", ((Provider) customerDetailsViewModelProvider)).put("com.velbevel.swiftreceipt.v2.customers.CustomerListViewModel", ((Provider) customerListViewModelProvider)).put("com.velbevel.swiftreceipt.v2.customers.DeleteCustomerViewModel", ((Provider) deleteCustomerViewModelProvider)).put("com.velbevel.swiftreceipt.v2.products.DeleteProductViewModel", ((Provider) deleteProductViewModelProvider)).put("com.velbevel.swiftreceipt.v2.products.EditSelectProductViewModel", ((Provider) editSelectProductViewModelProvider)).put("com.velbevel.swiftreceipt.inviteinvoice.EnterEmailInvoiceInviteViewModel", ((Provider) enterEmailInvoiceInviteViewModelProvider)).put("com.velbevel.swiftreceipt.v2.mail.EnterEmailViewModel", ((Provider) enterEmailViewModelProvider)).put("com.velbevel.swiftreceipt.v2.onboard.auth.otp.EnterOTPViewModel", ((Provider) enterOTPViewModelProvider)).put("com.velbevel.swiftreceipt.v2.setpin.EnterPinViewModel", ((Provider) enterPinViewModelProvider)).put("com.velbevel.swiftreceipt.viewmodel.GenerateReceiptViewModel", ((Provider) generateReceiptViewModelProvider)).put("com.velbevel.swiftreceipt.HelpAndSupportViewModel", ((Provider) helpAndSupportViewModelProvider)).put("com.velbevel.swiftreceipt.v2.home.HomeViewModel", ((Provider) homeViewModelProvider)).put("com.velbevel.swiftreceipt.inviteinvoice.InvoiceInviteViewModel", ((Provider) invoiceInviteViewModelProvider)).put("com.velbevel.swiftreceipt.v2.onboard.auth.login.LoginViewModel", ((Provider) loginViewModelProvider)).put("com.velbevel.swiftreceipt.v2.mail.MailDocumentViewModel", ((Provider) mailDocumentViewModelProvider)).put("com.velbevel.swiftreceipt.v2.MainViewModel", ((Provider) mainViewModelProvider)).put("com.velbevel.swiftreceipt.v2.more.MoreViewModel", ((Provider) moreViewModelProvider)).put("com.velbevel.swiftreceipt.v2.accountdetails.PayInAccountDetailsViewModel", ((Provider) payInAccountDetailsViewModelProvider)).put("com.velbevel.swiftreceipt.v2.products.ProductListViewModel", ((Provider) productListViewModelProvider)).put("com.velbevel.swiftreceipt.viewmodel.ReceiptListViewModel", ((Provider) receiptListViewModelProvider)).put("com.velbevel.swiftreceipt.v2.receipt.ReceiptViewModel", ((Provider) receiptViewModelProvider)).put("com.velbevel.swiftreceipt.v2.more.referral.ReferralViewModel", ((Provider) referralViewModelProvider)).put("com.velbevel.swiftreceipt.v2.onboard.auth.register.RegisterViewModel", ((Provider) registerViewModelProvider)).put("com.velbevel.swiftreceipt.v2.onboard.auth.forgotpassword.ResetPasswordViewModel", ((Provider) resetPasswordViewModelProvider)).put("com.velbevel.swiftreceipt.viewmodel.ReviewVersionViewModel", ((Provider) reviewVersionViewModelProvider)).put("com.velbevel.swiftreceipt.viewmodel.SavedReceiptsViewModel", ((Provider) savedReceiptsViewModelProvider)).put("com.velbevel.swiftreceipt.v2.selectcountry.SelectCountryViewModel", ((Provider) selectCountryViewModelProvider)).put("com.velbevel.swiftreceipt.v2.selectcurrency.SelectCurrencyViewModel", ((Provider) selectCurrencyViewModelProvider)).put("com.velbevel.swiftreceipt.v2.receipt.SelectPaymentMethodViewModel", ((Provider) selectPaymentMethodViewModelProvider)).put("com.velbevel.swiftreceipt.viewmodel.SelectTemplateViewModel", ((Provider) selectTemplateViewModelProvider)).put("com.velbevel.swiftreceipt.v2.sendmoney.SendMoneyViewModel", ((Provider) sendMoneyViewModelProvider)).put("com.velbevel.swiftreceipt.v2.more.SettingsViewModel", ((Provider) settingsViewModelProvider)).put("com.velbevel.swiftreceipt.v2.onboard.auth.common.SharedSelectCountryViewModel", ((Provider) sharedSelectCountryViewModelProvider)).put("com.velbevel.swiftreceipt.v2.receipt.ShippingDetailsViewModel", ((Provider) shippingDetailsViewModelProvider)).put("com.velbevel.swiftreceipt.SplashViewModel", ((Provider) splashViewModelProvider)).put("com.velbevel.swiftreceipt.v2.wallet.SuccessScreenViewModel", ((Provider) successScreenViewModelProvider)).put("com.velbevel.swiftreceipt.v2.more.support.SupportFeedbackViewModel", ((Provider) supportFeedbackViewModelProvider)).put("com.velbevel.swiftreceipt.v2.survey.SurveyViewModel", ((Provider) surveyViewModelProvider)).put("com.velbevel.swiftreceipt.screens.TextFieldEntryViewModel", ((Provider) textFieldEntryViewModelProvider)).put("com.velbevel.swiftreceipt.v2.upsell.UpSellViewModel", ((Provider) upSellViewModelProvider)).put("com.velbevel.swiftreceipt.v2.onboard.intro.UpsellViewModel", ((Provider) upsellViewModelProvider)).put("com.velbevel.swiftreceipt.v2.wallet.WalletScreenViewModel", ((Provider) walletScreenViewModelProvider)).build();
    }

    /**
     * One class stands in for a provider per view model: the id picks which factory method runs.
     * Adding a view model means a new field, a new id in initialize, a new case here and a new
     * entry in both the map and the key set.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final DaggerSwiftReceiptApp_HiltComponents_SingletonC singletonC;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ViewModelCImpl viewModelCImpl;

      private final int id;

      SwitchingProvider(DaggerSwiftReceiptApp_HiltComponents_SingletonC singletonC,
          ActivityRetainedCImpl activityRetainedCImpl, ViewModelCImpl viewModelCImpl, int id) {
        this.singletonC = singletonC;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.viewModelCImpl = viewModelCImpl;
        this.id = id;
      }

      /**
       * The unchecked cast holds only while each id is stored in a field of the matching type in
       * initialize.
       */
      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // com.velbevel.swiftreceipt.v2.bank.AddBankAccountSharedViewModel 
          // Classes built with new here take no constructor arguments, so they need no factory
          // method; the same holds for ids 3, 5, 7, 42 and 44.
          return (T) new AddBankAccountSharedViewModel();

          case 1: // com.velbevel.swiftreceipt.v2.bank.AddBankAccountViewModel 
          // Cases that call a viewModelCImpl method build the full dependency graph for that view
          // model on every get().
          return (T) viewModelCImpl.addBankAccountViewModel();

          case 2: // com.velbevel.swiftreceipt.viewmodel.AddBusinessViewModel 
          return (T) viewModelCImpl.addBusinessViewModel();

          case 3: // com.velbevel.swiftreceipt.v2.customers.AddCustomerSharedViewModel 
          return (T) new AddCustomerSharedViewModel();

          case 4: // com.velbevel.swiftreceipt.v2.customers.AddCustomerViewModel 
          return (T) viewModelCImpl.addCustomerViewModel();

          case 5: // com.velbevel.swiftreceipt.v2.addmoney.addviacard.AddFundViaCardViewModel 
          return (T) new AddFundViaCardViewModel();

          case 6: // com.velbevel.swiftreceipt.v2.products.AddProductViewModel 
          return (T) viewModelCImpl.addProductViewModel();

          case 7: // com.velbevel.swiftreceipt.viewmodel.AddProductViewModel 
          return (T) new com.velbevel.swiftreceipt.viewmodel.AddProductViewModel();

          case 8: // com.velbevel.swiftreceipt.v2.bank.AllBanksViewModel 
          return (T) viewModelCImpl.allBanksViewModel();

          case 9: // com.velbevel.swiftreceipt.v2.bank.BankAccountDetailsViewModel 
          return (T) viewModelCImpl.bankAccountDetailsViewModel();

          case 10: // com.velbevel.swiftreceipt.v2.paymentmethod.ChoosePaymentMethodViewModel 
          return (T) viewModelCImpl.choosePaymentMethodViewModel();

          case 11: // com.velbevel.swiftreceipt.v2.onboard.auth.createpassword.CreatePasswordViewModel 
          return (T) viewModelCImpl.createPasswordViewModel();

          case 12: // com.velbevel.swiftreceipt.v2.customers.CustomerDetailsViewModel 
          return (T) viewModelCImpl.customerDetailsViewModel();

          case 13: // com.velbevel.swiftreceipt.v2.customers.CustomerListViewModel 
          return (T) viewModelCImpl.customerListViewModel();

          case 14: // com.velbevel.swiftreceipt.v2.customers.DeleteCustomerViewModel 
          return (T) viewModelCImpl.deleteCustomerViewModel();

          case 15: // com.velbevel.swiftreceipt.v2.products.DeleteProductViewModel 
          return (T) viewModelCImpl.deleteProductViewModel();

          case 16: // com.velbevel.swiftreceipt.v2.products.EditSelectProductViewModel 
          return (T) viewModelCImpl.editSelectProductViewModel();

          case 17: // com.velbevel.swiftreceipt.inviteinvoice.EnterEmailInvoiceInviteViewModel 
          return (T) viewModelCImpl.enterEmailInvoiceInviteViewModel();

          case 18: // com.velbevel.swiftreceipt.v2.mail.EnterEmailViewModel 
          return (T) viewModelCImpl.enterEmailViewModel();

          case 19: // com.velbevel.swiftreceipt.v2.onboard.auth.otp.EnterOTPViewModel 
          return (T) viewModelCImpl.enterOTPViewModel();

          case 20: // com.velbevel.swiftreceipt.v2.setpin.EnterPinViewModel 
          return (T) viewModelCImpl.enterPinViewModel();

          case 21: // com.velbevel.swiftreceipt.viewmodel.GenerateReceiptViewModel 
          return (T) viewModelCImpl.generateReceiptViewModel();

          case 22: // com.velbevel.swiftreceipt.HelpAndSupportViewModel 
          return (T) viewModelCImpl.helpAndSupportViewModel();

          case 23: // com.velbevel.swiftreceipt.v2.home.HomeViewModel 
          return (T) viewModelCImpl.homeViewModel();

          case 24: // com.velbevel.swiftreceipt.inviteinvoice.InvoiceInviteViewModel 
          return (T) viewModelCImpl.invoiceInviteViewModel();

          case 25: // com.velbevel.swiftreceipt.v2.onboard.auth.login.LoginViewModel 
          return (T) viewModelCImpl.loginViewModel();

          case 26: // com.velbevel.swiftreceipt.v2.mail.MailDocumentViewModel 
          return (T) viewModelCImpl.mailDocumentViewModel();

          case 27: // com.velbevel.swiftreceipt.v2.MainViewModel 
          return (T) viewModelCImpl.mainViewModel();

          case 28: // com.velbevel.swiftreceipt.v2.more.MoreViewModel 
          return (T) viewModelCImpl.moreViewModel();

          case 29: // com.velbevel.swiftreceipt.v2.accountdetails.PayInAccountDetailsViewModel 
          return (T) viewModelCImpl.payInAccountDetailsViewModel();

          case 30: // com.velbevel.swiftreceipt.v2.products.ProductListViewModel 
          return (T) viewModelCImpl.productListViewModel();

          case 31: // com.velbevel.swiftreceipt.viewmodel.ReceiptListViewModel 
          return (T) viewModelCImpl.receiptListViewModel();

          case 32: // com.velbevel.swiftreceipt.v2.receipt.ReceiptViewModel 
          return (T) viewModelCImpl.receiptViewModel();

          case 33: // com.velbevel.swiftreceipt.v2.more.referral.ReferralViewModel 
          return (T) viewModelCImpl.referralViewModel();

          case 34: // com.velbevel.swiftreceipt.v2.onboard.auth.register.RegisterViewModel 
          return (T) viewModelCImpl.registerViewModel();

          case 35: // com.velbevel.swiftreceipt.v2.onboard.auth.forgotpassword.ResetPasswordViewModel 
          return (T) viewModelCImpl.resetPasswordViewModel();

          case 36: // com.velbevel.swiftreceipt.viewmodel.ReviewVersionViewModel 
          return (T) viewModelCImpl.reviewVersionViewModel();

          case 37: // com.velbevel.swiftreceipt.viewmodel.SavedReceiptsViewModel 
          return (T) viewModelCImpl.savedReceiptsViewModel();

          case 38: // com.velbevel.swiftreceipt.v2.selectcountry.SelectCountryViewModel 
          return (T) viewModelCImpl.selectCountryViewModel();

          case 39: // com.velbevel.swiftreceipt.v2.selectcurrency.SelectCurrencyViewModel 
          return (T) viewModelCImpl.selectCurrencyViewModel();

          case 40: // com.velbevel.swiftreceipt.v2.receipt.SelectPaymentMethodViewModel 
          return (T) viewModelCImpl.selectPaymentMethodViewModel();

          case 41: // com.velbevel.swiftreceipt.viewmodel.SelectTemplateViewModel 
          return (T) viewModelCImpl.selectTemplateViewModel();

          case 42: // com.velbevel.swiftreceipt.v2.sendmoney.SendMoneyViewModel 
          return (T) new SendMoneyViewModel();

          case 43: // com.velbevel.swiftreceipt.v2.more.SettingsViewModel 
          return (T) viewModelCImpl.settingsViewModel();

          case 44: // com.velbevel.swiftreceipt.v2.onboard.auth.common.SharedSelectCountryViewModel 
          return (T) new SharedSelectCountryViewModel();

          case 45: // com.velbevel.swiftreceipt.v2.receipt.ShippingDetailsViewModel 
          return (T) viewModelCImpl.shippingDetailsViewModel();

          case 46: // com.velbevel.swiftreceipt.SplashViewModel 
          return (T) viewModelCImpl.splashViewModel();

          case 47: // com.velbevel.swiftreceipt.v2.wallet.SuccessScreenViewModel 
          return (T) viewModelCImpl.successScreenViewModel();

          case 48: // com.velbevel.swiftreceipt.v2.more.support.SupportFeedbackViewModel 
          return (T) viewModelCImpl.supportFeedbackViewModel();

          case 49: // com.velbevel.swiftreceipt.v2.survey.SurveyViewModel 
          return (T) viewModelCImpl.surveyViewModel();

          case 50: // com.velbevel.swiftreceipt.screens.TextFieldEntryViewModel 
          return (T) viewModelCImpl.textFieldEntryViewModel();

          case 51: // com.velbevel.swiftreceipt.v2.upsell.UpSellViewModel 
          return (T) viewModelCImpl.upSellViewModel();

          case 52: // com.velbevel.swiftreceipt.v2.onboard.intro.UpsellViewModel 
          return (T) viewModelCImpl.upsellViewModel();

          case 53: // com.velbevel.swiftreceipt.v2.wallet.WalletScreenViewModel 
          return (T) viewModelCImpl.walletScreenViewModel();

          // Reached only if an id outside 0–53 is stored in a provider; the AssertionError carries
          // the bad id.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Retained-activity component: in Hilt it survives configuration changes of the activity. It
   * parents both ActivityCImpl and ViewModelCImpl, and its only binding is the lifecycle object.
   */
  private static final class ActivityRetainedCImpl extends SwiftReceiptApp_HiltComponents.ActivityRetainedC {
    private final DaggerSwiftReceiptApp_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl = this;

    /**
     * Memoized, so every call to getActivityRetainedLifecycle() on this component returns the same
     * ActivityRetainedLifecycle.
     */
    private Provider<ActivityRetainedLifecycle> lifecycleProvider;

    private ActivityRetainedCImpl(DaggerSwiftReceiptApp_HiltComponents_SingletonC singletonC) {
      this.singletonC = singletonC;
      initialize();

    }

    private void initialize() {
      this.lifecycleProvider = DoubleCheck.provider(new SwitchingProvider<ActivityRetainedLifecycle>(singletonC, activityRetainedCImpl, 0));
    }

    /**
     * A new builder per call, already linked to this retained component, so activities recreated
     * under it share its lifecycle.
     */
    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      return new ActivityCBuilder(singletonC, activityRetainedCImpl);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return lifecycleProvider.get();
    }

    /**
     * Same switching scheme as the other providers, with a single case.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final DaggerSwiftReceiptApp_HiltComponents_SingletonC singletonC;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final int id;

      SwitchingProvider(DaggerSwiftReceiptApp_HiltComponents_SingletonC singletonC,
          ActivityRetainedCImpl activityRetainedCImpl, int id) {
        this.singletonC = singletonC;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // dagger.hilt.android.ActivityRetainedLifecycle 
          // Creates the lifecycle object once per retained component, because the field holding
          // this provider is wrapped in DoubleCheck.
          return (T) ActivityRetainedComponentManager_Lifecycle_Factory.newInstance();

          // Only id 0 exists at this level; any other id throws AssertionError.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Requires a Service before build(); the resulting component has no bindings of its own.
   */
  private static final class ServiceCBuilder implements SwiftReceiptApp_HiltComponents.ServiceC.Builder {
    private final DaggerSwiftReceiptApp_HiltComponents_SingletonC singletonC;

    private Service service;

    private ServiceCBuilder(DaggerSwiftReceiptApp_HiltComponents_SingletonC singletonC) {
      this.singletonC = singletonC;
    }

    @Override
    public ServiceCBuilder service(Service service) {
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    @Override
    public SwiftReceiptApp_HiltComponents.ServiceC build() {
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceCImpl(singletonC, service);
    }
  }

  /**
   * Keeps only the root reference; the Service argument is not stored.
   */
  private static final class ServiceCImpl extends SwiftReceiptApp_HiltComponents.ServiceC {
    private final DaggerSwiftReceiptApp_HiltComponents_SingletonC singletonC;

    private final ServiceCImpl serviceCImpl = this;

    private ServiceCImpl(DaggerSwiftReceiptApp_HiltComponents_SingletonC singletonC,
        Service serviceParam) {
      this.singletonC = singletonC;


    }
  }

  /**
   * Needs no seed value, so build() can be called straight after construction.
   */
  private static final class ActivityRetainedCBuilder implements SwiftReceiptApp_HiltComponents.ActivityRetainedC.Builder {
    private final DaggerSwiftReceiptApp_HiltComponents_SingletonC singletonC;

    private ActivityRetainedCBuilder(DaggerSwiftReceiptApp_HiltComponents_SingletonC singletonC) {
      this.singletonC = singletonC;
    }

    @Override
    public SwiftReceiptApp_HiltComponents.ActivityRetainedC build() {
      return new ActivityRetainedCImpl(singletonC);
    }
  }

  /**
   * Shared by all singleton bindings. Ids 0–22 map to the cases below, and apart from ids 2 and
   * 10, initialize wraps each in DoubleCheck; that wrapping turns these per-call factory methods
   * into single instances.
   */
  private static final class SwitchingProvider<T> implements Provider<T> {
    private final DaggerSwiftReceiptApp_HiltComponents_SingletonC singletonC;

    private final int id;

    SwitchingProvider(DaggerSwiftReceiptApp_HiltComponents_SingletonC singletonC, int id) {
      this.singletonC = singletonC;
      this.id = id;
    }

    @SuppressWarnings("unchecked")
    @Override
    public T get() {
      // Trace of a first EventLogger request: DoubleCheck misses and case 4 calls eventLogger().
      // That asks provider 5 (Tracker, via tracker(), which needs provider 0
      // SharedPrefsRepository, which needs provider 1 Gson) and provider 6 (FirebaseAnalytics).
      // Afterwards all five are cached, so a second EventLogger request builds nothing.
      switch (id) {
        case 0: // com.velbevel.swiftreceipt.data.SharedPrefsRepository 
        return (T) singletonC.sharedPrefsRepository();

        case 1: // com.google.gson.Gson 
        return (T) AppModule_ProvidesGsonFactory.providesGson();

        // Runs on every get(), because this provider is not wrapped, so each call yields a fresh
        // forwarding factory.
        case 2: // com.velbevel.swiftreceipt.sync.activities.ActivitySyncWorker_AssistedFactory 
        return (T) singletonC.activitySyncWorker_AssistedFactory();

        case 3: // com.velbevel.swiftreceipt.db.ReceiptsDB 
        return (T) singletonC.receiptsDB();

        case 4: // com.velbevel.swiftreceipt.EventLogger 
        return (T) singletonC.eventLogger();

        case 5: // com.velbevel.swiftreceipt.Tracker 
        return (T) singletonC.tracker();

        case 6: // com.google.firebase.analytics.FirebaseAnalytics 
        return (T) AppModule_ProvidesFirebaseAnalyticsFactory.providesFirebaseAnalytics();

        case 7: // com.velbevel.swiftreceipt.sync.repository.DataPreFetcher 
        return (T) singletonC.dataPreFetcher();

        case 8: // com.squareup.moshi.Moshi 
        return (T) AppModule_ProvideMoshiFactory.provideMoshi();

        case 9: // com.velbevel.swiftreceipt.currency.GetCurrencyLocale 
        return (T) AppModule_ProvideCurrencyLocaleFactory.provideCurrencyLocale();

        case 10: // com.velbevel.swiftreceipt.sync.activities.UpdateProfileWorker_AssistedFactory 
        return (T) singletonC.updateProfileWorker_AssistedFactory();

        case 11: // com.velbevel.swiftreceipt.validation.PhoneNumberValidator 
        // Validators and other classes with no dependencies are constructed directly, yet
        // DoubleCheck still memoizes them, so one instance of each exists for the whole app.
        return (T) new PhoneNumberValidator();

        case 12: // com.velbevel.swiftreceipt.data.CartDataStore 
        return (T) singletonC.cartDataStore();

        case 13: // com.google.firebase.messaging.FirebaseMessaging 
        return (T) AppModule_ProvidesFirebaseMessagingFactory.providesFirebaseMessaging();

        case 14: // com.velbevel.swiftreceipt.UUIDGenerator 
        return (T) new UUIDGenerator();

        case 15: // com.google.firebase.remoteconfig.FirebaseRemoteConfig 
        return (T) AppModule_ProvidesFirebaseRemoteConfigFactory.providesFirebaseRemoteConfig();

        case 16: // com.velbevel.swiftreceipt.VersionReviewManager 
        return (T) singletonC.versionReviewManager();

        case 17: // com.velbevel.swiftreceipt.validation.AccountNumberValidator 
        return (T) new AccountNumberValidator();

        case 18: // com.velbevel.swiftreceipt.validation.EmailValidator 
        return (T) new EmailValidator();

        case 19: // java.util.ArrayList<com.velbevel.swiftreceipt.model.Country> 
        return (T) singletonC.arrayListOfCountry();

        case 20: // com.velbevel.swiftreceipt.v2.paymentmethod.PaymentMethodMemoryRepo 
        return (T) new PaymentMethodMemoryRepo();

        case 21: // com.velbevel.swiftreceipt.validation.UrlValidator 
        return (T) new UrlValidator();

        case 22: // com.google.firebase.firestore.FirebaseFirestore 
        return (T) AppModule_ProvidesFirestoreFactory.providesFirestore();

        // An id not listed above can only come from a mistake in initialize, and throws
        // AssertionError carrying that id.
        default: throw new AssertionError(id);
      }
    }
  }
}
