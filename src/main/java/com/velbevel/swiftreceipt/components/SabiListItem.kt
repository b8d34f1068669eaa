/*
 * Draws one tappable list row: a leading avatar area and a column with a name and an optional
 * second line of text. The row wraps itself in the app theme and a shaped Surface, so callers can
 * place it straight into a list. The previews render the row with and without that second line.
 */
package com.velbevel.swiftreceipt.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.velbevel.swiftreceipt.R
import com.velbevel.swiftreceipt.ui.theme.QuickReceiptTheme
import com.velbevel.swiftreceipt.ui.theme.transactionListShape

@Composable
fun SabiListItem(
    modifier: Modifier? = null,
    name: String,
    phone: String? = null,
    avatar: String? = null,
    onItemSelected: () -> Unit
) {
    QuickReceiptTheme {
        Surface(
            shape = transactionListShape.medium
        ) {
            // A caller-supplied modifier replaces this whole default chain, so width, padding and
            // the click handler only apply when modifier is null.
            Row(
                modifier = modifier ?: Modifier
                    .fillMaxWidth()
                    .clickable { onItemSelected() }
                    .padding(horizontal = 16.dp, vertical = 23.dp)
            ) {

                // The weights 1f and 5f split the row's free width 1:6; in a 360dp row, minus 32dp
                // horizontal padding, this box gets about 54.7dp and the text column about
                // 273.3dp.
                Box(
                    modifier = Modifier
                        .weight(1f)
                        .padding(end = 12.dp)
                ) {
                    // Any avatar shows the product image; otherwise the name's initial is drawn
                    avatar?.let {
                        Image(
                            painter = painterResource(R.drawable.productitem),
                            contentDescription = null,
                            modifier = Modifier.size(38.dp)
                        )
                    } ?: kotlin.run {
                        // The full name string is passed, not a single character.
                        LetterAvatarView(letter = name)
                    }
                }

                Column(modifier = Modifier.align(Alignment.CenterVertically).weight(5f)) {
                    Text(
                        text = name,
                        color = MaterialTheme.colors.onSurface,
                        style = MaterialTheme.typography.subtitle1
                    )

                    // A null phone adds neither the spacer nor the text, leaving the name alone in
                    // the vertically centred column.
                    phone?.let {
                        Spacer(modifier = Modifier.height(8.dp))
                        Text(
                            text = it,
                            color = MaterialTheme.colors.onPrimary,
                            style = MaterialTheme.typography.body2
                        )
                    }
                }
            }
        }
    }
}

@Preview
@Composable
fun DefaultItemView() {
    SabiListItem(
        name = "Jane Doe",
        phone = "08000000000",
        onItemSelected = {}
    )
}

@Preview
@Composable
fun DefaultProductItemView() {
    // The phone slot holds non-phone text here, because the second line shows whatever string it
    // is given.
    SabiListItem(
        name = "Nike Shoe",
        phone = "\u20a625,000",
        onItemSelected = {}
    )
}

@Preview
@Composable
fun NoPhoneProductItemPreview() {
    // With phone omitted, the row renders the single-line layout.
    SabiListItem(
        name = "Nike Shoe",
        onItemSelected = {}
    )
}
