/*
 * Defines a reusable composable lambda that draws the filled Close icon tinted grey5, with no
 * accessibility content description.
 */
package com.velbevel.swiftreceipt.v2.selectcurrency

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import com.velbevel.swiftreceipt.ui.theme.grey5

val closeIconLambda: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.Filled.Close,
        contentDescription = null,
        tint = grey5
    )
}
