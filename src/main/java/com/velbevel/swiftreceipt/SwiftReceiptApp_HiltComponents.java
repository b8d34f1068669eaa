/*
 * Declares the dependency-injection graph for the whole app as Dagger components arranged in
 * Hilt's standard hierarchy. SingletonC is the root and holds app-wide and worker bindings.
 * ActivityRetainedC and ServiceC hang off it. ActivityRetainedC parents ActivityC and ViewModelC,
 * ActivityC parents FragmentC and ViewC, and FragmentC parents ViewWithFragmentC. Each child is
 * attached by a small builder module whose @Binds hands the child's Builder to Hilt's component
 * managers under the framework builder type they request. A child can only be built after its
 * parent exists, so injection happens in that order: application, then retained, then activity,
 * then fragment and views.
 */
package com.velbevel.swiftreceipt;

import androidx.hilt.work.HiltWrapper_WorkerFactoryModule;

import com.velbevel.swiftreceipt.di.AppModule;
import com.velbevel.swiftreceipt.inviteinvoice.EnterEmailInvoiceInviteFragment_GeneratedInjector;
import com.velbevel.swiftreceipt.inviteinvoice.EnterEmailInvoiceInviteViewModel_HiltModules;
import com.velbevel.swiftreceipt.inviteinvoice.InvoiceInviteActivity_GeneratedInjector;
import com.velbevel.swiftreceipt.inviteinvoice.InvoiceInviteIntroFragment_GeneratedInjector;
import com.velbevel.swiftreceipt.inviteinvoice.InvoiceInviteViewModel_HiltModules;
import com.velbevel.swiftreceipt.inviteinvoice.SuccessInvoiceInviteFragment_GeneratedInjector;
import com.velbevel.swiftreceipt.screens.TextFieldEntryViewModel_HiltModules;
import com.velbevel.swiftreceipt.sync.activities.ActivitySyncWorker_HiltModule;
import com.velbevel.swiftreceipt.sync.activities.UpdateProfileWorker_HiltModule;
import com.velbevel.swiftreceipt.v2.MainActivity_GeneratedInjector;
import com.velbevel.swiftreceipt.v2.MainViewModel_HiltModules;
import com.velbevel.swiftreceipt.v2.accountdetails.PayInAccountDetailsViewModel_HiltModules;
import com.velbevel.swiftreceipt.v2.addmoney.addviacard.AddFundViaCardViewModel_HiltModules;
import com.velbevel.swiftreceipt.v2.bank.AddBankAccountSharedViewModel_HiltModules;
import com.velbevel.swiftreceipt.v2.bank.AddBankAccountViewModel_HiltModules;
import com.velbevel.swiftreceipt.v2.bank.AllBanksViewModel_HiltModules;
import com.velbevel.swiftreceipt.v2.bank.BankAccountDetailsViewModel_HiltModules;
import com.velbevel.swiftreceipt.v2.customers.AddCustomerSharedViewModel_HiltModules;
import com.velbevel.swiftreceipt.v2.customers.AddCustomerViewModel_HiltModules;
import com.velbevel.swiftreceipt.v2.customers.CustomerDetailsViewModel_HiltModules;
import com.velbevel.swiftreceipt.v2.customers.CustomerListViewModel_HiltModules;
import com.velbevel.swiftreceipt.v2.customers.DeleteCustomerViewModel_HiltModules;
import com.velbevel.swiftreceipt.v2.home.HomeViewModel_HiltModules;
import com.velbevel.swiftreceipt.v2.mail.EnterEmailViewModel_HiltModules;
import com.velbevel.swiftreceipt.v2.mail.MailDocumentActivity_GeneratedInjector;
import com.velbevel.swiftreceipt.v2.mail.MailDocumentViewModel_HiltModules;
import com.velbevel.swiftreceipt.v2.more.MoreViewModel_HiltModules;
import com.velbevel.swiftreceipt.v2.more.SettingsViewModel_HiltModules;
import com.velbevel.swiftreceipt.v2.more.referral.ReferralViewModel_HiltModules;
import com.velbevel.swiftreceipt.v2.more.support.SupportFeedbackViewModel_HiltModules;
import com.velbevel.swiftreceipt.v2.onboard.auth.AuthActivity_GeneratedInjector;
import com.velbevel.swiftreceipt.v2.onboard.auth.common.SharedSelectCountryViewModel_HiltModules;
import com.velbevel.swiftreceipt.v2.onboard.auth.createpassword.CreatePasswordViewModel_HiltModules;
import com.velbevel.swiftreceipt.v2.onboard.auth.forgotpassword.ResetPasswordViewModel_HiltModules;
import com.velbevel.swiftreceipt.v2.onboard.auth.login.LoginViewModel_HiltModules;
import com.velbevel.swiftreceipt.v2.onboard.auth.otp.EnterOTPViewModel_HiltModules;
import com.velbevel.swiftreceipt.v2.onboard.auth.register.RegisterViewModel_HiltModules;
import com.velbevel.swiftreceipt.v2.onboard.intro.IntroActivity_GeneratedInjector;
import com.velbevel.swiftreceipt.v2.onboard.intro.UpsellViewModel_HiltModules;
import com.velbevel.swiftreceipt.v2.onboard.intro.WalletOnboardingActivity_GeneratedInjector;
import com.velbevel.swiftreceipt.v2.paymentmethod.ChoosePaymentMethodViewModel_HiltModules;
import com.velbevel.swiftreceipt.v2.products.AddProductViewModel_HiltModules;
import com.velbevel.swiftreceipt.v2.products.DeleteProductViewModel_HiltModules;
import com.velbevel.swiftreceipt.v2.products.EditSelectProductViewModel_HiltModules;
import com.velbevel.swiftreceipt.v2.products.ProductListViewModel_HiltModules;
import com.velbevel.swiftreceipt.v2.receipt.ReceiptViewModel_HiltModules;
import com.velbevel.swiftreceipt.v2.receipt.SelectPaymentMethodViewModel_HiltModules;
import com.velbevel.swiftreceipt.v2.receipt.SelectTemplateActivityV2_GeneratedInjector;
import com.velbevel.swiftreceipt.v2.receipt.ShippingDetailsViewModel_HiltModules;
import com.velbevel.swiftreceipt.v2.selectcountry.SelectCountryViewModel_HiltModules;
import com.velbevel.swiftreceipt.v2.selectcurrency.SelectCurrencyViewModel_HiltModules;
import com.velbevel.swiftreceipt.v2.sendmoney.SendMoneyViewModel_HiltModules;
import com.velbevel.swiftreceipt.v2.setpin.EnterPinViewModel_HiltModules;
import com.velbevel.swiftreceipt.v2.settings.SettingsActivity_GeneratedInjector;
import com.velbevel.swiftreceipt.v2.survey.SurveyActivity_GeneratedInjector;
import com.velbevel.swiftreceipt.v2.survey.SurveyViewModel_HiltModules;
import com.velbevel.swiftreceipt.v2.upsell.UpSellActivity_GeneratedInjector;
import com.velbevel.swiftreceipt.v2.upsell.UpSellViewModel_HiltModules;
import com.velbevel.swiftreceipt.v2.wallet.SuccessScreenViewModel_HiltModules;
import com.velbevel.swiftreceipt.v2.wallet.WalletScreenViewModel_HiltModules;
import com.velbevel.swiftreceipt.viewmodel.AddBusinessViewModel_HiltModules;
import com.velbevel.swiftreceipt.viewmodel.GenerateReceiptViewModel_HiltModules;
import com.velbevel.swiftreceipt.viewmodel.ReceiptListViewModel_HiltModules;
import com.velbevel.swiftreceipt.viewmodel.ReviewVersionViewModel_HiltModules;
import com.velbevel.swiftreceipt.viewmodel.SavedReceiptsViewModel_HiltModules;
import com.velbevel.swiftreceipt.viewmodel.SelectTemplateViewModel_HiltModules;

