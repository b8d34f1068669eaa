/*
 * Draws a centered placeholder screen made of a fixed-size icon, a bold title and grey centered
 * details, with an optional action button at the bottom. Callers pass a drawable, both texts, and
 * optionally a button label and a click callback. The button appears only when the label has
 * visible text. The preview passes no label, so it shows just the icon and texts.
 */
package com.velbevel.swiftreceipt.components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ExtendedFloatingActionButton
import androidx.compose.material.FloatingActionButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.ExperimentalUnitApi
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.velbevel.swiftreceipt.R
import com.velbevel.swiftreceipt.ui.theme.grey5

@Composable
fun EmptyState(
    @DrawableRes iconRes: Int,
    title: String,
    details: String,
    actionText: String? = null,
    onAction: (() -> Unit)? = null
) {
    // Background comes before padding, so the 20dp inset is painted too. The vertical scroll keeps
    // long details and the button reachable on short screens, and Center arrangement centres the
    // content when it fits.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight()
            .verticalScroll(rememberScrollState())
            .background(MaterialTheme.colors.background)
            .padding(20.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        // The icon is drawn as a 76dp square whatever the drawable's intrinsic size, and the null
        // description marks it as decorative for accessibility.
        Image(
            painter = painterResource(id = iconRes),
            contentDescription = null,
            modifier = Modifier.size(width = 76.dp, height = 76.dp)
        )

        Spacer(modifier = Modifier.height(12.dp))

        Text(
            text = title,
            style = MaterialTheme.typography.h5,
            color = Color.Black,
            fontWeight = FontWeight.W800
        )

        Spacer(modifier = Modifier.height(8.dp))

        Text(
            text = details,
            style = MaterialTheme.typography.subtitle2,
            color = grey5,
            fontWeight = FontWeight.W400,
            textAlign = TextAlign.Center,
            lineHeight = 18.2.sp,
        )
        // A null, empty or whitespace-only actionText hides the button, and this check is what
        // lets the label use actionText!!. If onAction is null, the button is still shown but
        // tapping it does nothing.
        if (actionText.isNullOrBlank().not()) {
            // Extended FAB
            Spacer(modifier = Modifier.height(28.dp))

            // Default elevation is set to 0dp, so the button is drawn without a resting shadow.
            ExtendedFloatingActionButton(
                text = { Text(actionText!!, color = Color.White) },
                onClick = {
                    onAction?.invoke()

                },
                icon = {
                    Icon(
                        imageVector = Icons.Filled.Add,
                        contentDescription = null,
                        tint = Color.White
                    )
                },
                elevation = FloatingActionButtonDefaults.elevation(
                    defaultElevation = 0.dp
                )
            )
        }
    }
}

@ExperimentalUnitApi
@Preview
@Composable
fun EmptyCustomerDetailsPreview() {
    // No actionText is given here, so the preview shows no button.
    EmptyState(
        R.drawable.ic_bank, "Add your bank account",
        "Click the “Money in” button to add your customer’s transaction."
    )
}
