/*
 * Draws a flat top app bar with a title. A back arrow that calls onBackClicked appears only when
 * showBackBtn is true.
 */
package com.velbevel.swiftreceipt.v2.customers

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.velbevel.swiftreceipt.components.MainText

@Composable
internal fun CustomerTabTopBar(showBackBtn: Boolean, onBackClicked: () -> Unit, title: String){
    TopAppBar(
        title = { MainText(text = title) },
        modifier = Modifier.padding(top = 14.dp),
        navigationIcon = if (showBackBtn) {
            {
                // Because clickable comes before padding, the tap area includes the 12dp of
                // horizontal padding on each side.
                Icon(
                    imageVector = Icons.Filled.ArrowBack,
                    contentDescription = null,
                    modifier = Modifier
                        .clickable { onBackClicked() }
                        .padding(horizontal = 12.dp)
                )
            }
        } else null,
        backgroundColor = androidx.compose.ui.graphics.Color.Transparent,
        elevation = 0.dp
    )
}
