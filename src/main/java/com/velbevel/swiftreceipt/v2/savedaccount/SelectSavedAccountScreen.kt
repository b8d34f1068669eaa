/*
 * Shows a saved bank accounts screen. The content composable has no state and reports each user
 * action as an ActionEvent through one callback, and the wrapper that holds the NavHostController
 * decides what each event does. Both the app bar icon and the body button send GoBack, which the
 * wrapper turns into a back stack pop. A preview renders the content with a handler that does
 * nothing.
 */
package com.velbevel.swiftreceipt.v2.savedaccount

import android.content.res.Configuration
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Scaffold
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.navigation.NavHostController
import com.velbevel.swiftreceipt.components.SabiAppBar
import com.velbevel.swiftreceipt.ui.theme.QuickReceiptTheme
import com.velbevel.swiftreceipt.ui.theme.grey1

@Composable
fun SelectSavedAccountScreen(
    navController: NavHostController
) {
    // Any event other than GoBack falls into the empty branch and does nothing.
    SelectSavedAccountContent(
        onAction = { event ->
            when (event) {
                ActionEvent.GoBack -> {
                    navController.popBackStack()
                }
                else -> {}
            }
        }
    )
}

@Composable
fun SelectSavedAccountContent(
    onAction: (ActionEvent) -> Unit
) {
    QuickReceiptTheme {
        Box(
            modifier = Modifier
                .fillMaxHeight()
                .fillMaxWidth()
        ) {
            Scaffold(
                topBar = {
                    Column(
                        modifier = Modifier.fillMaxWidth()
                    ) {
                        // The icon click goes through onAction instead of navigating directly, so
                        // this composable needs no navigation controller.
                        SabiAppBar(
                            title = "Saved Bank Accounts",
                            onIconClicked = {
                                onAction(ActionEvent.GoBack)
                            },
                        )
                        Divider(
                            color = grey1
                        )
                    }
                }
            ) {
                // The Scaffold's inner padding is applied so the body starts below the app bar and
                // divider rather than under them.
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(it)
                ) {
                    // The button has an empty content lambda and still sends GoBack when tapped.
                    TextButton(
                        onClick = {
                            onAction(ActionEvent.GoBack)
                        }
                    ) {}
                }
            }
        }
    }
}

@Preview(uiMode = Configuration.UI_MODE_NIGHT_NO, showBackground = true)
@Composable
fun PreviewSavedAccountContent(){
    // An empty handler lets the content render without any NavHostController.
    SelectSavedAccountContent(
        onAction = {}
    )
}
