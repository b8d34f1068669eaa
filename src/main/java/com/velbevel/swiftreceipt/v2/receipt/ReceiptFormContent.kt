/*
 * Builds the receipt or invoice form screen on top of a ReceiptViewModel. ReceiptScreen starts one
 * collector per view model flow for activity launches, in-app navigation, error snackbars and the
 * date picker, and registers a destination listener that feeds sub-screen results back. It then
 * turns the view model's state flows into plain values and passes them, with callbacks, to the
 * stateless ReceiptFormContent. ReceiptFormContent only wraps ReceiptFormContentBody in the theme
 * and a Scaffold. Callbacks call the view model, navigate, or call the view model first and then
 * navigate.
 */
package com.velbevel.swiftreceipt.v2.receipt

import android.content.Context
import android.content.Intent
import androidx.compose.material.Scaffold
import androidx.compose.material.ScaffoldState
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.tooling.preview.Preview
import androidx.lifecycle.Lifecycle
import androidx.navigation.NavHostController
import com.velbevel.swiftreceipt.AddBusinessActivity
import com.velbevel.swiftreceipt.components.PaymentMethod
import com.velbevel.swiftreceipt.model.BankAccount
import com.velbevel.swiftreceipt.ui.theme.QuickReceiptTheme
import com.velbevel.swiftreceipt.v2.common.observeAsState
import com.velbevel.swiftreceipt.v2.paymentmethod.ChosenPaymentMethod
import com.velbevel.swiftreceipt.v2.products.SelectProduct

/**
 * Preview with fixed values: isReceipt true, isForEdit false, showPaidStamp true, optional fields
 * expanded, footer hidden, and null payment method, chosen payment method and bank account.
 */
@Preview
@Composable
fun ReceiptFormContentPreview(){
    // Arguments are positional and must follow ReceiptFormContent's parameter order. Many
    // neighbouring parameters share the types String and Boolean, so reordering them there would
    // quietly shift values here and still compile.
    ReceiptFormContent(
        true,
        false,
        rememberScaffoldState(),
        ReceiptViewModel.AmountHolder(),
        ReceiptViewModel.AmountHolder(),
        "",
        "",
        "",
        "",
        "",
        "",
        emptyList(),
        "",
        "",
        "",
        true,
        false,
        false,
        ReceiptViewModel.AmountHolder(),
        null,
        null,
        null,
        "Tax" to ReceiptViewModel.TaxData(),
        onMoreClicked = {},
        onOptionalFieldExpandButtonClicked = {}
    )
}

/**
 * Launches SelectTemplateActivityV2 from the given context, passing isReceipt through and the
 * literal "new" as the third argument.
 */
fun navToGeneratedReceipt(context: Context, isReceipt:Boolean){
    context.startActivity(
        SelectTemplateActivityV2.newIntent(context, isReceipt, "new")
    )
}

/**
 * Opens AddBusinessActivity with the boolean extra "editBusiness". The activity must read that
 * same key to pick edit or create mode.
 */
fun navToBusinessDetails(context: Context, isEditMode:Boolean){
    context.startActivity(Intent(context, AddBusinessActivity::class.java).also {
        it.putExtra("editBusiness", isEditMode)
    })
}


/**
 * Stateful entry point: it owns the side effects and the flow collection, and leaves all drawing
 * to ReceiptFormContent. isReceipt defaults to false, so callers that omit it get the invoice
 * variant of routes and templates.
 */
