/*
 * Hosts the app's main Compose navigation inside a view-based activity. The XML layout supplies a
 * ComposeView, into which a NavHost is placed with bottom-sheet support, so routes can open as
 * full screens or as modal sheets. Feature modules add their own routes to the same graph through
 * the graph-builder calls, and every screen gets the same NavController. One activity-scoped
 * MainViewModel is shared by the home tab, the documents list and an observer that turns its
 * action states into navigation or new activities. The observer is registered from a
 * LaunchedEffect once the controller exists, because the edit action needs that controller to
 * navigate.
 */
package com.velbevel.swiftreceipt.v2

import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.viewModels
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.ComposeView
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navArgument
import com.google.accompanist.navigation.material.ModalBottomSheetLayout
import com.google.accompanist.navigation.material.bottomSheet
import com.google.accompanist.navigation.material.rememberBottomSheetNavigator
import com.velbevel.swiftreceipt.AddBusinessActivity
import com.velbevel.swiftreceipt.R
import com.velbevel.swiftreceipt.SplashActivity
import com.velbevel.swiftreceipt.compose_activity_nav.ComposeActivityNavigationInterOp
import com.velbevel.swiftreceipt.components.PaymentMethodContent
import com.velbevel.swiftreceipt.screens.TextFieldEntryScreen
import com.velbevel.swiftreceipt.screens.TextFieldEntryViewModel
import com.velbevel.swiftreceipt.v2.accountdetails.PayInAccountDetailsScreen
import com.velbevel.swiftreceipt.v2.addmoney.funWalletModuleGraph
import com.velbevel.swiftreceipt.v2.bank.bankModuleGraph
import com.velbevel.swiftreceipt.v2.customers.customerModuleGraph
import com.velbevel.swiftreceipt.v2.home.HomeContent
import com.velbevel.swiftreceipt.v2.more.MoreScreen
import com.velbevel.swiftreceipt.v2.more.MoreViewModel
import com.velbevel.swiftreceipt.v2.more.ReferralsScreen
import com.velbevel.swiftreceipt.v2.more.referral.ReferralViewModel
import com.velbevel.swiftreceipt.v2.more.support.IntentLaunchers
import com.velbevel.swiftreceipt.v2.more.support.SupportFeedbackScreen
import com.velbevel.swiftreceipt.v2.more.support.SupportFeedbackViewModel
import com.velbevel.swiftreceipt.v2.notification.NotificationScreen
import com.velbevel.swiftreceipt.v2.onboard.auth.AuthActivity
import com.velbevel.swiftreceipt.v2.onboard.auth.createpassword.CreatePasswordScreen
import com.velbevel.swiftreceipt.v2.onboard.auth.createpassword.CreatePasswordViewModel
import com.velbevel.swiftreceipt.v2.paymentmethod.paymentMethodModuleGraph
import com.velbevel.swiftreceipt.v2.products.productModuleGraph
import com.velbevel.swiftreceipt.v2.receipt.receiptModuleGraph
import com.velbevel.swiftreceipt.v2.receipt.SelectPaymentMethodViewModel
import com.velbevel.swiftreceipt.v2.receipt.SelectTemplateActivityV2
import com.velbevel.swiftreceipt.v2.receipt.ShippingDetailsScreen
import com.velbevel.swiftreceipt.v2.receipt.ShippingDetailsViewModel
import com.velbevel.swiftreceipt.v2.receipt.YourReceiptsScreen
import com.velbevel.swiftreceipt.v2.selectcurrency.SelectCurrencyScreen
import com.velbevel.swiftreceipt.v2.selectcurrency.SelectCurrencyViewModel
import com.velbevel.swiftreceipt.v2.sendmoney.sendMoneyModuleGraph
import com.velbevel.swiftreceipt.v2.setpin.EnterPinScreen
import com.velbevel.swiftreceipt.v2.settings.SettingsActivity
import com.velbevel.swiftreceipt.v2.transactions.TransactionsScreen
import com.velbevel.swiftreceipt.v2.wallet.SuccessfulScreen
import dagger.hilt.android.AndroidEntryPoint

/**
 * Hilt-injected activity that owns the navigation graph and launches the activities that sit
 * outside it, such as auth, splash, business details and template selection.
 */
