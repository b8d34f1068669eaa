/*
 * Renders a list of ways to send something, under a title and a close icon, inside the app theme.
 * SelectSendMethodTypeContent lays out a header row and then, depending on one boolean flag,
 * either three tappable rows (phone call, text message, WhatsApp) with dividers between them or a
 * single resend-email row. Each row is a SelectSendMethodTypeItem that only forwards its tap to
 * the callback passed in. The caller owns all behaviour, since none of these composables keep
 * state. Two previews render the full list and one row.
 */
package com.velbevel.swiftreceipt.v2.onboard.auth.common

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.ExperimentalUnitApi
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.velbevel.swiftreceipt.R
import com.velbevel.swiftreceipt.ui.theme.QuickReceiptTheme
import com.velbevel.swiftreceipt.ui.theme.grey1
import com.velbevel.swiftreceipt.ui.theme.grey5
import com.velbevel.swiftreceipt.ui.theme.orange

@ExperimentalUnitApi
@Preview(showBackground = true)
@Composable
fun SelectSendMethodTypeContentPreview(){
    // Passing false for isNigerian makes the preview show only the email row, and the empty title
    // leaves the header text blank.
    SelectSendMethodTypeContent("", false, {}, {}, {}, {}, {})
}

@ExperimentalUnitApi
@Preview(showBackground = true)
@Composable
fun SelectSendMethodTypeItemPreview(){
    // The label and icon are independent parameters, so any text can be paired with any drawable.
    SelectSendMethodTypeItem("Phone call", R.drawable.ic_whatsapp) {}
}

@ExperimentalUnitApi
@Composable
fun SelectSendMethodTypeItem(text: String, imageRes: Int, onItemSelected: () -> Unit){
    // The clickable comes before the size and padding modifiers, so the whole 66dp-high,
    // full-width row responds to taps, including the 20dp side padding.
    Row(
        modifier = Modifier
            .clickable {
                onItemSelected()
            }
            .fillMaxWidth()
            .height(66.dp)
            .padding(horizontal = 20.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Whatever drawable is passed in, it is tinted orange. With a null contentDescription,
        // accessibility services announce only the Text label.
        Icon(
            painter = painterResource(imageRes),
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.CenterVertically)
                .width(22.dp)
                .height(22.dp),
            tint = orange
        )
        Spacer(modifier = Modifier.width(17.dp))
        Text(
            modifier = Modifier.align(Alignment.CenterVertically),
            text = text,
            style = MaterialTheme.typography.subtitle1,
            fontWeight = FontWeight.W700,
            lineHeight = 25.6.sp,
        )
    }
}

/**
 * Only title and isNigerian have defaults. All five callbacks must be supplied, which is why the
 * preview passes empty lambdas.
 */
@Composable
fun SelectSendMethodTypeContent(
    title: String = "Select reminder method",
    isNigerian: Boolean = true,
    onCancelClicked: () -> Unit,
    onPhoneClicked: () -> Unit,
    onTextClicked: () -> Unit,
    onWhatsappClicked: () -> Unit,
    onEmailClicked: () -> Unit
){
    // The theme wrapper is applied here, so callers can place this content without wrapping it
    // themselves.
    QuickReceiptTheme {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 24.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // SpaceBetween pushes the close icon to the far edge, opposite the title.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {
                Text(
                    text = title,
                    style = MaterialTheme.typography.h6,
                    fontWeight = FontWeight.W700,
                    lineHeight = 25.6.sp
                )
                // Only the icon's own bounds are clickable, not the whole header row.
                Icon(
                    imageVector = Icons.Filled.Close,
                    contentDescription = null,
                    modifier = Modifier
                        .clickable {
                            onCancelClicked()
                        },
                    tint = grey5
                )
            }

            Spacer(modifier = Modifier.height(20.dp))

            // When true, three rows are shown with a divider between each pair and none after the
            // last, and onEmailClicked is never reachable.
            if (isNigerian){
                SelectSendMethodTypeItem("Phone call", R.drawable.ic_call, onPhoneClicked)

                Divider(
                    modifier = Modifier.padding(horizontal = 20.dp),
                    color = grey1
                )
                SelectSendMethodTypeItem("Text message", R.drawable.ic_text, onTextClicked)

                Divider(
                    modifier = Modifier.padding(horizontal = 20.dp),
                    color = grey1
                )
                SelectSendMethodTypeItem("Whatsapp message", R.drawable.ic_whatsapp, onWhatsappClicked)
            }else{
                // In this branch the phone, text and WhatsApp callbacks are never invoked.
                SelectSendMethodTypeItem("Resend email", R.drawable.ic_email_orange, onEmailClicked)
            }
        }
    }
}
