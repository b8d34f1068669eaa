/*
 * Draws one history list row as a white, full-width column with horizontal padding. The first line
 * joins the name and phone number in one styled string, and the second line shows the details in a
 * smaller caption style. Colours come from the app theme, and sizes and font families from
 * MaterialTheme typography. A preview feeds in sample values.
 */
package com.velbevel.swiftreceipt.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.velbevel.swiftreceipt.ui.theme.black
import com.velbevel.swiftreceipt.ui.theme.grey5

@Preview
@Composable
fun DocsHistoryListItemPreview() {
    DocsHistoryListItem(
        name = "Jane Sample",
        phone = "08000000000",
        details = "iPhone XR • Airpods • NFTs"
    )
}

@Composable
fun DocsHistoryListItem(
    name: String,
    phone: String,
    details: String
) {

    // For example, name "Jane Sample" and the sample phone give "Jane Sample | " followed by the
    // number, built as two spans of one string.
    val annotatedString = buildAnnotatedString {
        withStyle(SpanStyle(
            color = black,
            fontSize = MaterialTheme.typography.body2.fontSize,
            fontWeight = FontWeight.SemiBold,
            fontFamily = MaterialTheme.typography.body2.fontFamily,
        )){
            // The bar separator sits inside the bold span, so it is styled like the name; an empty
            // name still leaves " | " before the phone.
            append("$name | ")
        }
        // With no fontWeight set here, the phone takes the weight of the body2 style given to the
        // Text.
        withStyle(SpanStyle(
            color = grey5,
            fontSize = MaterialTheme.typography.body2.fontSize,
            fontFamily = MaterialTheme.typography.body2.fontFamily,
        )){
            append(phone)
        }
    }

    Column(
        Modifier
            .background(Color.White)
            .fillMaxWidth()
            .padding(
                horizontal = 20.dp,
                vertical = 8.dp
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The spans set their own colours, which override this style's black for the ranges they
        // cover.
        Text(
            text = annotatedString,
            style = MaterialTheme.typography.body2.copy(color = black)
        )
        Text(
            text = details,
            style = MaterialTheme.typography.caption.copy(color = grey5)
        )
    }
}
