/*
 * Holds two fixed size presets for a wallet layout, namely three card heights and the balance text
 * size, with the demo preset smaller in every value.
 */
package com.velbevel.swiftreceipt.components

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

sealed class WalletLayoutProps(
    val shorterCardHeight: Dp,
    val longerCardHeight: Dp,
    val mainCardHeight: Dp,
    val balanceFontSize: TextUnit,
) {
    object DemoWalletLayout: WalletLayoutProps(
        shorterCardHeight = 150.dp,
        longerCardHeight = 160.dp,
        mainCardHeight = 140.dp,
        balanceFontSize = 24.sp,
    )

    object WalletLayout: WalletLayoutProps(
        shorterCardHeight = 190.dp,
        longerCardHeight = 200.dp,
        mainCardHeight = 180.dp,
        balanceFontSize = 30.sp,
    )

    companion object{
        /**
         * Picks the preset from a flag, e.g. isDemo true gives 140.dp main cards and 24.sp balance
         * text, false gives 180.dp and 30.sp.
         */
        fun getWalletType(isDemo: Boolean): WalletLayoutProps {
            return if (isDemo) DemoWalletLayout else WalletLayout
        }
    }
}
