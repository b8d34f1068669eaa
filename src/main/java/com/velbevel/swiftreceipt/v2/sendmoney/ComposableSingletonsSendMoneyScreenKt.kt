/*
 * Holds two fixed composable lambdas for the send money screen: one draws a hard-coded saved card
 * for a lazy list item and ignores the item index, and the other draws the drop-down icon.
 */
package com.velbevel.swiftreceipt.v2.sendmoney

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.velbevel.swiftreceipt.R
import com.velbevel.swiftreceipt.components.SavedCardComponent

/**
 * Each lambda is built once as a property of this object, so every caller shares the same
 * instance.
 */
internal object ComposableSingletonsSendMoneyScreenKt {

    // Placeholder saved card shown for every item of the saved cards list
    val savedCardItem: @Composable LazyItemScope.(Int) -> Unit = {
        SavedCardComponent(
            "https://i.picsum.photos/id/1002/4312/2868.jpg?hmac=5LlLE-NY9oMnmIQp7ms6IfdvSUQOzP_O3DPMWmyNxwo",
            "Alex Morgan",
            "0123456789",
            {}
        )
    }

    val dropDownIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_drop_down),
            contentDescription = null
        )
    }
}
