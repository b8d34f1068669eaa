/*
 * Semantics block that puts the given DesignInfoProvider under DesignInfoDataKey, so it can be
 * read back from the node's semantics.
 */
package com.velbevel.swiftreceipt.v2.bank

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.DesignInfoProvider
import androidx.constraintlayout.compose.DesignInfoDataKey

class AddBankAccountDesignInfo(
    private val measurer: DesignInfoProvider,
) : Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver[DesignInfoDataKey] = measurer
    }
}
