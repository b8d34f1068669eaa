package com.velbevel.swiftreceipt.v2.customers

import androidx.compose.foundation.layout.padding
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
internal fun CustomerTabTopBar(showBackBtn: Boolean, onBackClicked: () -> Unit, title: String){
    TopAppBar(
        title = { TopBarTitle(title = title) },
        modifier = Modifier.padding(top = 14.dp),
        navigationIcon = if (showBackBtn) { { BackNavigationIcon(onBackClicked) } } else null,
        actions = { AddContactTopBarAction() },
        backgroundColor = androidx.compose.ui.graphics.Color.Transparent,
        elevation = 0.dp
    )
}
