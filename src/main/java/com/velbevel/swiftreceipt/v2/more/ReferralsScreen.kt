/*
 * Shows a referral screen that displays the user's referral code, copies it to the clipboard when
 * tapped, and hands share requests back to the caller. ReferralsScreen connects a
 * ReferralViewModel to the stateless ReferralContent. It reads the code from the view model's
 * referralCode flow and sends share taps to onShareReferralCode. It then waits for a ShareCode
 * action on actionState before calling onSharedClicked, so sharing makes a round trip through the
 * view model. ReferralContent takes only plain values and lambdas, which lets the preview draw it
 * with a fixed code.
 */
package com.velbevel.swiftreceipt.v2.more

import android.widget.Toast

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController

import com.velbevel.swiftreceipt.R
import com.velbevel.swiftreceipt.components.GradientButton
import com.velbevel.swiftreceipt.components.SabiAppBar
import com.velbevel.swiftreceipt.ui.theme.QuickReceiptTheme
import com.velbevel.swiftreceipt.ui.theme.blackButtonEnd
import com.velbevel.swiftreceipt.ui.theme.blackButtonStart
import com.velbevel.swiftreceipt.ui.theme.grey1
import com.velbevel.swiftreceipt.ui.theme.grey5
import com.velbevel.swiftreceipt.ui.theme.orange
import com.velbevel.swiftreceipt.ui.theme.referBlue
import com.velbevel.swiftreceipt.ui.theme.white
import com.velbevel.swiftreceipt.v2.more.referral.ReferralViewModel

import kotlinx.coroutines.flow.collect

/**
 * Stateful entry point that the navigation graph uses. The back arrow pops one entry off the
 * NavHostController back stack, and sharing is routed through the view model.
 */
@Composable
fun ReferralsScreen(
    navigation: NavHostController,
    viewModel: ReferralViewModel,
    onSharedClicked: (referralCode: String) -> Unit
) {
    // Keying on Unit starts the collector once when the screen enters composition and cancels it
    // when the screen leaves. Recomposition does not start it again, so each ShareCode emission
    // reaches onSharedClicked only once.
    LaunchedEffect(key1 = Unit) {
        viewModel.actionState.collect {
            // Any other action state is ignored here, so only ShareCode leads to onSharedClicked.
            if (it is ReferralViewModel.ActionState.ShareCode) {
                onSharedClicked.invoke(it.code)
            }
        }
    }
    // The no-argument collectAsState works on a StateFlow, so the first frame shows the flow's
    // current value. Each new code after that recomposes ReferralContent.
    ReferralContent(
        referralCode = viewModel.referralCode.collectAsState().value,
        onShareClicked = {
            viewModel.onShareReferralCode()
        },
        onBackPressed = {
            navigation.popBackStack()
        }
    )
}

/**
 * Stateless layout of the screen. It owns only the clipboard copy and its toast, and passes share
 * and back taps to the two lambdas.
 */