@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {

    /**
     * Scoped to the activity through viewModels(), so every route that uses vm shares this one
     * instance instead of getting its own per-destination instance as the hiltViewModel() calls
     * below do.
     */
    private val vm: MainViewModel by viewModels()

    /**
     * The opt-in is needed for the experimental Material bottom-sheet APIs used by the
     * bottom-sheet navigator and its layout.
     */
    @OptIn(ExperimentalMaterialApi::class)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must contain a ComposeView with id composeView; otherwise the lookup finds
        // nothing and the setContent call below fails.
        setContentView(R.layout.activity_main)
        findViewById<ComposeView>(R.id.composeView).setContent {
            // The bottom-sheet navigator is created first and handed to the nav controller, so
            // that bottomSheet routes render inside the ModalBottomSheetLayout rather than as full
            // screens.
            val bottomSheetNavigator = rememberBottomSheetNavigator()
            val controller = rememberNavController(bottomSheetNavigator)
            // Keyed on the controller, so observers are set up once that controller exists; the
            // edit action observed there navigates with it.
            LaunchedEffect(controller) {
                setUpObservers(controller)
            }

            ModalBottomSheetLayout(bottomSheetNavigator) {
                // The graph opens on "home", and pressing back there leaves the activity.
                NavHost(navController = controller, startDestination = "home") {
                    composable(route = "home") {
                        // Tab clicks are only forwarded to the shared view model for tracking;
                        // switching tabs is handled inside HomeContent.
                        HomeContent(mainNavController = controller, onTabClicked = {
                            vm.trackTabClicked(it)
                        })
                    }
                    // Sign-up and login both open AuthActivity and differ only by the "isLogin"
                    // extra, which is absent for sign-up and true for login. On logout, CLEAR_TASK
                    // with NEW_TASK starts SplashActivity in a fresh task, so back cannot return
                    // to this activity.
                    composable(route = "more", content = {
                        val viewModel = hiltViewModel<MoreViewModel>()
                        MoreScreen(navController = controller,
                            viewModel = viewModel,
                            openBusinessDetails = { isEditBusiness: Boolean ->
                                openBusinessActivity(isEditBusiness)
                            },
                            onSignUpClicked = {
                                val intent = Intent(this@MainActivity, AuthActivity::class.java)
                                startActivity(intent)
                            },
                            onLoginClicked = {
                                val intent = Intent(this@MainActivity, AuthActivity::class.java)
                                intent.putExtra("isLogin", true)
                                startActivity(intent)
                            },
                            onUserLoggedOut = {
                                val intent = Intent(this@MainActivity, SplashActivity::class.java)
                                intent.flags =
                                    Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                                startActivity(intent)
                            })
                    })
                    // The referral code from the screen is joined into a fixed invitation text,
                    // which is then handed to the system share chooser.
                    composable(route = "referral", content = {
                        val viewModel = hiltViewModel<ReferralViewModel>()
                        ReferralsScreen(navigation = controller, viewModel = viewModel) { code ->
                            val message =
                                ("Hello! I’ve been using swift receipt to generate invoices and receipts for mud business. \n" +
                                        "You should totally try it out too. It's free!\n" +
                                        "Download the app here https://play.google.com/store/apps/details?id=com.example.quickreceipt\n" +
                                        "Use my referral code " + code
                                        + " when signing up")
                            IntentLaunchers.showShareChooser(this@MainActivity, message)
                        }
                    })
                    // isInvoice is typed as a Boolean path argument. The edit callback passes the
                    // document's isInvoice == false, so true gives false, false gives true, and a
                    // null isInvoice also gives false.
                    composable(route = "your_docs/{isInvoice}",
                        arguments = listOf(navArgument("isInvoice") { type = NavType.BoolType }),
                        content = {
                            YourReceiptsScreen(onEditClicked = {
                                vm.onEditReceiptClicked(it.isInvoice == false, it.id)
                            }, onRegenerateClicked = {
                                vm.generateReceipt(it)
                            }, onBackClicked = {
                                controller.popBackStack()
                            })
                        })
                    // isReceipt has no declared type here, so Navigation treats it as a string
                    // path segment.
                    composable(route = "shippingDetails/{isReceipt}") {
                        val viewModel: ShippingDetailsViewModel = hiltViewModel()
                        ShippingDetailsScreen(navController = controller, viewModel = viewModel)
                    }

                    composable(route = "selectCurrency/{isReceipt}") {
                        val viewModel: SelectCurrencyViewModel = hiltViewModel()
                        SelectCurrencyScreen(viewModel = viewModel,
                            navigator = ComposeActivityNavigationInterOp(controller),
                            onCurrencySelected = { currency ->
                                val isReceipt =
                                    it.arguments?.getString("isReceipt").toBoolean()
                                viewModel.onCurrencySelected(
                                    currency,
                                    isReceipt
                                )
                            })
                    }
                    // A bottom sheet taking two path segments, the field being edited and the
                    // receipt flag; the screen closes the sheet through the controller it is
                    // given.
                    bottomSheet(route = "textEntry/{field}/{isReceipt}") {
                        val viewModel: TextFieldEntryViewModel = hiltViewModel()
                        TextFieldEntryScreen(viewModel = viewModel, navController = controller)
                    }
                    // Choosing a method records it in the view model and then pops the sheet,
                    // while the close button only pops it, so closing leaves the current method
                    // unchanged.
                    bottomSheet(route = "selectPaymentMethod/{isReceipt}") {
                        val viewModel: SelectPaymentMethodViewModel = hiltViewModel()
                        PaymentMethodContent(onCloseClicked = {
                            controller.popBackStack()
                        }, onPaymentTypeSelected = { paymentMethod ->
                            viewModel.onPaymentMethodSelected(paymentMethod)
                            controller.popBackStack()
                        })
                    }
                    // Text from the account details sheet is shared through the system share
                    // chooser, just as the referral message is.
                    bottomSheet(route = "account_details") {
                        PayInAccountDetailsScreen(controller) {
                            IntentLaunchers.showShareChooser(this@MainActivity, it)
                        }
                    }
                    // Each module graph adds its routes to this same NavHost, so route patterns
                    // must stay distinct across all modules and the routes declared here.
                    customerModuleGraph(controller)
                    composable("support_and_feedback") {
                        val viewModel = hiltViewModel<SupportFeedbackViewModel>()
                        SupportFeedbackScreen(viewModel = viewModel, controller)
                    }
                    bankModuleGraph(controller)
                    productModuleGraph(controller)
                    receiptModuleGraph(controller)
                    paymentMethodModuleGraph(controller)
                    funWalletModuleGraph(controller)
                    sendMoneyModuleGraph(controller)

                    // title and subtitle are path segments, so each value must be encoded if it
                    // contains a slash or other reserved characters; otherwise the route will not
                    // match.
                    composable("success_screen/{title}/{subtitle}") {
                        SuccessfulScreen(navController = controller)
                    }

                    composable("enter_pin/{title}/{subtitle}") {
                        EnterPinScreen(navController = controller)
                    }

                    // Screens with no extra wiring only receive the shared controller and handle
                    // their own navigation.
                    composable("all_transactions") {
                        TransactionsScreen(navController = controller)
                    }

                    composable("notifications") {
                        NotificationScreen(navController = controller)
                    }

                    // phone stays a string while the two flags are typed as Booleans; a value
                    // other than true or false for them fails argument parsing.
                    composable(route = "createNewPassword/{phone}/{isSendToPhone}/{isCreatePin}",
                        arguments = listOf(
                            navArgument("isSendToPhone") { type = NavType.BoolType },
                            navArgument("isCreatePin") { type = NavType.BoolType }
                        ),
                        content = {
                            val viewModel = hiltViewModel<CreatePasswordViewModel>()
                            CreatePasswordScreen(viewModel = viewModel,
                                controller,
                                onContactSupportClicked = { IntentLaunchers.openWhatsappSupport(this@MainActivity) })
                        })
                }
            }
        }
    }

    /**
     * Business details open in a separate activity; the "editBusiness" extra says whether an
     * existing business is being edited or a new one added.
     */
    private fun openBusinessActivity(isEditMode: Boolean) {
        val intent = Intent(this, AddBusinessActivity::class.java)
        intent.putExtra("editBusiness", isEditMode)
        startActivity(intent)
    }

    /**
     * Opens settings as a separate activity with no extras.
     */
    private fun openSettingsActivity() {
        startActivity(Intent(this, SettingsActivity::class.java))
    }

    /**
     * The LiveData is observed with the activity as lifecycle owner, so states arrive only while
     * the activity is at least started, and the observer is removed when it is destroyed.
     */
    private fun setUpObservers(navController: NavController) {
        vm.actionState.observe(this) {
            when (it) {
                is MainViewModel.ActionState.NavToMain -> {
                    // A "new" receipt flow starts in the template selection activity, outside this
                    // nav graph, via the "flow" extra.
                    val intent = Intent(this, SelectTemplateActivityV2::class.java)
                    intent.putExtra("flow", "new")
                    startActivity(intent)
                }
                is MainViewModel.ActionState.NavToEdit -> {
                    // For example, isReceipt true builds "editProduct/true"; that route must be
                    // registered in the graph above (such as by a module graph), or navigate
                    // throws.
                    navController.navigate("editProduct/${it.isReceipt}")
                }
                else -> {}
            }
        }
    }

    /**
     * Key for a Boolean-style intent extra; internal so other classes in the module can use the
     * same name.
     */
    internal companion object {
        const val IS_FROM_SIGNUP_OR_LOGIN = "isFromSignupOrLogin"
    }
}
