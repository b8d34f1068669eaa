/*
 * Builds a transparent, flat top bar whose title switches between "Select product" and "Products"
 * on selectionMode. In selection mode it also shows a back arrow that calls onBackClicked.
 */
package com.velbevel.swiftreceipt.v2.products

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.velbevel.swiftreceipt.components.MainText

// Top bar of the product list; the back arrow is only shown while selecting a product.
@Composable
internal fun ProductListTopAppBar(
    selectionMode: Boolean,
    onBackClicked: () -> Unit
) {
    // Zero elevation and a transparent background let the bar blend into the screen behind it; the
    // actions slot is left empty.
    TopAppBar(
        modifier = Modifier.padding(top = 14.dp),
        backgroundColor = Color.Transparent,
        elevation = 0.dp,
        title = { MainText(text = if(selectionMode) "Select product" else "Products",) },
        navigationIcon = if (selectionMode) {
            {
                // The icon passes null as its content description, and clickable comes before
                // padding, so the 12.dp horizontal padding is inside the tap area.
                Icon(
                    Icons.Filled.ArrowBack,
                    null,
                    modifier = Modifier.
                    clickable {
                        onBackClicked.invoke()
                    }.padding(horizontal = 12.dp),
                )
            }
        } else null,
        actions = {}
    )
}
