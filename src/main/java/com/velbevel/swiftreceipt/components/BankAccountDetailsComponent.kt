/*
 * Renders a white Compose row that summarises a bank account and offers two separate tap targets.
 * The left, weighted area is one clickable box that always calls onBankAccountClicked. It holds a
 * bank icon, a title, and a trailing cue: a one-line detail text and a "Change" label when an
 * account is given, or a grey arrow when the account is null. A divider and a close icon, which
 * calls onRemoveBankAccount, appear only when an account exists and showCloseButton is true. Two
 * previews render the empty and the filled state.
 */
package com.velbevel.swiftreceipt.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.KeyboardArrowRight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Alignment.Companion.CenterVertically
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.velbevel.swiftreceipt.R
import com.velbevel.swiftreceipt.model.BankAccount
import com.velbevel.swiftreceipt.ui.theme.grey5
import com.velbevel.swiftreceipt.ui.theme.greyer
import com.velbevel.swiftreceipt.ui.theme.orange

/**
 * A null account selects the empty state. showCloseButton has an effect only when account is
 * non-null, so with no account the close control stays hidden even if the flag is true.
 */
@Composable
fun BankAccountDetailsComponent(
    account: BankAccount?,
    showCloseButton: Boolean = true,
    onBankAccountClicked: () -> Unit,
    onRemoveBankAccount: () -> Unit
) {
    // Top alignment is the row default, but each child that should be centred sets
    // align(CenterVertically) itself.
    Row(
        modifier = Modifier
            .background(Color.White)
            .padding(horizontal = 20.dp, vertical = 10.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // weight(1f) gives this box all width left over after the fixed-size divider and close
        // icon. Its clickable covers the icon, texts and trailing cue but not the close icon,
        // which is a sibling with its own handler. A tap there therefore never fires
        // onBankAccountClicked.
        Box(
            modifier = Modifier
                .weight(1f)
                .clickable { onBankAccountClicked() },
            contentAlignment = Alignment.TopStart
        ) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                Image(
                    painter = painterResource(id = R.drawable.ic_bank_account),
                    modifier = Modifier.align(CenterVertically),
                    contentDescription = null
                )

                Spacer(modifier = Modifier.width(16.dp))

                // weight(1f) inside the inner row lets the text column take the free space,
                // pushing the "Change" label or arrow to the right edge. The end padding keeps a
                // 10dp gap before that cue.
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .align(CenterVertically)
                        .padding(end = 10.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(
                        text = "Bank account details",
                        style = MaterialTheme.typography.body1.copy(color = Color.Black),
                        fontSize = 16.sp,
                    )
                    Spacer(modifier = Modifier.height(4.dp))
                    // The detail line is left out when there is no account, so only the title
                    // shows.
                    if (account != null) {
                        // Joins bank name, account number and account name with bullets. maxLines
                        // = 1 with Ellipsis keeps the row one line high, so a long account name is
                        // cut with "…" rather than wrapping.
                        Text(
                            text = "${account.bankName} • ${account.accountNumber} • ${account.accountName}",
                            style = MaterialTheme.typography.body2.copy(color = grey5),
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1
                        )
                    }
                }

                // Neither cue has its own click handler; taps on them reach onBankAccountClicked
                // through the enclosing box.
                if (account != null) {
                    Text(
                        text = "Change",
                        modifier = Modifier.align(CenterVertically),
                        color = orange
                    )
                } else {
                    Icon(
                        imageVector = Icons.Outlined.KeyboardArrowRight,
                        contentDescription = null,
                        modifier = Modifier.align(CenterVertically),
                        tint = Color.LightGray
                    )
                }
            }
        }

        // Both conditions must hold, so a null account hides the divider and close icon whatever
        // showCloseButton is.
        if (account != null && showCloseButton) {
            Spacer(modifier = Modifier.width(16.dp))

            // A 2dp by 40dp bar in greyer, framed by 16dp spacers on each side, separates the tap
            // area from the close icon.
            Box(
                modifier = Modifier
                    .background(greyer)
                    .width(2.dp)
                    .height(40.dp)
                    .align(CenterVertically)
            )

            Spacer(modifier = Modifier.width(16.dp))

            // Only this image is clickable, so removal is triggered by the icon itself and not by
            // the spacers or divider.
            Image(
                painter = painterResource(R.drawable.ic_close_icon),
                modifier = Modifier
                    .align(CenterVertically)
                    .clickable { onRemoveBankAccount() },
                contentDescription = null,
                colorFilter = ColorFilter.tint(greyer)
            )
        }
    }
}

@Preview(showBackground = false)
@Composable
fun BankAccountDetailsPreview() {
    // The empty state shows the arrow and no detail line; no close icon appears even though
    // showCloseButton is true.
    BankAccountDetailsComponent(
        account = null,
        onRemoveBankAccount = {},
        onBankAccountClicked = {},
        showCloseButton = true
    )
}

@Preview(showBackground = false)
@Composable
fun BankAccountDetailsFilledPreview() {
    // The filled state shows the bullet-joined detail line, the "Change" label, the divider and
    // the close icon.
    BankAccountDetailsComponent(
        account = BankAccount(
            bankName = "ALAT by WEMA",
            accountNumber = "0113322332344",
            accountName = "My account name"
        ),
        onRemoveBankAccount = {},
        onBankAccountClicked = {},
        showCloseButton = true
    )
}
