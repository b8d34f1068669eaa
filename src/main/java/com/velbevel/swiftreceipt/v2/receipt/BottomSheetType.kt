/*
 * Names the two kinds of bottom sheet: time filter and receipt action.
 */
package com.velbevel.swiftreceipt.v2.receipt

enum class BottomSheetType{
    TimeFilter,ReceiptAction
}
