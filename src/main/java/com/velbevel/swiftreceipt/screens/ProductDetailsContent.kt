/*
 * Shows one purchased product in a detail panel where the price and quantity can be edited, then
 * saved or removed. Edits live in local Compose state until Save hands the edited copy to
 * AddProductViewModel. Remove hands it the product as it was passed in. The model answers through
 * its actionState flow, and a collecting coroutine turns each answer into the caller's onUpdate,
 * onClose or onRemove callback. Field errors come from the model's viewState. The close icon is
 * the one control that calls its callback directly rather than going through the model.
 */
package com.velbevel.swiftreceipt.screens

import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.velbevel.swiftreceipt.R
import com.velbevel.swiftreceipt.components.SabiButton
import com.velbevel.swiftreceipt.components.SabiListItem
import com.velbevel.swiftreceipt.components.SabiTextField
import com.velbevel.swiftreceipt.model.ProductPurchased
import com.velbevel.swiftreceipt.ui.theme.QuickReceiptTheme
import com.velbevel.swiftreceipt.ui.theme.red
import com.velbevel.swiftreceipt.viewmodel.AddProductViewModel
import com.velbevel.swiftreceipt.viewmodel.AddProductViewModel.ActionState
import kotlinx.coroutines.flow.collect

@ExperimentalAnimationApi
@Composable
fun ProductDetailsContent(
  model: AddProductViewModel = hiltViewModel(),
  currentProduct: ProductPurchased,
  onClose: () -> Unit,
  onUpdate: (ProductPurchased) -> Unit,
  onRemove: (ProductPurchased) -> Unit
) {
  QuickReceiptTheme {
    // Holds the editable copy of the product, starting from currentProduct; remember keeps typed
    // edits across recompositions.
    val state = remember {
      mutableStateOf(currentProduct)
    }

    // viewState may hold null, so each error read below uses a safe call and shows no error in
    // that case.
    val viewState = model.viewState.collectAsState()

    // Collection runs for as long as this content stays in composition, and restarts only if the
    // actionState instance changes.
    LaunchedEffect(model.actionState) {
      // The lambda's state shadows the outer product state; here it is the model's action, and
      // actions other than the three listed are ignored.
      model.actionState.collect { state ->
        when (state) {
          is ActionState.OnUpdate -> onUpdate(state.productPurchased)
          is ActionState.OnCancel -> onClose()
          is ActionState.OnDelete -> onRemove(state.productPurchased)
          else -> {}
        }
      }
    }

    Column(
      Modifier
        .fillMaxWidth()
        .padding(horizontal = 20.dp),
      Arrangement.Top,
      horizontalAlignment = Alignment.Start
    ) {
      Row(
        modifier = Modifier
          .fillMaxWidth()
          .padding(vertical = 24.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
      ) {
        Text(
          "Product details", style = MaterialTheme
            .typography.h5.copy(fontWeight = FontWeight.ExtraBold)
        )

        Icon(
          painter = painterResource(R.drawable.ic_close),
          contentDescription = null,
          modifier = Modifier.clickable(onClick = onClose)
        )
      }

      // The list item shows the edited values, so its price updates as the user types; the empty
      // trailing lambda gives it no action.
      SabiListItem(
        modifier = Modifier
          .fillMaxWidth()
          .padding(top = 5.dp, bottom = 16.dp),
        name = state.value.description,
        phone = state.value.unitPrice,
        avatar = state.value.image
      ) {}

      // Each keystroke replaces the whole product with a copy, which recomposes every reader of
      // state.
      SabiTextField(
        value = state.value.unitPrice,
        onValueChange = { new -> state.value = state.value.copy(unitPrice = new) },
        label = "Price",
        error = viewState.value?.unitError
      )

      SabiTextField(
        modifier = Modifier.padding(top = 5.dp),
        value = state.value.quantity,
        onValueChange = { new -> state.value = state.value.copy(quantity = new) },
        label = "Quantity",
        error = viewState.value?.quantityError
      )

      Row(
        modifier = Modifier.padding(
          top = 34.dp,
          bottom = 28.dp
        ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
      ) {

        // Remove sends the original currentProduct, not the edited copy, so unsaved edits play no
        // part in the delete.
        SabiButton(
          Modifier.weight(1f),
          "Remove",
          backgroundColor = red
        ) { model.deleteProduct(currentProduct) }

        Spacer(modifier = Modifier.width(16.dp))

        // Save sends the edited copy; onUpdate fires only once the model emits OnUpdate, and any
        // errors it reports show under the fields.
        SabiButton(Modifier.weight(1f), "Save") { model.updateProduct(state.value) }
      }
    }
  }

}

@ExperimentalAnimationApi
@Preview
@Composable
fun ProductDetailsContentPreview() {
  // Only the three callbacks are stubbed; the model still comes from the default hiltViewModel().
  ProductDetailsContent(
    currentProduct = ProductPurchased("Nike 300", "20", "3000"),
    onClose = {},
    onUpdate = {},
    onRemove = {})
}
