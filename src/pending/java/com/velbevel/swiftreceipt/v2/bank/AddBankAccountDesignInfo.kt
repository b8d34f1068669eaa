package com.velbevel.swiftreceipt.v2.bank

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.setDesignInfoProvider

class AddBankAccountDesignInfo(
    private val measurer: Measurer,
) : Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        // Exposes the ConstraintLayout measurer through semantics so design tooling can read
        // layout information.
        receiver.setDesignInfoProvider(measurer)
    }
}
