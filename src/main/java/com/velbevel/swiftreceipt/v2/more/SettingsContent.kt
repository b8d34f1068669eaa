/*
 * Shows a settings screen whose single card toggles reverting the app version, connecting a
 * SettingsViewModel to a stateless content composable. SettingsScreen reads the view model's
 * toggle status and message as Compose state, passes them down, and sends each toggle change back
 * to onRevertVersionStateChange. A separate coroutine listens to actionState and launches the
 * revert intent when a RevertVersion action arrives. Both system back and the app bar icon call
 * the navigator's navigateBack.
 */
package com.velbevel.swiftreceipt.v2.more

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Scaffold
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.ExperimentalUnitApi
import androidx.compose.ui.unit.dp

import com.velbevel.swiftreceipt.compose_activity_nav.ComposeActivityNavigationInterOp
import com.velbevel.swiftreceipt.components.SabiAppBar
import com.velbevel.swiftreceipt.components.SettingsCard
import com.velbevel.swiftreceipt.ui.theme.QuickReceiptTheme
import com.velbevel.swiftreceipt.v2.more.support.IntentLaunchers

/**
 * Screen for settings
 */
@Composable
@ExperimentalMaterialApi
@ExperimentalUnitApi
fun SettingsScreen(viewModel: SettingsViewModel, navigator: ComposeActivityNavigationInterOp) {
    val context = LocalContext.current
    // collectAsState makes this composable recompose whenever the view model emits a new toggle
    // value or message.
    val toggleStatus = viewModel.toggleStatus.collectAsState()
    val toggleMessage = viewModel.toggleMessage.collectAsState()
    // Keyed on Unit, so the collector starts once when the screen enters composition and is
    // cancelled when it leaves, not restarted on each recomposition.
    LaunchedEffect(Unit) {
        viewModel.actionState.collect {
            // Only RevertVersion triggers work here; any other action state is ignored.
            if (it is SettingsViewModel.ActionState.RevertVersion) {
                IntentLaunchers.revertVersion(context)
            }
        }
    }
    // System back is intercepted only when the navigator reports compose-based navigation;
    // otherwise the back press falls through to the default handling.
    BackHandler(enabled = navigator.isComposeBasedNavigation()) {
        navigator.navigateBack()
    }
    SettingsContent(
        revertVersion = toggleStatus.value,
        revertMessage = toggleMessage.value,
        onRevertVersionStateChange = {
            viewModel.onRevertVersionStateChange(it)
        }) {
        // This trailing lambda is goBackClicked, run when the app bar icon is tapped.
        navigator.navigateBack()
    }
}

/**
 * Renders the content with fixed values and no-op callbacks, so no view model or navigator is
 * needed.
 */
@Preview
@Composable
fun SettingsContentPreview() {
    SettingsContent(
        revertVersion = true,
        revertMessage = SettingsViewModel.RevertMessage(
            title = "Toggle title",
            caption = "Toggle Message"
        ),
        onRevertVersionStateChange = {},
        goBackClicked = {},
    )
}


/**
 * Content of SettingsScreen
 *
 */
@Composable
fun SettingsContent(
    revertVersion: Boolean,
    revertMessage: SettingsViewModel.RevertMessage,
    onRevertVersionStateChange: (Boolean) -> Unit,
    goBackClicked: () -> Unit,
) {
    // All displayed values come from the parameters, so the toggle reflects a change only after
    // the caller passes a new revertVersion.
    QuickReceiptTheme {
        Box(
            modifier = Modifier
                .fillMaxHeight()
                .fillMaxWidth(),
        ) {
            Scaffold(
                scaffoldState = rememberScaffoldState(),
                topBar = {
                    SabiAppBar(
                        title = "Settings",
                        onIconClicked = { goBackClicked() }
                    )
                },
                content = {
                    val scrollState = rememberScrollState()
                    Column(
                        modifier = Modifier
                            .fillMaxHeight()
                            .fillMaxWidth()
                            .verticalScroll(scrollState)
                            .padding(top = 10.dp, bottom = 10.dp),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    )
                    {
                        // Together with the column's 10dp top padding, this places the card 15dp
                        // below the top of the content area.
                        Spacer(modifier = Modifier.height(5.dp))
                        SettingsCard(
                            title = revertMessage.title,
                            caption = revertMessage.caption,
                            isChecked = revertVersion,
                            onCheckChange = {
                                onRevertVersionStateChange(it)
                            }
                        )
                    }
                }
            )
        }
    }
}
