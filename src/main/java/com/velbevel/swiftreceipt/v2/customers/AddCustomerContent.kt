/*
 * Builds the add-customer form screen in Compose. AddCustomerScreen reads the view model's state
 * flows, passes their current values to the stateless AddCustomerContent, and turns each
 * AddCustomerAction it sends back into a view model call. One-time commands from the view model's
 * actionState flow are collected in a LaunchedEffect and turned into navigation or toasts. Filling
 * the phone from contacts goes through two activity-result launchers: READ_CONTACTS is requested
 * when not yet granted, and a grant starts the contact picker, whose result either fills the form
 * or hands the contact to the view model.
 */
package com.velbevel.swiftreceipt.v2.customers

import android.Manifest
import android.content.pm.PackageManager
import android.widget.Toast
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.ExperimentalUnitApi
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.navigation.NavHostController
import com.velbevel.swiftreceipt.R
import com.velbevel.swiftreceipt.components.SabiButton
import com.velbevel.swiftreceipt.components.SabiPhoneNumberTextField
import com.velbevel.swiftreceipt.components.SabiTextField
import com.velbevel.swiftreceipt.getPhoneContact
import com.velbevel.swiftreceipt.ui.theme.QuickReceiptTheme
import com.velbevel.swiftreceipt.ui.theme.referBlue
import kotlinx.coroutines.flow.collect

@Composable
fun AddCustomerScreen(
  viewModel: AddCustomerViewModel,
  navController: NavHostController,
  onNavigateToSelectCountry: () -> Unit,
  onNavigateToSelectPhoneNumber: (selectedContact: SelectedContact) -> Unit,
) {
  val keyboardController = LocalSoftwareKeyboardController.current
  val context = LocalContext.current
  // Reading .value here still subscribes this composition to the title flow, so a new title
  // recomposes the screen just like the State holders below.
  val topBarTitle = viewModel.title.collectAsState().value
  val name = viewModel.name.collectAsState()
  val phone = viewModel.phone.collectAsState()
  val address = viewModel.address.collectAsState()
  val email = viewModel.email.collectAsState()
  val country = viewModel.country.collectAsState()

  // Keyed on Unit, the collector starts once when the screen enters composition and is cancelled
  // when it leaves, so commands are handled only while the screen is shown.
  LaunchedEffect(Unit) {
    viewModel.actionState.collect {
      when (it) {
        // handle nav commands
        AddCustomerViewModel.ActionState.GoBack -> {
          navController.popBackStack()
        }
        AddCustomerViewModel.ActionState.NavigateToSelectCountry -> {
          onNavigateToSelectCountry()
        }
        is AddCustomerViewModel.ActionState.NavigateToSelectContact -> {
          onNavigateToSelectPhoneNumber(it.selectedContact)
        }

        is AddCustomerViewModel.ActionState.ShowMessage -> {
          Toast.makeText(context, it.message, Toast.LENGTH_SHORT).show()
        }
        AddCustomerViewModel.ActionState.GoBackToHome -> {
          // Pops every entry down to and including the first destination with this route; if that
          // route is not on the back stack, nothing is popped.
          navController.popBackStack("selectCustomer/{isReceipt}", inclusive = true)
        }

      }
    }
  }



  // The picker hands back a null Uri when the user cancels, so the let block skips that case.
  val contactPickerLauncher =
    rememberLauncherForActivityResult(ActivityResultContracts.PickContact()) {
      it?.let {
        getPhoneContact(context, it).run {
          // One number fills the form at once, several go to onSelectContact so one can be chosen,
          // and none shows a toast; for example, a contact with a mobile and a work number takes
          // the second branch.
          if (phoneNumbers.size == 1) {
            viewModel.onFormFieldChanged(
              phoneNumbers[0],
              AddCustomerViewModel.FormField.Phone()
            )
            // A contact with a blank name leaves whatever name is already in the form unchanged.
            if (this.name.isNotEmpty()) {
              viewModel.onFormFieldChanged(this.name, AddCustomerViewModel.FormField.Name())
            }
          } else if (phoneNumbers.size > 1) {
            viewModel.onSelectContact(this)
          } else {
            Toast.makeText(context, "No number associated with selected contact", Toast.LENGTH_SHORT).show()
          }
        }
      }
    }

  // Declared after contactPickerLauncher because a granted permission starts that picker straight
  // away.
  val contactPermissionLauncher =
    rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) {
      if (it) {
        // PickContact takes no input, so null is the only launch argument.
        contactPickerLauncher.launch(null)
      } else {
        Toast.makeText(context, "Permission denied", Toast.LENGTH_SHORT).show()
      }
    }

  AddCustomerContent(
    title = topBarTitle,
    countryFlag = country.value.flag,
    countryPhoneCode = country.value.phoneCode ?: "",
    name = name.value,
    phoneNumber = phone.value,
    email = email.value,
    address = address.value,
  ) {
    when (it) {
      // handle user actions
      AddCustomerAction.GoBack -> {
        viewModel.onBackPressed()
      }
      is AddCustomerAction.FormFieldChanged -> {
        viewModel.onFormFieldChanged(it.s, it.field)
      }
      AddCustomerAction.AddCustomerClicked -> {
        // The keyboard is hidden before saving so it does not cover messages or the next screen.
        keyboardController?.hide()
        viewModel.onAddCustomerClicked()
      }
      AddCustomerAction.SelectCountry -> {
        viewModel.onSelectCountry()
      }
      AddCustomerAction.SelectContact -> {
        // The system prompt appears only when the permission is missing; otherwise the picker
        // opens directly.
        if (ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.READ_CONTACTS
          ) != PackageManager.PERMISSION_GRANTED
        ) {
          contactPermissionLauncher.launch(Manifest.permission.READ_CONTACTS)
        } else {
          contactPickerLauncher.launch(null)
        }
      }
    }
  }
}