@Composable
fun ReceiptScreen(
    viewModel: ReceiptViewModel,
    navController: NavHostController,
    isReceipt:Boolean = false
){
    // The context is captured by the collectors that start activities or show the date picker. The
    // scaffold state is shared between the snackbar collector and the Scaffold in
    // ReceiptFormContent.
    val context = LocalContext.current
    val scaffoldState = rememberScaffoldState()
    val scope = rememberCoroutineScope()

    // Each LaunchedEffect is keyed on Unit, so its collector starts once when the screen enters
    // composition and is cancelled when it leaves. Recomposition never restarts it, so a collector
    // keeps the context and controller it was built with.
    LaunchedEffect(key1 = Unit){
        viewModel.navToGeneratedDoc.collect(NavigateToGeneratedReceiptCollector(context))
    }

    LaunchedEffect(key1 = Unit){
        viewModel.navToBusinessDetails.collect(NavigateToBusinessDetailsCollector(context))
    }

    LaunchedEffect(key1 = Unit){
        // Navigation requests from the view model are carried out here with the same navController
        // and isReceipt used by the callbacks below.
        viewModel.navActionState.collect(NavActionCollector(navController, isReceipt, viewModel))
    }

    // This runs in the composable body, not in an effect, so onResume is called on every
    // recomposition while the last observed event is ON_RESUME; it rebuilds the form only once
    // per generated document.
    LocalLifecycleOwner.current.lifecycle.observeAsState().value?.let {
        // Only ON_RESUME matters; every other lifecycle event, and the null value before any event
        // arrives, is ignored.
        if(it == Lifecycle.Event.ON_RESUME){
            viewModel.onResume()
        }
    }

    LaunchedEffect(key1 = Unit){
        // The snackbar collector gets this screen's coroutine scope and the same scaffoldState
        // that the Scaffold uses, so messages appear in this screen's Scaffold.
        viewModel.showError.collect(SnackbarMessageCollector(scope, scaffoldState))
    }

    LaunchedEffect(key1 = Unit){
        viewModel.showDatePicker.collect(DatePickerCollector(context, viewModel))
    }

    // Each return to the form (the "home" destination, or the edit route) hands the result of the
    // sub-screen to the view model. The listener is removed when the screen leaves.
    DisposableEffect(Unit){
        // The listener is created inside the effect so that the one instance added here is the one
        // ReceiptScreenDisposable holds for removal. A second instance would not match the
        // registered one.
        val listener = ReceiptNavListener(viewModel)
        navController.addOnDestinationChangedListener(listener)
        ReceiptScreenDisposable(navController, listener)
    }

    // collectAsState with no initial value reads each StateFlow's current value first. Any change
    // recomposes ReceiptScreen and passes new values down to the whole form.
    val documentName = viewModel.documentName.collectAsState()
    val businessName = viewModel.businessName.collectAsState()
    val additionalComment = viewModel.additionalComment.collectAsState()
    val customerName = viewModel.customerName.collectAsState()
    val shippingDetails = viewModel.shippingDetails.collectAsState()
    val currency = viewModel.currency.collectAsState()
    val products = viewModel.products.collectAsState()
    val receiptNumber = viewModel.receiptNumber.collectAsState()
    val receiptDate = viewModel.receiptDate.collectAsState()
    val dueDate = viewModel.dueDate.collectAsState()
    val showPaidStamp = viewModel.showPaidStamp.collectAsState()
    val showFooter = viewModel.showFooter.collectAsState()
    val discount = viewModel.discount.collectAsState()
    val taxRate = viewModel.taxRate.collectAsState()
    val paymentMethod = viewModel.paymentMethod.collectAsState()
    val chosenPaymentMethod = viewModel.chosenPaymentMethod.collectAsState()
    val total = viewModel.total.collectAsState()
    val subTotal = viewModel.subTotal.collectAsState()
    val isForEdit = viewModel.isForEdit.collectAsState()
    val activeAccount = viewModel.activeAccount.collectAsState()
    // The collapse flag lives only in the UI, not in the view model. rememberSaveable keeps it
    // across configuration changes, and it starts as false, meaning the optional fields begin
    // expanded.
    var isOptionalFieldsCollapsed by rememberSaveable{ mutableStateOf(false)}

    // Values are positional up to taxRate, and the callbacks are named. Where a callback both
    // notifies the view model and navigates, the view model call runs first, so anything it sets
    // is in place before the destination changes. Routes embed isReceipt; for example, a receipt's
    // tax field opens "textEntry/taxRate/true". "product_detail_route" gets the product string
    // from onSelectedProductClicked and a fixed true.
    ReceiptFormContent(
        isReceipt,
        isForEdit.value,
        scaffoldState,
        total.value,
        subTotal.value,
        documentName.value,
        businessName.value,
        additionalComment.value,
        customerName.value,
        shippingDetails.value,
        currency.value,
        products.value,
        receiptNumber.value,
        receiptDate.value,
        dueDate.value,
        showPaidStamp.value,
        isOptionalFieldsCollapsed,
        showFooter.value,
        discount.value,
        paymentMethod.value,
        chosenPaymentMethod.value,
        activeAccount.value,
        taxRate.value,
        onMoreClicked = {
            navController.navigate("more")
        },
        onSelectCustomerClicked = {
            viewModel.onSelectCustomerClicked()
        },
        onShippingDetailsClicked = {
            viewModel.onShippingDetailsClicked()
        },
        onSelectCurrencyClicked = {
            viewModel.onSelectCurrencyClicked()
            navController.navigate("selectCurrency/${isReceipt}")
        },
        onReceiptNumberClicked = {
            viewModel.onReceiptNumberClicked()
            navController.navigate("textEntry/receiptNo/$isReceipt")
        },
        onTaxRateClicked = {
            viewModel.onTaxRateClicked()
            navController.navigate("textEntry/taxRate/$isReceipt")
        },
        onDiscountClicked = {
            viewModel.onDiscountClicked()
            navController.navigate("textEntry/discount/$isReceipt")
        },
        onPaymentMethodClicked = {
            viewModel.onPaymentMethodClicked()
            navController.navigate("selectPaymentMethod/${isReceipt}")
        },
        onBankAccountClicked = {
            navController.navigate("bank_account_details")
        },
        onRemoveActiveAccount = {
            viewModel.removeActiveAccount()
        },
        onDateClicked = {
            viewModel.onDateClicked()
        },
        onDueDateClicked = {
            viewModel.onDueDateClicked()
        },
        onProductsClicked = {
            viewModel.onProductsClicked()
        },
        onSelectedProductClicked = {
            viewModel.onSelectedProductClicked()
            navController.navigate("product_detail_route/$it/true")
        },
        onSelectedProductCancelled = {
            viewModel.onSelectedProductCancelled(it)
        },
        onGenerateClicked = {
            viewModel.onGenerateClicked()
        },
        onBusinessDetailsClicked = {
            viewModel.onBusinessDetailsClicked()
        },
        onShowPaidStampChanged = {
            viewModel.onShowPaidStampChanged(it)
        },
        onShowFooterChanged = {
            viewModel.onShowFooterChanged(it)
        },
        onAdditionalCommentChanged = {
            viewModel.onAdditionalCommentChanged(it)
        },
        onBackClicked = {
            navController.popBackStack()
        },
        onReceivePaymentClicked = {
            navController.navigate("choose_payment_method")
        },
        onPaymentOptionCancelled = {
            viewModel.onPaymentMethodCancelled()
        },
        onOptionalFieldExpandButtonClicked = {
            isOptionalFieldsCollapsed = !isOptionalFieldsCollapsed
        }
    )
}

