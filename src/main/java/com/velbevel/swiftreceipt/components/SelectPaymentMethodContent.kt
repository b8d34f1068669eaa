/*
 * Builds a Compose sheet for choosing how a receipt was paid: a header row with a title and a
 * close icon, followed by three tappable option rows separated by inset dividers. Each option row
 * is a PaymentMethodItem whose tap forwards a fixed PaymentMethod value to the caller's
 * onPaymentTypeSelected callback, while the close icon calls onCloseClicked. The composables hold
 * no state, so the caller decides what selecting or closing does. getPaymentMethodName works in
 * the other direction, turning a saved string back into a display label.
 */
package com.velbevel.swiftreceipt.components

import androidx.annotation.DrawableRes
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Divider
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.ExperimentalUnitApi
import androidx.compose.ui.unit.dp
import com.velbevel.swiftreceipt.R
import com.velbevel.swiftreceipt.ui.theme.Grey1
import com.velbevel.swiftreceipt.ui.theme.Grey5
import com.velbevel.swiftreceipt.ui.theme.QuickReceiptTheme

/**
 * Display labels returned by getPaymentMethodName; the Cash and POS labels also serve as the
 * titles of their option rows.
 */
const val PAYMENT_METHOD_CASH = "Cash"
const val PAYMENT_METHOD_POS = "POS"
const val PAYMENT_METHOD_TRANSFER = "Bank Transfer"

/**
 * Compares the saved string against each PaymentMethod's value in order, and the first match wins.
 * For example, a string equal to PaymentMethod.POS.value returns "POS". Any string that matches
 * none of the values, including an empty one, falls through to the else branch and returns an
 * empty label.
 */
fun getPaymentMethodName(savedMethod: String): String {
    return when {
        savedMethod == PaymentMethod.POS.value -> {
            PAYMENT_METHOD_POS
        }
        savedMethod == PaymentMethod.CASH.value -> {
            PAYMENT_METHOD_CASH
        }
        savedMethod == PaymentMethod.BANK_TRANSFER.value -> {
            PAYMENT_METHOD_TRANSFER
        }
        else -> ""
    }
}


/**
 * Wraps its own content in QuickReceiptTheme, so the typography and colours are the same whether
 * the sheet is hosted by a screen or shown in the preview.
 */
@Composable
fun PaymentMethodContent(
    onCloseClicked: () -> Unit,
    onPaymentTypeSelected: (PaymentMethod) -> Unit
) {
    QuickReceiptTheme {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 25.dp, bottom = 10.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // SpaceBetween keeps the title at the left edge and pushes the close icon to the right
            // edge. Top alignment keeps the icon level with the title's first line if the title
            // wraps.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {
                Text(
                    text = "Select payment method",
                    style = MaterialTheme.typography.h5
                )
                // Clickable is applied straight to the icon with no padding, so the touch target
                // is only the icon's own bounds.
                Icon(
                    imageVector = Icons.Filled.Close,
                    contentDescription = null,
                    modifier = Modifier.clickable { onCloseClicked() },
                    tint = Grey5
                )
            }

            Spacer(modifier = Modifier.height(10.dp))

            PaymentMethodItem(
                title = PAYMENT_METHOD_CASH,
                R.drawable.ic_pay_method_cash
            ) {
                onPaymentTypeSelected(PaymentMethod.CASH)
            }

            // The 20dp horizontal inset matches the option rows' horizontal padding, so each
            // divider lines up with the row content.
            Divider(
                modifier = Modifier.padding(horizontal = 20.dp),
                color = Grey1
            )

            PaymentMethodItem(
                title = PAYMENT_METHOD_POS,
                R.drawable.ic_pay_method_pos
            ) {
                onPaymentTypeSelected(PaymentMethod.POS)
            }

            Divider(
                modifier = Modifier.padding(horizontal = 20.dp),
                color = Grey1
            )

            PaymentMethodItem(
                title = "Bank transfer",
                resIcon = R.drawable.ic_pay_method_bank_transfer
            ) {
                onPaymentTypeSelected(PaymentMethod.BANK_TRANSFER)
            }
        }
    }
}

/**
 * Draws one full-width option row, with an icon, a 15dp gap and a title, and runs onClickAction
 * when the row is tapped.
 */
@Composable
fun PaymentMethodItem(
    title: String,
    @DrawableRes resIcon: Int,
    onClickAction: () -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable {
                onClickAction()
            }
            .padding(horizontal = 20.dp, vertical = 15.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The drawable is scaled to 35dp whatever its own size, which keeps the three rows the
        // same height.
        Image(
            painter = painterResource(resIcon),
            contentDescription = null,
            modifier = Modifier.size(35.dp)
        )
        Spacer(modifier = Modifier.width(15.dp))
        Text(
            text = title,
            color = MaterialTheme.colors.onSurface,
            style = MaterialTheme.typography.button
        )

    }
}

@ExperimentalAnimationApi
@ExperimentalMaterialApi
@ExperimentalUnitApi
@Preview
@Composable
fun PaymentTypeContentPreview() {
    // The no-op callbacks mean that taps in the preview do nothing.
    PaymentMethodContent({}, {})
}
