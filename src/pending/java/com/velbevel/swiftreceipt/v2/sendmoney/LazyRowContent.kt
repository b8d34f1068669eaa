/*
 * Fills a lazy list scope with a fixed sample of saved-account cards, each showing the same bank
 * and masked number.
 */
package com.velbevel.swiftreceipt.v2.sendmoney

import androidx.compose.foundation.lazy.LazyListScope
import com.velbevel.swiftreceipt.R

private object LazyRowContent : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // Three identical cards are emitted, and their click handlers do nothing.
        scope.items(3){
            SavedAccountCard(imageSrc = R.drawable.accessbank, bankName = "Access Bank", bankAcct = "XXX 74D 5722", onClick = {

            })
        }

    }

}
