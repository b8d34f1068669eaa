/*
 * Shows one selectable survey answer as an outlined card holding a radio button and a label. It
 * holds no state of its own: the caller supplies isSelected and must flip it inside onClick. The
 * card and the radio button share the same onClick, so tapping either one fires it.
 */
package com.velbevel.swiftreceipt.components

import androidx.compose.foundation.background
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.RadioButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.velbevel.swiftreceipt.ui.theme.Grey8
import com.velbevel.swiftreceipt.ui.theme.LightOrange

/**
 * Card's onClick overload is marked experimental in Material, hence the opt-in.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun SurveyItemView(text: String, isSelected: Boolean, onClick: () -> Unit = {}){

    val shape = RoundedCornerShape(6.dp)
    // Selection changes only the border colour; the 1dp border width stays the same in both
    // states.
    val stroke = when {
        isSelected -> BorderStroke(1.dp, LightOrange)
        else -> BorderStroke(1.dp, Grey8)
    }


    // Zero elevation leaves the border stroke as the card's only outline.
    Card(
        onClick = onClick,
        shape = shape,
        border = stroke,
        elevation = 0.dp
    ) {

        Row(
            modifier = Modifier.fillMaxWidth()
                .background(Color.White),
            verticalAlignment = Alignment.CenterVertically) {

            // This passes the same callback as the card, so a tap on the radio itself is handled
            // identically.
            RadioButton(
                selected = isSelected,
                onClick = onClick)

            Text(
                text = text,
                color = Color.Black,
                fontSize = 12.sp
            )

        }

    }

}
