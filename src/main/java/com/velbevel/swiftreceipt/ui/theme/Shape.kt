/*
 * Defines the Material Shapes sets used by the theme and by specific components; sizes not passed
 * keep the Shapes defaults.
 */
package com.velbevel.swiftreceipt.ui.theme

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Shapes
import androidx.compose.ui.unit.dp

val Shapes = Shapes(
    small = RoundedCornerShape(4.dp),
    medium = RoundedCornerShape(4.dp),
    large = RoundedCornerShape(6.dp)
)

/**
 * Only the top corners are rounded, leaving the bottom edge square.
 */
val BottomSheetShapes = Shapes(
    large = RoundedCornerShape(8.dp, 8.dp, 0.dp, 0.dp)
)

val TransactionListShape = Shapes(
    medium = RoundedCornerShape(6.dp)
)

val BizTypeShape = Shapes(
    medium = RoundedCornerShape(6.dp)
)

val SearchBarShape = Shapes(
    medium = RoundedCornerShape(8.dp)
)
