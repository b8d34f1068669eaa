/*
 * Draws a card that can be selected, with an icon beside a bold title and a smaller subtitle, and
 * a preview that shows it selected. The card keeps no state of its own: the caller supplies
 * whether it is selected and whether it is enabled. A tap hands the current selection back through
 * onClick, so the caller decides what the new state is. A disabled card ignores taps and draws its
 * text at half opacity.
 */
package com.velbevel.swiftreceipt.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.velbevel.swiftreceipt.R
import com.velbevel.swiftreceipt.ui.theme.grey5
import com.velbevel.swiftreceipt.ui.theme.orange

/**
 * Renders the selected state with the user icon and placeholder text.
 */
@Preview(showBackground = true)
@Composable
fun PreviewSelectCardComponent() {
    SelectCardComponent(
        isSelected = true,
        icon = R.drawable.ic_user,
        title = "This is some title",
        subtitle = "subtitle",
        onClick = {}
    )
}

/**
 * icon must be a drawable resource ID because it is passed straight to painterResource.
 */
@Composable
fun SelectCardComponent(
    modifier: Modifier = Modifier,
    isSelected: Boolean,
    isEnabled: Boolean = true,
    icon: Int,
    title: String,
    subtitle: String,
    onClick: (Boolean) -> Unit
) {

    // Only enabled cards get the clickable modifier. The callback receives the selection state
    // from before the tap, so tapping a selected card sends true and leaves the toggling to the
    // caller.
    val baseModifier = if (isEnabled) modifier.clickable {
        onClick(isSelected)
    } else modifier

    val shape = RoundedCornerShape(6.dp)
    // Selected cards get a 1dp orange outline, and unselected cards get a zero-width grey5 stroke.
    val border = BorderStroke(if (isSelected) 1.dp else 0.dp, if (isSelected) orange else grey5)

    Card(
        modifier = baseModifier,
        shape = shape,
        backgroundColor = Color.White,
        border = border,
    ) {
        Row(
            modifier = Modifier.padding(24.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // With a null contentDescription, accessibility services skip the icon and rely on the
            // two texts.
            Image(painter = painterResource(id = icon), contentDescription = null )
            Spacer(modifier = Modifier.width(24.dp))
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // Text is dimmed when the card is disabled
                Text(
                    text = title,
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.body1.copy(
                        color = Color.Black.copy(alpha = if (isEnabled) 1.0f else 0.5f)
                    )
                )

                Spacer(modifier = Modifier.height(8.dp))

                // The subtitle uses the same grey5 as the unselected border and is also halved in
                // alpha when the card is disabled.
                Text(
                    text = subtitle, fontSize = 12.sp, lineHeight = 15.sp,
                    style = MaterialTheme.typography.body1.copy(
                        color = grey5.copy(alpha = if (isEnabled) 1.0f else 0.5f)
                    )
                )
            }
        }
    }
}
