/*
 * Draws a circular avatar that shows the first character of a string in upper case on a pastel
 * background taken from a fixed palette. The caller's modifier is applied first, then the size and
 * the circle background.
 */
package com.velbevel.swiftreceipt.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * The palette index is the string length modulo the array size, so any length maps to a valid
 * entry.
 */
val avatarColors = arrayOf(
    Color(0xFFEFBCED),
    Color(0xFFEFDBBC),
    Color(0xFFBCD4EF),
    Color(0xFFBCE9EF),
    Color(0xFFBCEFE0)
)

@Composable
fun LetterAvatarView(modifier: Modifier = Modifier, letter: String, height: Dp = 40.dp, width: Dp = 40.dp){
    // Background colour is picked from the letter string's length
    Box(
        modifier
            .width(width)
            .height(height)
            .background(avatarColors[letter.length % avatarColors.size], CircleShape),
        contentAlignment = Alignment.TopStart
    ) {
        // An empty string gives palette index 0 and an empty label, with no exception.
        Text(text = letter.firstOrNull()?.toString()?.uppercase().orEmpty(),
            modifier = Modifier.align(Alignment.Center))
    }
}

@Preview
@Composable
fun LetterAvatarViewPreview(){
    // "Business Name" has length 13, and 13 % 5 = 3, so this shows "B" on the fourth palette
    // colour.
    LetterAvatarView(letter = "Business Name")
}
