package com.velbevel.swiftreceipt.v2.bank

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.velbevel.swiftreceipt.R
import com.velbevel.swiftreceipt.components.EmptyState
import com.velbevel.swiftreceipt.model.BankAccount
import com.velbevel.swiftreceipt.ui.theme.bottomSheetShapes

import kotlinx.coroutines.CoroutineScope

/**
 * Implements the composable content lambda type, so an instance can be passed wherever a
 * (PaddingValues) content block is expected.
 */
internal class BankAccountSheetContent(
    private val bottomState: ModalBottomSheetState,
    private val dirty: Int,
    private val bottomSheetType: BankAccountBottomSheetType,
    private val scope: CoroutineScope,
    private val onAction: (BankAccountAction) -> Unit,
    private val userBankAccounts: List<BankAccount>,
    private val state: LazyListState,
    private val isLoading: Boolean
) : @Composable (PaddingValues) -> Unit {

    @Composable
    override fun invoke(it: PaddingValues) {
        // The sheet holds the header; the account list or empty state sits behind it and stays
        // visible while the sheet is hidden.
        ModalBottomSheetLayout(
            sheetContent = {
                BankAccountSheetHeader(bottomSheetType, scope, bottomState, onAction)
            },
            sheetState = bottomState,
            sheetShape = bottomSheetShapes.large,
        ) {
            Box(
                contentAlignment = Alignment.TopStart,
                modifier = Modifier
                    .fillMaxWidth()
                    .fillMaxHeight()
            ) {
                // With no accounts, the add prompt replaces the list entirely.
                if (userBankAccounts.isEmpty()) {
                    EmptyState(
                        image = R.drawable.ic_bank,
                        title = "Add your bank account",
                        body = "Add the bank account that you’ll use to collect rewards and payments.",
                        buttonText = "Add your bank account",
                        // Keep the same click handler across recompositions while onAction is unchanged
                        onClick = remember(onAction) {
                            BankAccountAddClick(
                                onAction = onAction
                            )
                        }
                    )
                } else {
                    // Scroll position lives in the caller's LazyListState, so it is kept across
                    // recompositions of this content.
                    LazyColumn(
                        Modifier
                            .fillMaxWidth()
                            .fillMaxHeight(),
                        state = state,
                        verticalArrangement = Arrangement.Top,
                        content = BankAccountListContent(
                            userBankAccounts = userBankAccounts,
                            isLoading = isLoading,
                            onAction = onAction,
                            dirty = dirty
                        )
                    )
                }
            }
        }
    }
}
