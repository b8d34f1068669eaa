/*
 * Draws the form for creating or editing either a receipt or an invoice, with all state held by
 * the caller. Every value arrives as a parameter and every tap or edit leaves through a callback,
 * so nothing changes on screen until the caller passes back new values. The isReceipt flag picks
 * which rows appear: shipping details, payment method and paid stamp for receipts; payment details
 * and due date for invoices. A fixed top bar sits above a scrolling body that ends in a
 * collapsible optional-fields block and a generate button.
 */
package com.velbevel.swiftreceipt.v2.receipt

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.velbevel.swiftreceipt.R
import com.velbevel.swiftreceipt.components.PaymentMethod
import com.velbevel.swiftreceipt.components.SabiButton
import com.velbevel.swiftreceipt.components.MultilineSabiTextField
import com.velbevel.swiftreceipt.components.getPaymentMethodName
import com.velbevel.swiftreceipt.components.SimpleKeyValueComponent
import com.velbevel.swiftreceipt.components.SingleLineCardComponent
import com.velbevel.swiftreceipt.components.SingleLineSwitchComponent
import com.velbevel.swiftreceipt.ui.theme.greyX
import com.velbevel.swiftreceipt.ui.theme.greyer
import com.velbevel.swiftreceipt.ui.theme.grey5
import com.velbevel.swiftreceipt.ui.theme.success
import com.velbevel.swiftreceipt.v2.paymentmethod.ChoosePaymentMethodComponent
import com.velbevel.swiftreceipt.v2.paymentmethod.ChosenPaymentMethod
import com.velbevel.swiftreceipt.v2.products.SelectProduct

/**
 * Stateless: toggles, text edits and selections are only reported upward. For example, a switch
 * flips only after the caller feeds the changed showPaidStamp or showFooter back in.
 */
