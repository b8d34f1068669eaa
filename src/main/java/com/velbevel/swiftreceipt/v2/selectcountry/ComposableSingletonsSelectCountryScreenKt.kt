/*
 * Holds one shared composable lambda that draws the filled Close icon tinted Grey5. It has a null
 * content description, so accessibility services treat it as decorative.
 */
package com.velbevel.swiftreceipt.v2.selectcountry

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import com.velbevel.swiftreceipt.ui.theme.Grey5

internal object ComposableSingletonsSelectCountryScreenKt {
    internal val closeIcon: @Composable () -> Unit = {
        Icon(imageVector = Icons.Filled.Close, contentDescription = null, tint = Grey5)
    }
}
