/*
 * Builds the profile menu screen in two layers. MoreScreen reads the business logo, logo radius,
 * name and sign-in flag from the view model's state flows. It starts a collector for the view
 * model's action stream and calls setupView whenever the lifecycle reaches ON_RESUME. It then
 * hands plain values to MoreContent. MoreContent keeps no state of its own and reports every tap
 * as one MoreContentAction through a single callback. MoreScreen's when block maps each action to
 * a navigation route, a view model call, a caller callback or a custom tab.
 */
package com.velbevel.swiftreceipt.v2.more

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.navigation.NavHostController
import coil.compose.rememberImagePainter
import coil.request.ImageRequest
import com.velbevel.swiftreceipt.R
import com.velbevel.swiftreceipt.Utils
import com.velbevel.swiftreceipt.components.LetterAvatarView
import com.velbevel.swiftreceipt.components.MoreItem
import com.velbevel.swiftreceipt.components.SabiAppBar
import com.velbevel.swiftreceipt.components.SabiButton
import com.velbevel.swiftreceipt.components.SabiOutlineButton
import com.velbevel.swiftreceipt.components.SwitchFeatureComponent
import com.velbevel.swiftreceipt.components.OpenFeatureComponent
import com.velbevel.swiftreceipt.ui.theme.QuickReceiptTheme
import com.velbevel.swiftreceipt.ui.theme.greyer
import com.velbevel.swiftreceipt.v2.common.observeAsState
import com.velbevel.swiftreceipt.v2.more.support.IntentLaunchers
import java.io.File

/**
 * Renders the content layer with fixed values and a no-op callback, so the preview needs no view
 * model or nav controller. With isUserSignedIn false it shows the Sign Up and Sign In row and
 * hides the referral and logout items.
 */
@Suppress("FunctionName")
@Preview
@Composable
fun MoreContentPreview() {
    MoreContent(
        businessImage = "Business",
        businessName = "Business",
        businessShapeLogoRadius = 50,
        isUserSignedIn = false,
        moreContentAction = {}
    )
}

/**
 * Connects MoreViewModel and the nav graph to the content layer. It owns no UI of its own; the
 * parameters are callbacks the hosting screen supplies for business details, sign up, login and
 * logout.
 */
@Composable
fun MoreScreen(
    navController: NavHostController,
    viewModel: MoreViewModel,
    openBusinessDetails : (Boolean) -> Unit,
    onSignUpClicked: () -> Unit,
    onLoginClicked: () -> Unit,
    onUserLoggedOut: () -> Unit,
) {
    // LocalContext can only be read during composition, so it is captured here for later use
    // inside the effect and the action lambda.
    val context = LocalContext.current
    // Each collectAsState subscribes for as long as MoreScreen is composed, and reading value
    // makes a new emission trigger recomposition with the latest logo, radius, name or sign-in
    // flag.
    val businessLogo = viewModel.companyLogo.collectAsState().value
    val businessLogoRadius = viewModel.companyLogoRadius.collectAsState().value
    val businessName = viewModel.companyName.collectAsState().value
    val isLoggedIn = viewModel.isUserSignedIn.collectAsState().value
    // The Unit key starts this collection once, when MoreScreen enters composition, and cancels it
    // when MoreScreen leaves. The collector is built only at that point, so it keeps the callbacks
    // and context from the first composition.
    LaunchedEffect(key1 = Unit) {
        viewModel.actionState.collect(  MoreScreenCollector(
            openBusinessDetails = openBusinessDetails,
            onUserLoggedOut = onUserLoggedOut,
            context = context
        ))
    }

    // The lifecycle of the current owner is observed as state below, so each lifecycle event
    // becomes a recomposition input.
    val lifecycleOwner = LocalLifecycleOwner.current.lifecycle
    // The effect is keyed on the latest event, so setupView runs once each time it becomes
    // ON_RESUME, not on every recomposition.
    val event = lifecycleOwner.observeAsState()
    LaunchedEffect(event.value) {
        // Other events such as ON_START or ON_PAUSE also change the key and restart the effect,
        // but this check lets them pass without calling the view model. Coming back from another
        // screen produces a fresh ON_RESUME, so setupView runs again.
        if (event.value == Lifecycle.Event.ON_RESUME) {
            viewModel.setupView()
        }
    }

    // The radius is converted with toInt because the Int overload of RoundedCornerShape used below
    // takes a percentage of the logo's size.
    MoreContent(
        businessImage = businessLogo,
        businessShapeLogoRadius = businessLogoRadius.toInt(),
        businessName = businessName,
        isUserSignedIn = isLoggedIn,
        moreContentAction = { moreContentAction ->
            when (moreContentAction) {
                // Pops one entry, returning to whatever screen opened this one.
                MoreContentAction.GoBack -> navController.popBackStack()
                // Unlike the other items, this one calls the view model instead of navigating. The
                // openBusinessDetails callback is reached only through the collector started
                // above.
                MoreContentAction.OpenBusinessDetails -> viewModel.openActionDetails()
                MoreContentAction.OpenBankAccountDetails -> navController.navigate("bank_account_details")
                MoreContentAction.OpenSupportAndFeedback -> navController.navigate("support_and_feedback")
                // Invoices and receipts share the your_docs route and differ only in the trailing
                // boolean: true for invoices, false for receipts.
                MoreContentAction.OpenYourInvoices -> navController.navigate("your_docs/true")
                MoreContentAction.OpenYourReceipt -> navController.navigate("your_docs/false")
                is MoreContentAction.OpenWebLink -> IntentLaunchers.openCustomTab(
                    context,
                    moreContentAction.webLink
                )
                // Login and sign-up are passed to the caller rather than handled by the nav
                // controller here.
                MoreContentAction.OnLoginClicked -> onLoginClicked()
                MoreContentAction.OnSignupClicked -> onSignUpClicked()
                MoreContentAction.OpenReferral -> {
                    navController.navigate("referral")
                }
                // Logout goes to the view model; onUserLoggedOut is reached only through the
                // collector, not from this lambda.
                MoreContentAction.LogOut -> viewModel.logout()
            }
        }
    )
}

