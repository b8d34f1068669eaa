/*
 * Shows the onboarding step where the user picks an account type, as a Compose screen with a
 * heading, two selectable cards (business and customer) and a Continue button. Three remembered
 * states hold the choice: one flag per card that drives its highlighted look, and one nullable
 * AccountType that Continue passes to onProceed. Each card's click writes all three states
 * together, so once a card is picked, at most one card is marked. The system back gesture and the
 * app bar arrow both go to onBackPressed, and the support item in the app bar goes to
 * onContactSupport.
 */
package com.velbevel.swiftreceipt.v2.onboard.auth

import android.widget.Toast
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.velbevel.swiftreceipt.R
import com.velbevel.swiftreceipt.components.SabiAppBar
import com.velbevel.swiftreceipt.components.SabiButton
import com.velbevel.swiftreceipt.components.SelectCardComponent
import com.velbevel.swiftreceipt.ui.theme.Black
import com.velbevel.swiftreceipt.ui.theme.Grey5
import com.velbevel.swiftreceipt.ui.theme.QuickReceiptTheme

/**
 * Callers supply every navigation action; the screen itself only holds the pending choice and
 * shows a Toast when Continue is pressed with nothing chosen.
 */
@Composable
fun SelectAccountToCreateScreen(
    onBackPressed: () -> Unit,
    onProceed: (AccountType) -> Unit,
    onContactSupport: () -> Unit,
) {

    // Drives the business card's isSelected and starts false, so no card is highlighted until a
    // tap. Because it is held with remember, it survives recomposition but resets if the
    // composable leaves the composition.
    val businessCardSelected = remember {
        mutableStateOf(false)
    }
    val customerCardSelected = remember {
        mutableStateOf(false)
    }

    // Null means nothing has been chosen yet. Continue checks this value, not the two flags, to
    // decide whether to proceed.
    val selectedCard = remember {
        mutableStateOf<AccountType?>(null)
    }

    // Captured during composition because the Continue click lambda needs a Context for the Toast,
    // and LocalContext can't be read from inside a click callback.
    val context = LocalContext.current
    // Enabled unconditionally, so while this screen is composed the system back press is consumed
    // here and forwarded to onBackPressed instead of the default back dispatch.
    BackHandler(true) {
        onBackPressed()
    }
    QuickReceiptTheme {
        Box(
            modifier = Modifier
                .fillMaxHeight()
                .fillMaxWidth(),
        ) {
            Scaffold(
                topBar = {
                    SabiAppBar(
                        showMoreIcon = false,
                        menuAction = {
                            Column (
                                modifier = Modifier
                                    .padding(end = 10.dp)
                                    .clickable { onContactSupport() },
                                horizontalAlignment = Alignment.CenterHorizontally
                            ) {
                                // The icon and the 40dp-wide label below it form one clickable
                                // column. The 9sp line height is tighter than the 10sp font, so
                                // the label stays compact if it wraps inside that width.
                                Image(
                                    painter = painterResource(id = R.drawable.question_mark),
                                    contentDescription = null,
                                    modifier = Modifier
                                        .size(22.dp)
                                )

                                Text(
                                    text = "Talk To Support",
                                    fontSize = 10.sp,
                                    color = Black,
                                    textAlign = TextAlign.Center,
                                    fontWeight = FontWeight.Bold,
                                    modifier = Modifier.width(40.dp),
                                    lineHeight = 9.sp
                                )
                            }
                        },
                        onIconClicked = onBackPressed
                    )
                }
            ) {
                Column(
                    modifier = Modifier.padding(horizontal = 20.dp)
                ){


                    // The explicit newline fixes where the heading breaks instead of leaving it to
                    // the available width.
                    Text(
                        text = "What type of account do \nyou want to create?",
                        modifier = Modifier
                            .align(Alignment.CenterHorizontally),
                        fontSize = 24.sp,
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.body1.copy(color = Color.Black),

                        )

                    Spacer(modifier = Modifier.height(17.dp))

                    Text(
                        text = "Choose the type of account you want to\n" +
                                "sign up with on QuickReceipt.",
                        fontSize = 14.sp,
                        textAlign = TextAlign.Center,
                        modifier = Modifier
                            .align(Alignment.CenterHorizontally),
                        style = MaterialTheme.typography.body1.copy(color = Grey5),

                        )

                    Spacer(modifier = Modifier.height(27.dp))

                    // State changes only when the callback reports isChecked as false. It then
                    // selects business, clears the customer flag and records BUSINESS. For
                    // example, tapping customer and then business leaves business=true,
                    // customer=false and selectedCard=BUSINESS.
                    SelectCardComponent(
                        isSelected = businessCardSelected.value,
                        onClick = { isChecked ->
                            if (!isChecked) {
                                businessCardSelected.value = true
                                customerCardSelected.value = false
                                selectedCard.value = AccountType.BUSINESS
                            }
                        },
                        icon = R.drawable.ic_business_details,
                        title = "As a Business Owner",
                        subtitle = "This allows you create reciepts and invoices for any product or service you own."
                    )

                    Spacer(modifier = Modifier.height(16.dp))


                    // This card is passed isEnabled = false. Its handler mirrors the business
                    // card: it sets the customer flag, clears the business flag and records
                    // CUSTOMER.
                    SelectCardComponent(
                        isSelected = customerCardSelected.value,
                        isEnabled = false,
                        onClick = { isChecked ->
                            if (!isChecked) {
                                customerCardSelected.value = true
                                businessCardSelected.value = false
                                selectedCard.value = AccountType.CUSTOMER
                            }
                        },
                        icon = R.drawable.ic_user,
                        title = "As a customer (Coming Soon)",
                        subtitle = "This allows you keep track of the invoices and receipts sent to you from a business owner."
                    )

                    // The weight takes all leftover height in the Column, pushing the Continue
                    // button and the 24dp bottom spacer to the foot of the screen.
                    Spacer(modifier = Modifier.weight(1f))


                    // Continue forwards the recorded choice. With nothing recorded it shows a
                    // short Toast and stays on this screen.
                    SabiButton(
                        text = "Continue",
                        onClick = {
                            if (selectedCard.value != null) {
                                // The null check just above guards this non-null assertion, which
                                // reads the state a second time.
                                onProceed(selectedCard.value!!)
                            } else {
                                Toast.makeText(context, "select an account to continue", Toast.LENGTH_SHORT).show()
                            }
                        }
                    )
                    Spacer(modifier = Modifier.height(24.dp))

                }

            }
        }
    }
}

/**
 * Renders the screen with no-op callbacks, so taps update the card states in the preview but
 * trigger no navigation.
 */
@Preview
@Composable
fun PreviewSelectAccountToCreateScreen(){
    SelectAccountToCreateScreen(
        onBackPressed = {},
        onProceed = {},
        onContactSupport = {},
    )
}
