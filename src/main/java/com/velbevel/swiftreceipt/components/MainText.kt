/*
 * Two shared text styles: MainText for heavy black h3 headings with tightened letter spacing, and
 * SecondaryText for grey body copy with a 24 sp line height. Both pass the caller's modifier
 * straight through, and MainTextPreview renders one sample heading.
 */
package com.velbevel.swiftreceipt.components

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import com.velbevel.swiftreceipt.ui.theme.Black
import com.velbevel.swiftreceipt.ui.theme.Grey5

@Composable
fun MainTextPreview() {
    MainText(text = "Customers")
}


@Composable
fun MainText(modifier: Modifier = Modifier, text: String) {
    // The colour, weight and spacing passed here take precedence over the h3 style, which still
    // supplies font size and the remaining settings.
    Text(
        text = text,
        modifier = modifier,
        color = Black,
        fontWeight = FontWeight.W800,
        letterSpacing = (-1).sp,
        style = MaterialTheme.typography.h3
    )
}

@Composable
fun SecondaryText(
    modifier: Modifier = Modifier,
    text: String,
    textAlign: TextAlign = TextAlign.Justify
) {
    Text(
        text = text,
        modifier = modifier,
        color = Grey5,
        letterSpacing = (-0.17).sp,
        textAlign = textAlign,
        lineHeight = 24.sp
    )
}