/**
 * Stateless layout: everything it shows comes from its parameters, and each tappable element emits
 * exactly one MoreContentAction. Leaving out isUserSignedIn renders the signed-out layout.
 */
@Composable
fun MoreContent(
    businessImage: String?,
    businessName: String,
    businessShapeLogoRadius: Int,
    isUserSignedIn : Boolean = false,
    moreContentAction: (MoreContentAction) -> Unit
) {
    // Remembered so the scroll position survives recomposition, for example when the sign-in flag
    // or logo changes.
    val scrollState = rememberScrollState()

    // The theme is applied inside this function, so the preview and MoreScreen render with the
    // same typography and colours.
    QuickReceiptTheme {
        Column(
            modifier = Modifier
                .fillMaxHeight()
                .fillMaxWidth()
        ) {

            // The app bar sits outside the scrolling column, so it stays fixed while the menu
            // below scrolls.
            SabiAppBar(
                title = "Profile",
                onIconClicked = {
                    moreContentAction(MoreContentAction.GoBack)
                }
            )

            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .verticalScroll(scrollState)
            ) {
                Spacer(modifier = Modifier.height(32.dp))
                // A null image falls back to a letter avatar built from the business name; a
                // non-null value is always passed to Coil.
                if (businessImage != null) {
                    // The string may be a local file path or something else, such as a remote
                    // address. If a file exists at that path, Coil gets the File; otherwise it
                    // gets the raw string. The request also sets allowHardware(false), so Coil
                    // produces software bitmaps rather than hardware ones.
                    val file = File(businessImage)
                    val imageRequest = if (file.exists()) file else businessImage
                    val painter = rememberImagePainter(
                        request = ImageRequest.Builder(LocalContext.current)
                            .data(imageRequest)
                            .allowHardware(false)
                            .build(),
                    )
                    // The clip comes before the size, and the percentage shape scales with the
                    // 56dp box. A radius of 50 gives 28dp corners, which is a circle, while 0
                    // gives a square.
                    Image(
                        painter =  painter,
                        contentDescription = "null",
                        modifier = Modifier
                            .clip(RoundedCornerShape(businessShapeLogoRadius))
                            .size(56.dp, 56.dp)
                            .align(Alignment.CenterHorizontally),
                        contentScale = ContentScale.FillWidth
                    )
                } else {
                    // The avatar receives the whole business name, centred in the same 56dp
                    // footprint as the image so the header keeps its height.
                    LetterAvatarView(
                        modifier = Modifier.align(Alignment.CenterHorizontally),
                        letter = businessName,
                        height = 56.dp,
                        width = 56.dp
                    )
                }
                Spacer(modifier = Modifier.height(8.dp))
                Text(
                    text = businessName,
                    modifier = Modifier
                        .padding(horizontal = 20.dp)
                        .align(Alignment.CenterHorizontally),
                    fontWeight = FontWeight.W700,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.h3,
                )

                Spacer(modifier = Modifier.height(32.dp))
                // The sign-up prompt and the referral and logout items are mutually exclusive: the
                // prompt shows only when signed out, and the later items only when signed in.
                if (!isUserSignedIn) {
                    Text(
                        text = "You should sign up for more added features",
                        modifier = Modifier
                            .align(Alignment.CenterHorizontally)
                    )
                    Spacer(modifier = Modifier.height(16.dp))
                    Row(
                        modifier = Modifier
                            .padding(horizontal = 38.dp),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        // Both buttons use weight(1f), so after the 10dp spacer they split the
                        // remaining row width equally.
                        SabiButton(
                            modifier = Modifier
                                .height(50.dp)
                                .weight(1f),
                            text = "Sign Up"
                        ) {
                            moreContentAction(MoreContentAction.OnSignupClicked)
                        }
                        Spacer(modifier = Modifier.width(10.dp))
                        SabiOutlineButton(
                            modifier = Modifier
                                .height(50.dp)
                                .weight(1f),
                            text = "Sign In",
                            strokeWidth = 1.dp
                        ) {
                            moreContentAction(MoreContentAction.OnLoginClicked)
                        }
                    }
                    Spacer(modifier = Modifier.height(30.dp))
                }
                // The white background covers only the menu sections, not the header above them.
                Column(
                    modifier = Modifier
                        .background(Color.White)
                ) {
                    Spacer(modifier = Modifier.height(24.dp))
                    // This block is composed only when Utils.isDebugBuild() returns true; release
                    // builds go straight from the top spacer to the Services heading.
                    if (Utils.isDebugBuild()) {
                        Text(
                            text = "Switch mode",
                            modifier = Modifier
                                .padding(horizontal = 20.dp),
                            fontWeight = FontWeight.Bold
                        )

                        Spacer(modifier = Modifier.height(10.dp))
                        SwitchFeatureComponent(
                            title = "Switch to customer",
                            icon = R.drawable.ic_user,
                            isChecked = false,
                            onSwitchChanged = {

                            }
                        )
                        Divider(
                            modifier = Modifier
                                .height(1.dp)
                                .padding(horizontal = 20.dp),
                            color = greyer
                        )
                    }

                    Spacer(modifier = Modifier.height(20.dp))

                    Text(
                        text = "Services",
                        modifier = Modifier
                            .padding(horizontal = 20.dp),
                        fontWeight = FontWeight.Bold
                    )

                    Spacer(modifier = Modifier.height(10.dp))
                    // The trailing lambda of each MoreItem only emits an action. What the action
                    // does is decided in MoreScreen, so adding an item means adding a
                    // MoreContentAction case and a branch there.
                    MoreItem(
                        title = "Business details",
                        icon = R.drawable.ic_business_details
                    ) {
                        moreContentAction(MoreContentAction.OpenBusinessDetails)
                    }
                    // Dividers are 1dp tall with 20dp horizontal insets and the greyer colour;
                    // each one sits between two items, not after the last one in a section.
                    Divider(
                        modifier = Modifier
                            .height(1.dp)
                            .padding(horizontal = 20.dp),
                        color = greyer
                    )
                    MoreItem(
                        title = "Your receipts",
                        icon = R.drawable.ic_your_receipts
                    ) {
                        moreContentAction(MoreContentAction.OpenYourReceipt)
                    }
                    Divider(
                        modifier = Modifier
                            .height(1.dp)
                            .padding(horizontal = 20.dp),
                        color = greyer
                    )
                    MoreItem(
                        title = "Your invoices",
                        icon = R.drawable.ic_your_invoices
                    ) {
                        moreContentAction(MoreContentAction.OpenYourInvoices)
                    }
                    Divider(
                        modifier = Modifier
                            .height(1.dp)
                            .padding(horizontal = 20.dp),
                        color = greyer
                    )
                    Spacer(modifier = Modifier.height(24.dp))

                    Text(
                        text = "Payment",
                        modifier = Modifier
                            .padding(horizontal = 20.dp),
                        fontWeight = FontWeight.Bold
                    )

                    Spacer(modifier = Modifier.height(10.dp))
                    // A disabled payment-method row, shown only in debug builds, followed by its
                    // own divider and a 5dp gap before the bank item.
                    if (Utils.isDebugBuild()) {
                        OpenFeatureComponent(
                            title = "Choose method to receive payment",
                            icon = R.drawable.ic_pay_meth,
                            enabled = false,
                            onClick = {

                            }
                        )
                        Divider(
                            modifier = Modifier
                                .height(1.dp)
                                .padding(horizontal = 20.dp),
                            color = greyer
                        )
                        Spacer(modifier = Modifier.height(5.dp))
                    }
                    MoreItem(
                        title = "Bank account details",
                        icon = R.drawable.ic_your_bank_details
                    ) {
                        moreContentAction(MoreContentAction.OpenBankAccountDetails)
                    }
                    Divider(
                        modifier = Modifier
                            .height(1.dp)
                            .padding(horizontal = 20.dp),
                        color = greyer
                    )
                    Spacer(modifier = Modifier.height(24.dp))

                    Text(
                        text = "Swift receipt",
                        modifier = Modifier
                            .padding(horizontal = 20.dp),
                        fontWeight = FontWeight.Bold
                    )

                    Spacer(modifier = Modifier.height(10.dp))

                    // Referral is shown only to signed-in users, and its divider is inside the
                    // same condition, so the signed-out list has no empty gap here.
                    if (isUserSignedIn) {
                        MoreItem(
                            title = "Refer & Rewards",
                            icon = R.drawable.ic_gift
                        ) {
                            moreContentAction(MoreContentAction.OpenReferral)
                        }
                        Divider(
                            modifier = Modifier
                                .height(1.dp)
                                .padding(horizontal = 20.dp),
                            color = greyer
                        )
                    }

                    MoreItem(
                        title = "Support and Feedback",
                        icon = R.drawable.ic_support_feedback
                    ) {
                        moreContentAction(MoreContentAction.OpenSupportAndFeedback)
                    }
                    Divider(
                        modifier = Modifier
                            .height(1.dp)
                            .padding(horizontal = 20.dp),
                        color = greyer
                    )
                    MoreItem(
                        title = "Terms and Conditions",
                        icon = R.drawable.ic_terms
                    ) {
                        // Web links carry a constant from SwiftReceiptWebLinks. MoreScreen opens
                        // them through IntentLaunchers.openCustomTab instead of the nav graph.
                        moreContentAction(MoreContentAction.OpenWebLink(SwiftReceiptWebLinks.TERMS_OF_USE))
                    }
                    Divider(
                        modifier = Modifier
                            .height(1.dp)
                            .padding(horizontal = 20.dp),
                        color = greyer
                    )
                    MoreItem(
                        title = "Privacy Policy",
                        icon = R.drawable.ic_privacy
                    ) {
                        moreContentAction(MoreContentAction.OpenWebLink(SwiftReceiptWebLinks.PRIVACY_POLICY))
                    }

                    // The divider above Logout is inside this condition too, so a signed-out list
                    // ends at Privacy Policy with no trailing divider.
                    if (isUserSignedIn) {
                        Divider(
                            modifier = Modifier
                                .height(1.dp)
                                .padding(horizontal = 20.dp),
                            color = greyer
                        )
                        MoreItem(
                            title = "Logout",
                            icon = R.drawable.ic_logout
                        ) {
                            moreContentAction(MoreContentAction.LogOut)
                        }
                        // The bottom spacer is only added with the Logout row, so signed-out users
                        // see the list end directly after Privacy Policy.
                        Spacer(modifier = Modifier.height(10.dp))
                    }
                }
            }
        }
    }
}
