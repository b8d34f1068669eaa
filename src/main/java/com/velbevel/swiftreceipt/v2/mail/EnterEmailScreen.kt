/*
 * Shows a bottom sheet for editing a customer's email and leaves the saving to
 * EnterEmailViewModel, passing it the trimmed original email, the trimmed entry and the customer
 * id. Results arrive through the view model's action flow: OnSave is forwarded to the caller and
 * messages become toasts.
 */
package com.velbevel.swiftreceipt.v2.mail

import android.widget.Toast
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.input.ImeAction
import androidx.navigation.NavController
import com.velbevel.swiftreceipt.screens.TextFieldBottomSheet

@Composable
fun EnterEmailScreen(
    navController: NavController,
    viewModel: EnterEmailViewModel,
    email: String,
    id: String,
    onSave: (String) -> Unit
) {

    val context = LocalContext.current

    // Keyed on Unit, so collection starts once and stops when the screen leaves composition;
    // actionState keeps no replay, so events emitted while nothing collects are lost.
    LaunchedEffect(Unit) {
       viewModel.actionState.collect {state ->
           when(state) {
               is EnterEmailViewModel.ActionState.OnSave -> onSave.invoke(state.email)
               is EnterEmailViewModel.ActionState.ShowMessage ->
                   Toast.makeText(context, state.message, Toast.LENGTH_SHORT).show()
           }
       }
    }

    TextFieldBottomSheet(
        text = email,
        onClose = {
            navController.popBackStack()
        },
        title = "Enter customer email",
        onSave = {emailEntered ->
            viewModel.onSaveEmailClicked(originalEmail = email.trim(), emailEntered = emailEntered.trim(),
                id = id)
        },
        imeAction = ImeAction.Done,
    )
}
