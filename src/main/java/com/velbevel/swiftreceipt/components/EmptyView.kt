/*
 * Composable whose empty body emits no UI at all.
 */
package com.velbevel.swiftreceipt.components

import androidx.compose.runtime.Composable

@Composable
fun EmptyView() {
}