import dagger.Binds;
import dagger.Component;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

/**
 * Holder for the component and module types only, so the private constructor blocks instances.
 * Dagger reads the nested annotated types and builds the concrete graph from them.
 */
public final class SwiftReceiptApp_HiltComponents {
  /**
   * Never called; nothing needs an instance of the holder.
   */
  private SwiftReceiptApp_HiltComponents() {
  }

  /**
   * Scope for views created inside a fragment. It is reachable only through FragmentC's builder
   * module, so such a view can inject bindings from its fragment, activity and the levels above.
   */
  @Subcomponent
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    /**
     * Empty on purpose: the view seed setter and build() come from the Hilt builder interface it
     * extends.
     */
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * Fragment-level component; each _GeneratedInjector supertype adds the inject method for one
   * fragment class. A fragment added to the app must appear here or it has no inject method to
   * call. DefaultViewModelFactories.FragmentEntryPoint lets a fragment get the Hilt ViewModel
   * factory. The ViewWithFragment entry point, together with the installed builder module, lets
   * views inside the fragment get their own child component.
   */
  @Subcomponent(
      modules = ViewWithFragmentCBuilderModule.class
  )
  public abstract static class FragmentC implements NewVersionReviewFragment_GeneratedInjector,
      EnterEmailInvoiceInviteFragment_GeneratedInjector,
      InvoiceInviteIntroFragment_GeneratedInjector,
      SuccessInvoiceInviteFragment_GeneratedInjector,
      FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent {
    /**
     * The fragment seed setter and build() are inherited; FragmentComponentManager builds one of
     * these per fragment from the host activity's ActivityC.
     */
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Scope for views attached directly to an activity. It is reached through ActivityC's
   * ViewCBuilderModule, so it sees activity-level and higher bindings but none from a fragment.
   */
  @Subcomponent
  public abstract static class ViewC implements ViewComponent,
      GeneratedComponent {
    /**
     * Inherits the view seed setter and build() from the Hilt builder interface.
     */
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Holds each ViewModel's BindsModule, which puts its provider into the map keyed by class name
   * that HiltViewModelFactory reads through ViewModelFactoriesEntryPoint. This list names the same
   * ViewModels as the KeyModule list on ActivityRetainedC, and the two must stay in step when a
   * ViewModel is added or removed. AddProductViewModel_HiltModules appears twice because two
   * distinct classes share that name. The one in the viewmodel package is written fully qualified
   * because the simple name is already imported from the products package. UpSellViewModel and
   * UpsellViewModel likewise come from different packages and are both needed.
   */
  @Subcomponent(
      modules = {
          AddBankAccountSharedViewModel_HiltModules.BindsModule.class,
          AddBankAccountViewModel_HiltModules.BindsModule.class,
          AddBusinessViewModel_HiltModules.BindsModule.class,
          AddCustomerSharedViewModel_HiltModules.BindsModule.class,
          AddCustomerViewModel_HiltModules.BindsModule.class,
          AddFundViaCardViewModel_HiltModules.BindsModule.class,
          AddProductViewModel_HiltModules.BindsModule.class,
          com.velbevel.swiftreceipt.viewmodel.AddProductViewModel_HiltModules.BindsModule.class,
          AllBanksViewModel_HiltModules.BindsModule.class,
          BankAccountDetailsViewModel_HiltModules.BindsModule.class,
          ChoosePaymentMethodViewModel_HiltModules.BindsModule.class,
          CreatePasswordViewModel_HiltModules.BindsModule.class,
          CustomerDetailsViewModel_HiltModules.BindsModule.class,
          CustomerListViewModel_HiltModules.BindsModule.class,
          DeleteCustomerViewModel_HiltModules.BindsModule.class,
          DeleteProductViewModel_HiltModules.BindsModule.class,
          EditSelectProductViewModel_HiltModules.BindsModule.class,
          EnterEmailInvoiceInviteViewModel_HiltModules.BindsModule.class,
          EnterEmailViewModel_HiltModules.BindsModule.class,
          EnterOTPViewModel_HiltModules.BindsModule.class,
          EnterPinViewModel_HiltModules.BindsModule.class,
          GenerateReceiptViewModel_HiltModules.BindsModule.class,
          HelpAndSupportViewModel_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          HomeViewModel_HiltModules.BindsModule.class,
          InvoiceInviteViewModel_HiltModules.BindsModule.class,
          LoginViewModel_HiltModules.BindsModule.class,
          MailDocumentViewModel_HiltModules.BindsModule.class,
          MainViewModel_HiltModules.BindsModule.class,
          MoreViewModel_HiltModules.BindsModule.class,
          PayInAccountDetailsViewModel_HiltModules.BindsModule.class,
          ProductListViewModel_HiltModules.BindsModule.class,
          ReceiptListViewModel_HiltModules.BindsModule.class,
          ReceiptViewModel_HiltModules.BindsModule.class,
          ReferralViewModel_HiltModules.BindsModule.class,
          RegisterViewModel_HiltModules.BindsModule.class,
          ResetPasswordViewModel_HiltModules.BindsModule.class,
          ReviewVersionViewModel_HiltModules.BindsModule.class,
          SavedReceiptsViewModel_HiltModules.BindsModule.class,
          SelectCountryViewModel_HiltModules.BindsModule.class,
          SelectCurrencyViewModel_HiltModules.BindsModule.class,
          SelectPaymentMethodViewModel_HiltModules.BindsModule.class,
          SelectTemplateViewModel_HiltModules.BindsModule.class,
          SendMoneyViewModel_HiltModules.BindsModule.class,
          SettingsViewModel_HiltModules.BindsModule.class,
          SharedSelectCountryViewModel_HiltModules.BindsModule.class,
          ShippingDetailsViewModel_HiltModules.BindsModule.class,
          SplashViewModel_HiltModules.BindsModule.class,
          SuccessScreenViewModel_HiltModules.BindsModule.class,
          SupportFeedbackViewModel_HiltModules.BindsModule.class,
          SurveyViewModel_HiltModules.BindsModule.class,
          TextFieldEntryViewModel_HiltModules.BindsModule.class,
          UpSellViewModel_HiltModules.BindsModule.class,
          UpsellViewModel_HiltModules.BindsModule.class,
          WalletScreenViewModel_HiltModules.BindsModule.class
      }
  )
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    // The seed setters come from ViewModelComponentBuilder, including the SavedStateHandle each
    // ViewModel receives. HiltViewModelFactory builds a fresh ViewModelC per ViewModel it creates.
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Activity-level component; each _GeneratedInjector supertype adds an inject method for one
   * activity class. HiltWrapper_ActivityModule exposes the Activity seeded into the builder. The
   * ActivityCreatorEntryPoint is how HiltViewModelFactory fetches the ViewModel key set and
   * ViewModelC builder from the retained parent. FragmentCBuilderModule and ViewCBuilderModule
   * make the fragment and view components children of this one, and the matching entry points let
   * the component managers reach their builders.
   */
  @Subcomponent(
      modules = {
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class,
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class
      }
  )
  public abstract static class ActivityC implements AddBusinessActivity_GeneratedInjector,
      GenerateReceiptActivity_GeneratedInjector,
      HelpAndSupportActivity_GeneratedInjector,
      SavedReceiptsActivity_GeneratedInjector,
      SelectCountryActivity_GeneratedInjector,
      SelectCurrencyActivity_GeneratedInjector,
      SplashActivity_GeneratedInjector,
      InvoiceInviteActivity_GeneratedInjector,
      MainActivity_GeneratedInjector,
      MailDocumentActivity_GeneratedInjector,
      AuthActivity_GeneratedInjector,
      IntroActivity_GeneratedInjector,
      WalletOnboardingActivity_GeneratedInjector,
      SelectTemplateActivityV2_GeneratedInjector,
      SettingsActivity_GeneratedInjector,
      SurveyActivity_GeneratedInjector,
      UpSellActivity_GeneratedInjector,
      ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent {
    // Inherits the activity seed setter and build(); ActivityComponentManager calls it through
    // ActivityComponentBuilderEntryPoint on the retained parent.
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * Scope that outlives configuration changes of one activity, so state bound here survives
   * rotation. Each KeyModule adds its ViewModel's class name to the key set, which is how
   * HiltViewModelFactory decides whether a requested ViewModel class belongs to Hilt. The
   * lifecycle module supplies the ActivityRetainedLifecycle used when the scope is cleared.
   * ActivityCBuilderModule and ViewModelCBuilderModule make ActivityC and ViewModelC its children,
   * so every ViewModel component is built under the retained scope rather than under a single
   * activity instance.
   */
  @Subcomponent(
      modules = {
          AddBankAccountSharedViewModel_HiltModules.KeyModule.class,
          AddBankAccountViewModel_HiltModules.KeyModule.class,
          AddBusinessViewModel_HiltModules.KeyModule.class,
          AddCustomerSharedViewModel_HiltModules.KeyModule.class,
          AddCustomerViewModel_HiltModules.KeyModule.class,
          AddFundViaCardViewModel_HiltModules.KeyModule.class,
          AddProductViewModel_HiltModules.KeyModule.class,
          com.velbevel.swiftreceipt.viewmodel.AddProductViewModel_HiltModules.KeyModule.class,
          AllBanksViewModel_HiltModules.KeyModule.class,
          BankAccountDetailsViewModel_HiltModules.KeyModule.class,
          ChoosePaymentMethodViewModel_HiltModules.KeyModule.class,
          CreatePasswordViewModel_HiltModules.KeyModule.class,
          CustomerDetailsViewModel_HiltModules.KeyModule.class,
          CustomerListViewModel_HiltModules.KeyModule.class,
          DeleteCustomerViewModel_HiltModules.KeyModule.class,
          DeleteProductViewModel_HiltModules.KeyModule.class,
          EditSelectProductViewModel_HiltModules.KeyModule.class,
          EnterEmailInvoiceInviteViewModel_HiltModules.KeyModule.class,
          EnterEmailViewModel_HiltModules.KeyModule.class,
          EnterOTPViewModel_HiltModules.KeyModule.class,
          EnterPinViewModel_HiltModules.KeyModule.class,
          GenerateReceiptViewModel_HiltModules.KeyModule.class,
          HelpAndSupportViewModel_HiltModules.KeyModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          HomeViewModel_HiltModules.KeyModule.class,
          InvoiceInviteViewModel_HiltModules.KeyModule.class,
          LoginViewModel_HiltModules.KeyModule.class,
          MailDocumentViewModel_HiltModules.KeyModule.class,
          MainViewModel_HiltModules.KeyModule.class,
          MoreViewModel_HiltModules.KeyModule.class,
          PayInAccountDetailsViewModel_HiltModules.KeyModule.class,
          ProductListViewModel_HiltModules.KeyModule.class,
          ReceiptListViewModel_HiltModules.KeyModule.class,
          ReceiptViewModel_HiltModules.KeyModule.class,
          ReferralViewModel_HiltModules.KeyModule.class,
          RegisterViewModel_HiltModules.KeyModule.class,
          ResetPasswordViewModel_HiltModules.KeyModule.class,
          ReviewVersionViewModel_HiltModules.KeyModule.class,
          SavedReceiptsViewModel_HiltModules.KeyModule.class,
          SelectCountryViewModel_HiltModules.KeyModule.class,
          SelectCurrencyViewModel_HiltModules.KeyModule.class,
          SelectPaymentMethodViewModel_HiltModules.KeyModule.class,
          SelectTemplateViewModel_HiltModules.KeyModule.class,
          SendMoneyViewModel_HiltModules.KeyModule.class,
          SettingsViewModel_HiltModules.KeyModule.class,
          SharedSelectCountryViewModel_HiltModules.KeyModule.class,
          ShippingDetailsViewModel_HiltModules.KeyModule.class,
          SplashViewModel_HiltModules.KeyModule.class,
          SuccessScreenViewModel_HiltModules.KeyModule.class,
          SupportFeedbackViewModel_HiltModules.KeyModule.class,
          SurveyViewModel_HiltModules.KeyModule.class,
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class,
          TextFieldEntryViewModel_HiltModules.KeyModule.class,
          UpSellViewModel_HiltModules.KeyModule.class,
          UpsellViewModel_HiltModules.KeyModule.class,
          WalletScreenViewModel_HiltModules.KeyModule.class
      }
  )
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    // Built through the builder entry point on SingletonC; the seed setters and build() are
    // inherited.
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Scope for Android services; its parent is SingletonC through ServiceCBuilderModule, so it sees
   * only app-wide bindings.
   */
  @Subcomponent
  public abstract static class ServiceC implements ServiceComponent,
      GeneratedComponent {
    /**
     * Inherits the service seed setter and build(); ServiceComponentManager reaches it via the
     * entry point on SingletonC.
     */
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  @Component(
      modules = {
          ActivitySyncWorker_HiltModule.class,
          AppModule.class,
          ApplicationContextModule.class,
          HiltWrapper_WorkerFactoryModule.class,
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class,
          UpdateProfileWorker_HiltModule.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements SwiftReceiptApp_GeneratedInjector,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent {
  }

  /**
   * Declaring the subcomponent here makes ViewWithFragmentC a child of whichever component
   * installs this module, which is FragmentC only.
   */
  @dagger.Module(
      subcomponents = ViewWithFragmentC.class
  )
  interface ViewWithFragmentCBuilderModule {
    /**
     * Lets ViewComponentManager ask for the generic ViewWithFragmentComponentBuilder and get this
     * component's Builder without knowing the concrete type.
     */
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  /**
   * Installed in ActivityC, which makes FragmentC an activity child; installing it elsewhere would
   * change which bindings fragments can see.
   */
  @dagger.Module(
      subcomponents = FragmentC.class
  )
  interface FragmentCBuilderModule {
    /**
     * Maps FragmentComponentBuilder, the type FragmentComponentManager requests through
     * ActivityC's entry point, to FragmentC.Builder.
     */
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * Installed in ActivityC, so ViewC's parent is the activity component.
   */
  @dagger.Module(
      subcomponents = ViewC.class
  )
  interface ViewCBuilderModule {
    /**
     * Maps ViewComponentBuilder, the type ViewComponentManager requests for activity-hosted views,
     * to ViewC.Builder.
     */
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * Installed in ActivityRetainedC, so every ViewModel component shares the retained parent and
   * its key set.
   */
  @dagger.Module(
      subcomponents = ViewModelC.class
  )
  interface ViewModelCBuilderModule {
    /**
     * Maps ViewModelComponentBuilder, the type HiltViewModelFactory obtains through the activity
     * creator entry point, to ViewModelC.Builder.
     */
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * Installed in ActivityRetainedC; each new activity instance builds a fresh ActivityC under the
   * same retained parent after a configuration change.
   */
  @dagger.Module(
      subcomponents = ActivityC.class
  )
  interface ActivityCBuilderModule {
    /**
     * Maps ActivityComponentBuilder, the type ActivityComponentManager requests, to
     * ActivityC.Builder.
     */
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * Installed in SingletonC, making the retained component a direct child of the root.
   */
  @dagger.Module(
      subcomponents = ActivityRetainedC.class
  )
  interface ActivityRetainedCBuilderModule {
    /**
     * Maps ActivityRetainedComponentBuilder, the type the retained component manager requests
     * through SingletonC, to ActivityRetainedC.Builder.
     */
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * Installed in SingletonC, making ServiceC a direct child of the root and a sibling of the
   * retained component.
   */
  @dagger.Module(
      subcomponents = ServiceC.class
  )
  interface ServiceCBuilderModule {
    /**
     * Maps ServiceComponentBuilder, the type ServiceComponentManager requests, to
     * ServiceC.Builder.
     */
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }
}
