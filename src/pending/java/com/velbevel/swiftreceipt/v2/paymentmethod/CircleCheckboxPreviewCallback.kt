package com.velbevel.swiftreceipt.v2.paymentmethod

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

/**
 * Shows the checked state only; clicks do nothing here.
 */
@Preview(showBackground = true)
@Composable
private fun CircleCheckboxPreview() = CircleCheckbox(isChecked = true, onClicked = {})