/**
 * Stateless form: every value arrives as a parameter and every user action leaves through a
 * callback. Each callback defaults to a no-op except onOptionalFieldExpandButtonClicked, which
 * every caller must supply. taxRate defaults to the label "Tax" paired with a default TaxData.
 */
@Composable
fun ReceiptFormContent(
    isReceipt: Boolean,
    isForEdit:Boolean,
    scaffoldState: ScaffoldState,
    total: ReceiptViewModel.AmountHolder,
    subTotal: ReceiptViewModel.AmountHolder,
    documentName: String,
    businessName: String?,
    additionalComment: String?,
    customerName: String?,
    shippingDetails:String?,
    currency: String?,
    products: List<SelectProduct>,
    receiptNumber: String,
    date: String,
    dueDate: String,
    showPaidStamp: Boolean,
    isOptionalFieldsCollapsed: Boolean,
    showFooter: Boolean,
    discount: ReceiptViewModel.AmountHolder,
    paymentMethod: PaymentMethod?,
    chosenPaymentMethod: ChosenPaymentMethod?,
    activeBankAccount: BankAccount?,
    taxRate: Pair<String,ReceiptViewModel.TaxData> = "Tax" to ReceiptViewModel.TaxData(),
    onMoreClicked:()-> Unit = {},
    onSelectCustomerClicked:()-> Unit = {},
    onShippingDetailsClicked:()-> Unit = {},
    onSelectCurrencyClicked: ()-> Unit = {},
    onReceiptNumberClicked: ()-> Unit = {},
    onTaxRateClicked: ()-> Unit = {},
    onDiscountClicked: ()-> Unit = {},
    onPaymentMethodClicked:()-> Unit = {},
    onBankAccountClicked: ()-> Unit = {},
    onRemoveActiveAccount: ()-> Unit = {},
    onDateClicked:()-> Unit = {},
    onDueDateClicked:()-> Unit = {},
    onProductsClicked:()-> Unit = {},
    onSelectedProductClicked:(String)-> Unit = {},
    onSelectedProductCancelled:(String)-> Unit = {},
    onGenerateClicked:()-> Unit = {},
    onBusinessDetailsClicked:()-> Unit = {},
    onShowPaidStampChanged:(Boolean)->Unit = {},
    onShowFooterChanged:(Boolean)->Unit = {},
    onAdditionalCommentChanged:(String)->Unit = {},
    onBackClicked:()->Unit = {},
    onReceivePaymentClicked:()-> Unit = {},
    onPaymentOptionCancelled:()->Unit = {},
    onOptionalFieldExpandButtonClicked: ()->Unit
){

    // The theme wraps the Scaffold, so the Scaffold and its snackbar host use the app's colours
    // and typography.
    QuickReceiptTheme {
        Scaffold(
            scaffoldState = scaffoldState
        ) {
            // Everything is forwarded by name with no change, including the nullable business,
            // customer, shipping, currency and comment values, so ReceiptFormContentBody decides
            // how null is shown.
            ReceiptFormContentBody(
                isForEdit = isForEdit,
                onBackClicked = onBackClicked,
                documentName = documentName,
                onMoreClicked = onMoreClicked,
                businessName = businessName,
                onBusinessDetailsClicked = onBusinessDetailsClicked,
                customerName = customerName,
                onSelectCustomerClicked = onSelectCustomerClicked,
                isReceipt = isReceipt,
                shippingDetails = shippingDetails,
                onShippingDetailsClicked = onShippingDetailsClicked,
                onProductsClicked = onProductsClicked,
                products = products,
                chosenPaymentMethod = chosenPaymentMethod,
                onPaymentOptionCancelled = onPaymentOptionCancelled,
                onReceivePaymentClicked = onReceivePaymentClicked,
                subTotal = subTotal,
                discount = discount,
                onDiscountClicked = onDiscountClicked,
                taxRate = taxRate,
                onTaxRateClicked = onTaxRateClicked,
                total = total,
                paymentMethod = paymentMethod,
                onPaymentMethodClicked = onPaymentMethodClicked,
                onGenerateClicked = onGenerateClicked,
                onSelectedProductClicked = onSelectedProductClicked,
                onSelectedProductCancelled = onSelectedProductCancelled,
                onOptionalFieldExpandButtonClicked = onOptionalFieldExpandButtonClicked,
                isOptionalFieldsCollapsed = isOptionalFieldsCollapsed,
                currency = currency,
                onSelectCurrencyClicked = onSelectCurrencyClicked,
                receiptNumber = receiptNumber,
                onReceiptNumberClicked = onReceiptNumberClicked,
                date = date,
                onDateClicked = onDateClicked,
                dueDate = dueDate,
                onDueDateClicked = onDueDateClicked,
                showPaidStamp = showPaidStamp,
                onShowPaidStampChanged = onShowPaidStampChanged,
                showFooter = showFooter,
                onShowFooterChanged = onShowFooterChanged,
                additionalComment = additionalComment,
                onAdditionalCommentChanged = onAdditionalCommentChanged
            )
        }
    }
}