@Composable
fun ReferralContent(referralCode: String, onShareClicked: () -> Unit, onBackPressed: () -> Unit) {
    // The clipboard and context are read during composition so the click handler below can use
    // them. A click lambda cannot read composition locals.
    val clipboardManager = LocalClipboardManager.current
    val context = LocalContext.current
    QuickReceiptTheme {
        Box(modifier = Modifier) {
            Scaffold(scaffoldState = rememberScaffoldState(), topBar = {
                SabiAppBar(
                    backgroundColor = orange, title = "", tint = white,
                    onIconClicked = { onBackPressed() }
                )
            }) {
                // Remembered so the scroll position survives recomposition, for example when a new
                // referral code arrives.
                val scrollState = rememberScrollState()
                // verticalScroll gives the children unbounded height. Because of this, the
                // fillMaxSize on the image below only fills the width, and the image's height
                // comes from its own drawable size.
                Column(
                    modifier = Modifier
                        .fillMaxHeight()
                        .fillMaxWidth()
                        .background(orange)
                        .verticalScroll(scrollState)
                        .padding(start = 20.dp, end = 20.dp, top = 10.dp, bottom = 20.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    Spacer(modifier = Modifier.height(25.dp))
                    Text(
                        text = "Referrals", fontSize = 24.sp, fontWeight = FontWeight.Bold,
                        style = MaterialTheme.typography.body1.copy(color = Color.White)
                    )
                    Spacer(modifier = Modifier.height(40.dp))
                    Image(
                        painter = painterResource(id = R.drawable.referral),
                        contentDescription = null,
                        modifier = Modifier.fillMaxSize(),
                        contentScale = ContentScale.Crop
                    )
                    Spacer(modifier = Modifier.height(50.dp))
                    // The line breaks are hard-coded, so the wrapping stays fixed.
                    // CenterHorizontally overrides the column's Start alignment for this text
                    // only.
                    Text(
                        text = "Invite your friends to join \nthe Swift Receipt family",
                        modifier = Modifier.align(Alignment.CenterHorizontally),
                        fontSize = 20.sp, fontWeight = FontWeight.Bold, lineHeight = 24.sp,
                        style = MaterialTheme.typography.body1.copy(color = Color.White)
                    )
                    Spacer(modifier = Modifier.height(10.dp))
                    Text(
                        text = "Invite a friend, and let them sign up with\nyour referral code and generate your first\ninvoice or receipt",
                        modifier = Modifier.align(Alignment.CenterHorizontally),
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.body1.copy(color = grey1)
                    )
                    Spacer(modifier = Modifier.height(40.dp))
                    // Modifier order matters here. clip comes before clickable, so the press
                    // ripple stays inside the rounded corners. padding comes after clickable and
                    // background, so the padded area is both white and tappable.
                    Box(
                        modifier = Modifier
                            .clip(RoundedCornerShape(6.dp))
                            .clickable {
                                // This copies the referralCode value from the current composition.
                                // If the code is an empty string, the clipboard receives an empty
                                // string and the toast still appears.
                                clipboardManager.setText(AnnotatedString(referralCode))
                                Toast
                                    .makeText(context, "Referral Code Copied!", Toast.LENGTH_SHORT)
                                    .show()
                            }
                            .background(Color.White)
                            .padding(horizontal = 16.dp, vertical = 14.dp)
                            .fillMaxWidth()
                    ) {
                        // SpaceBetween pushes the label column to the left edge and the Copy
                        // control to the right edge of the white box.
                        Row(
                            modifier = Modifier.fillMaxSize(),
                            horizontalArrangement = Arrangement.SpaceBetween,
                            verticalAlignment = Alignment.Top
                        ) {
                            Column() {
                                Text(
                                    text = "Your referral code",
                                    fontSize = 12.sp,
                                    style = MaterialTheme.typography.body1.copy(color = grey5)
                                )
                                Spacer(modifier = Modifier.height(4.dp))
                                Text(
                                    text = referralCode, fontWeight = FontWeight.Bold,
                                    style = MaterialTheme.typography.body1.copy(color = Color.Black)
                                )
                            }
                            // CenterVertically overrides the outer Row's Top alignment, so the
                            // icon and the word Copy sit centred against the two-line label on the
                            // left.
                            Row(
                                modifier = Modifier.align(Alignment.CenterVertically),
                                horizontalArrangement = Arrangement.Start,
                                verticalAlignment = Alignment.Top
                            ) {
                                // The icon has a null contentDescription because the word Copy
                                // next to it already names the action.
                                Image(
                                    painter = painterResource(id = R.drawable.ic_copy),
                                    contentDescription = null
                                )
                                Spacer(modifier = Modifier.width(6.dp))
                                Text(
                                    text = "Copy",
                                    style = MaterialTheme.typography.body1.copy(color = referBlue)
                                )
                            }
                        }
                    }
                    Spacer(modifier = Modifier.height(40.dp))
                    // The button only calls onShareClicked. In ReferralsScreen that call goes to
                    // the view model, and the share itself happens later, when the view model
                    // emits ShareCode.
                    GradientButton(
                        text = "Share your referral code 🎉",
                        colors = listOf(blackButtonStart, blackButtonEnd),
                        onClick = { onShareClicked() },
                    )
                }
            }
        }
    }
}

/**
 * The preview calls ReferralContent directly, so it needs no view model or navigation controller.
 */
@Preview(showBackground = true)
@Composable
fun ReferralContentPreview() {
    // The two positional lambdas are onShareClicked and onBackPressed, and both do nothing in the
    // preview.
    ReferralContent(referralCode = "REFFFDF", {}, {})
}