/**
 * Holds no state: every edit is sent up as FormFieldChanged, and the screen shows the new text
 * only after the caller passes updated FormField values back in.
 */
@ExperimentalAnimationApi
@Composable
fun AddCustomerContent(
  title: String,
  countryFlag: String,
  countryPhoneCode: String,
  name: AddCustomerViewModel.FormField.Name,
  phoneNumber: AddCustomerViewModel.FormField.Phone,
  email: AddCustomerViewModel.FormField.Email,
  address: AddCustomerViewModel.FormField.Address,
  onAction: (AddCustomerAction) -> Unit,
) = QuickReceiptTheme {
  Column(modifier = Modifier
    .fillMaxWidth()
    .padding(horizontal = 20.dp)) {

    Row(
      modifier = Modifier
        .fillMaxWidth()
        .padding(vertical = 24.dp),
      horizontalArrangement = Arrangement.SpaceBetween,
      verticalAlignment = Alignment.CenterVertically,
    ) {
      Text(text = title,
        style = MaterialTheme.typography.h5.copy(fontWeight = FontWeight.ExtraBold))

      // With no content description, accessibility services get no label for the close icon.
      Icon(painterResource(id = R.drawable.ic_close),
        contentDescription = null,
        modifier = Modifier.clickable {
          onAction.invoke(AddCustomerAction.GoBack)
        })
    }

    // A fresh empty Name() only tags which field changed; the new text travels separately in the
    // action.
    SabiTextField(
      value = name.text,
      onValueChange = {
        onAction.invoke(AddCustomerAction.FormFieldChanged(it, AddCustomerViewModel.FormField.Name()))
      },
      label = "Customer name",
      error = name.error
    )

    SabiTextField(
      modifier = Modifier.padding(vertical = 5.dp),
      value = email.text,
      onValueChange = { onAction.invoke(AddCustomerAction.FormFieldChanged(it, AddCustomerViewModel.FormField.Email())) },
      label = "Email address",
      error = email.error
    )

    // Typed digits go up as Phone changes, while the country part opens the country selector
    // through SelectCountry.
    SabiPhoneNumberTextField(
      countryFlag = countryFlag,
      countryPhoneCode = countryPhoneCode,
      phoneNumberText = phoneNumber.text,
      phoneNumberError = phoneNumber.error,
      onPhoneValueChanged = { onAction.invoke(AddCustomerAction.FormFieldChanged(it, AddCustomerViewModel.FormField.Phone())) },
      onSelectCountryClicked = { onAction.invoke(AddCustomerAction.SelectCountry) }
    )

    val contactSelectStyle =
      MaterialTheme.typography.subtitle1.copy(color = referBlue)
    // Because clickable comes before padding, the padded area around the text also responds to
    // taps; align places the link at the right end of the column.
    Text(
      text = "select from contact",
      modifier = Modifier
        .clickable { onAction.invoke(AddCustomerAction.SelectContact) }
        .padding(5.dp)
        .align(Alignment.End),
      style = contactSelectStyle
    )

    SabiTextField(
      modifier = Modifier.padding(top = 5.dp),
      value = address.text,
      onValueChange = {
        onAction.invoke(AddCustomerAction.FormFieldChanged(it, AddCustomerViewModel.FormField.Address()))
      },
      label = "Customer address",
      error = address.error
    )

    // Pressing Save only sends AddCustomerClicked; checking and saving the fields happen in the
    // caller.
    SabiButton(
      modifier = Modifier.padding(vertical = 29.dp),
      text = "Save",
      onClick = { onAction.invoke(AddCustomerAction.AddCustomerClicked) }
    )
  }
}

@ExperimentalAnimationApi
@ExperimentalComposeUiApi
@ExperimentalUnitApi
@Preview
@Composable
fun AddCustomerPreviewContent() {
  // Preview with sample country values, empty form fields and a handler that ignores every action.
  AddCustomerContent(
    "Add Customer",
    "🇳🇬",
    "+234",
    AddCustomerViewModel.FormField.Name(),
    AddCustomerViewModel.FormField.Phone(),
    AddCustomerViewModel.FormField.Email(),
    AddCustomerViewModel.FormField.Address()
  ) {

  }
}