@Composable
internal fun ReceiptFormContentBody(
    isForEdit: Boolean,
    onBackClicked: () -> Unit,
    documentName: String,
    onMoreClicked: () -> Unit,
    businessName: String?,
    onBusinessDetailsClicked: () -> Unit,
    customerName: String?,
    onSelectCustomerClicked: () -> Unit,
    isReceipt: Boolean,
    shippingDetails: String?,
    onShippingDetailsClicked: () -> Unit,
    onProductsClicked: () -> Unit,
    products: List<SelectProduct>,
    chosenPaymentMethod: ChosenPaymentMethod?,
    onPaymentOptionCancelled: () -> Unit,
    onReceivePaymentClicked: () -> Unit,
    subTotal: ReceiptViewModel.AmountHolder,
    discount: ReceiptViewModel.AmountHolder,
    onDiscountClicked: () -> Unit,
    taxRate: Pair<String, ReceiptViewModel.TaxData>,
    onTaxRateClicked: () -> Unit,
    total: ReceiptViewModel.AmountHolder,
    paymentMethod: PaymentMethod?,
    onPaymentMethodClicked: () -> Unit,
    onGenerateClicked: () -> Unit,
    onSelectedProductClicked: (productId: String) -> Unit,
    onSelectedProductCancelled: (productId: String) -> Unit,
    onOptionalFieldExpandButtonClicked: () -> Unit,
    isOptionalFieldsCollapsed: Boolean,
    currency: String?,
    onSelectCurrencyClicked: () -> Unit,
    receiptNumber: String,
    onReceiptNumberClicked: () -> Unit,
    date: String,
    onDateClicked: () -> Unit,
    dueDate: String,
    onDueDateClicked: () -> Unit,
    showPaidStamp: Boolean,
    onShowPaidStampChanged: (Boolean) -> Unit,
    showFooter: Boolean,
    onShowFooterChanged: (Boolean) -> Unit,
    additionalComment: String?,
    onAdditionalCommentChanged: (String) -> Unit,
) {
    // Only the inner column scrolls, so the top bar stays in view while the form moves beneath it.
    Column(modifier = Modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        // The Modifier passed without a name fills TopAppBar's modifier slot, adding top padding.
        // The bar's background is transparent and it has no elevation.
        TopAppBar(
            title = {
                Text(
                    text = documentName,
                    fontWeight = FontWeight.Normal,
                    color = Color.Black,
                    style = MaterialTheme.typography.body1,
                    fontSize = 16.sp
                )
            },
            Modifier.padding(top = 14.dp),
            navigationIcon = if(isForEdit) {
                { ReceiptFormBackIcon(onBackClicked) }
            } else {
                // New documents (isForEdit false) get no navigation slot, so the bar shows no back
                // icon. The more action is still shown and is told isForEdit.
                null
            },
            actions = {
                ReceiptMoreAction(isForEdit, onMoreClicked)
            },
            backgroundColor = Color.Transparent,
            elevation = 0.dp
        )
        // rememberScrollState keeps the scroll offset across recompositions, so the form does not
        // jump back to the top after each edit.
        Column(
            modifier = Modifier.verticalScroll(state = rememberScrollState()),
            verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
        ) {
            Spacer(modifier = Modifier.height(5.dp))
            // The business and customer rows appear for both document kinds. Their subtitles pass
            // straight through, null included.
            SingleLineCardComponent(
                icon = R.drawable.ic_business_details,
                title = "Business Details",
                subTitle = businessName,
                onClick = onBusinessDetailsClicked
            )
            // Each divider is 1dp tall and inset 20dp on both sides, matching the rows it
            // separates.
            Divider(
                modifier = Modifier
                    .height(1.dp)
                    .padding(horizontal = 20.dp),
                color = greyer,
            )
            SingleLineCardComponent(
                title = "Customer",
                icon = R.drawable.ic_customer_select,
                subTitle = customerName,
                onClick = onSelectCustomerClicked
            )
            Divider(
                modifier = Modifier
                    .height(1.dp)
                    .padding(horizontal = 20.dp),
                color = greyer,
            )

            // Shipping details are offered only for receipts, and the divider under it is skipped
            // too.
            if (isReceipt) {
                SingleLineCardComponent(
                    title = "Shipping Details",
                    icon = R.drawable.ic_shipping_details_select,
                    subTitle = shippingDetails,
                    onClick = onShippingDetailsClicked
                )
                Divider(
                    modifier = Modifier
                        .height(1.dp)
                        .padding(horizontal = 20.dp),
                    color = greyer,
                )
            }

            // This row reuses the business details icon. It has no subtitle, so it gives no
            // product count.
            SingleLineCardComponent(
                title = "Add products",
                icon = R.drawable.ic_business_details,
                onClick = onProductsClicked
            )
            Spacer(modifier = Modifier.height(3.dp))
            // The selected-product row animates in when the list becomes non-empty and out when
            // the last product is removed. Taps and cancels forward the productId of the chip
            // concerned.
            AnimatedVisibility(visible = products.isNotEmpty()) {
                AnimatedProductRow(
                    products,
                    onSelectedProductClicked,
                    onSelectedProductCancelled
                )
            }
            Spacer(modifier = Modifier.height(5.dp))

            // Invoices get a payment details heading and the payment method chooser. Cancelling
            // the chosen option goes to onPaymentOptionCancelled, and changing it goes to
            // onReceivePaymentClicked.
            if(!isReceipt) {
                Text(
                    text = "Payment details",
                    style = MaterialTheme.typography.body1.copy(color = Color.Black, fontSize = 16.sp, fontWeight = FontWeight.Bold),
                    modifier = Modifier.padding(horizontal = 20.dp)
                )
                Spacer(Modifier.height(5.dp))
                ChoosePaymentMethodComponent(
                    chosenPaymentMethod,
                    onCancelClicked = onPaymentOptionCancelled,
                    onChangePaymentMethodClicked = onReceivePaymentClicked
                )
            }
            Spacer(modifier = Modifier.height(8.dp))
            // Amounts are shown from each AmountHolder's ready-made output string; no formatting
            // or arithmetic is done here.
            SimpleKeyValueComponent(
                title = "Subtotal",
                value = subTotal.output,
                isKeyTextBold = false,
                isValueTextBold = true,
                valueTextColor = success
            )
            // The minus sign is always prefixed, even for no discount: an output of "0.00" shows
            // as "- 0.00". The key uses the primary colour and an icon, unlike the other amount
            // rows.
            SimpleKeyValueComponent(
                title = "Add discount",
                value = "- "+discount.output,
                isValueTextBold = true,
                keyTextColor = MaterialTheme.colors.primary,
                icon = R.drawable.ic_discount,
                onClicked = { onDiscountClicked() }
            )
            // Both the label and the value come from the caller's pair, so the tax row's wording
            // is not fixed here. The first item is the title and the second item's output is the
            // amount.
            SimpleKeyValueComponent(
                title = taxRate.first,
                value = taxRate.second.output,
                isKeyTextBold = false,
                isValueTextBold = true,
                valueTextColor = success,
                onClicked = { onTaxRateClicked() }
            )
            // Total is shown as given; it is not checked against subtotal, discount and tax in
            // this function.
            SimpleKeyValueComponent(
                title = "Total",
                value = total.output,
                isKeyTextBold = false,
                isValueTextBold = true,
                valueTextColor = success
            )
            // Receipts show the payment method. A null paymentMethod is passed to
            // getPaymentMethodName as an empty string.
            if (isReceipt) {
                Spacer(modifier = Modifier.height(8.dp))
                SimpleKeyValueComponent(
                    title = "Payment Method",
                    value = getPaymentMethodName(paymentMethod?.value ?: ""),
                    onClicked = { onPaymentMethodClicked() }
                )
            }
            Spacer(modifier = Modifier.height(8.dp))
            // The optional fields sit on a white panel so they stand apart from the rows above.
            Column(modifier = Modifier
                .fillMaxWidth()
                .background(Color.White)
                .padding(vertical = 16.dp), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start){
                // The whole header row is the tap target. It only reports the tap; the caller must
                // flip isOptionalFieldsCollapsed for anything to change.
                Row(modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp)
                    .clickable {
                        onOptionalFieldExpandButtonClicked()
                    }, horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.Top){
                    Text(text = "Optional Fields", style = MaterialTheme.typography.body1.copy(color = Color.Black, fontSize = 16.sp), modifier = Modifier.weight(1f))
                    // The icon reflects the next action: the expand icon while collapsed, the
                    // collapse icon while open.
                    Icon(
                        painter = painterResource(id = if(isOptionalFieldsCollapsed) R.drawable.ic_expand_icon else R.drawable.ic_collapse_icon),
                        contentDescription = null
                    )
                }
                // Unlike the product row, these fields appear and disappear without animation.
                // They are left out of composition entirely while collapsed.
                if (!isOptionalFieldsCollapsed) {
                    Spacer(modifier = Modifier.height(10.dp))
                    SimpleKeyValueComponent(
                        title = "Currency",
                        value = currency,
                        onClicked = { onSelectCurrencyClicked() },
                    )
                    // The titles follow documentName: for "Invoice" these read "Invoice No." and
                    // "Invoice date".
                    SimpleKeyValueComponent(
                        title = "$documentName No.",
                        value = receiptNumber,
                        onClicked = { onReceiptNumberClicked() }
                    )
                    SimpleKeyValueComponent(
                        title = "$documentName date",
                        value = date,
                        onClicked = { onDateClicked() }
                    )
                    // Only invoices have a payment due date; the dueDate value is ignored for
                    // receipts.
                    if(!isReceipt) {
                        SimpleKeyValueComponent(
                            title = "Payment Due",
                            value = dueDate,
                            onClicked = { onDueDateClicked() }
                        )
                    }

                    // The paid stamp toggle is receipt-only, while the footer toggle below appears
                    // for both kinds.
                    if (isReceipt) {
                        SingleLineSwitchComponent(
                            title = "Show paid stamp",
                            isChecked = showPaidStamp,
                            onSwitchChanged = onShowPaidStampChanged
                        )
                    }
                    SingleLineSwitchComponent(
                        title = "Show footer",
                        isChecked = showFooter,
                        onSwitchChanged = onShowFooterChanged
                    )
                    // The label and a grey caption hint share one row. Each is padded 21dp from
                    // its edge to line up with the text box below.
                    Row(modifier = Modifier, horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
                        Text(
                            "Additional comment",
                            modifier = Modifier.padding(start = 21.dp, end = 10.dp),
                            style = MaterialTheme.typography.body1
                        )
                        Text(
                            "e.g tax Information or a thank you note for your customer",
                            modifier = Modifier.padding(end = 21.dp),
                            style = MaterialTheme.typography.caption,
                            color = grey5
                        )
                    }
                    // 7dp of space separates the hint row from the text box.
                    Spacer(modifier = Modifier.height(7.dp))
                    Box(
                        modifier = Modifier.padding(horizontal = 21.dp)
                    ) {
                        // A null comment is shown as empty text, and the label is left blank
                        // because the row above serves as its label. Typed text reaches the screen
                        // only when the caller echoes it back through additionalComment.
                        MultilineSabiTextField(
                            modifier = Modifier
                                .background(greyX, shape = RoundedCornerShape(5.dp)),
                            value = additionalComment ?: "",
                            label = "",
                            onValueChange = onAdditionalCommentChanged,
                        )
                    }
                }
            }
            // 15dp separates the last section from the generate button.
            Spacer(modifier = Modifier.height(15.dp))
            // Only the button text differs between kinds. Both kinds call the same
            // onGenerateClicked, so the caller decides what to produce.
            SabiButton(
                Modifier.padding(start = 20.dp, end = 20.dp, bottom = 10.dp),
                text = if(isReceipt) "Generate Receipt" else "Generate Invoice",
                onClick = onGenerateClicked
            )
        }
    }
}
