/*
 * Defines the app's fixed Compose colour palette as ARGB hex constants, where the first byte after
 * 0x is alpha, so FF means fully opaque.
 */
package com.velbevel.swiftreceipt.ui.theme

import androidx.compose.ui.graphics.Color

val Orange = Color(0xFFEE4266)
val DarkOrange = Color(0xFFBB0B42)
val LightOrange = Color(0xFFF34067)
val BorderColor = Color(0xFF9C9C9C)
val Blue1 = Color(0xFFE0F2FE)
val Black = Color(0xFF000C14)
val White = Color(0xFFFFFFFF)
val Success = Color(0xFF0EC78F)
val Warning = Color(0xFFF9A04E)
val Links = Color(0xFF4EDAF9)
val Error = Color(0xFFC25160)
/**
 * Same RGB as Gold but with alpha 0x15, about 8% opacity, for a faint tint.
 */
val GoldTint = Color(0x15BD6714)
val Gold = Color(0xFFBD6714)
val Green6 = Color(0xFF0CA677)
val Green7 = Color(0xFF1A8F34)
val LightGreen = Color(0xFF2EB54C)
val DeepYellow = Color(0xFFBB9200)

val HintText = Color(0xFF8C9FAB)

val DividerGrey = Color(0xFFEFEFEF)
val Grey1 = Color(0xFFDDE5EB)
val Grey5 = Color(0xFF6B8495)
val Grey6 = Color(0xFF334755)
val Greyer = Color(0xFFDBDFEB)
val GreyX = Color(0xFFE9EEF3)
val Grey = Color(0xFFF4F4F4)
val DarkGrey = Color(0xFFA9A9A9)
val BlueButtonStart = Color(0xFF18A0FB)
val BlueButtonEnd = Color(0xFF0A8EFA)
val ReferBlue = Color(0xFF0D92FA)
val BlackButtonStart = Color(0xFF26282A)
val BlackButtonEnd = Color(0xFF000305)
val Background = Color(0xFFF5F8FA)
val Blackish = Color(0xFF121212)
val Red = Color(0xFFD33730)
/**
 * Lowercase hex digits parse the same as uppercase.
 */
val PartialWhite = Color(0xFFfafafa)
val BlackishColor = Color(0xFF233A3F)
val Grey8 = Color(0xFF858585)
val Grey9 = Color(0xFF969696)
