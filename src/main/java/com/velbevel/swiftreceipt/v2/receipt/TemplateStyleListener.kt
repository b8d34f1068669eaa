/*
 * Callbacks a host implements to receive a chosen template item or color value.
 */
package com.velbevel.swiftreceipt.v2.receipt

import com.velbevel.swiftreceipt.v2.receipt.placeholder.TemplateContent

interface TemplateStyleListener {
    fun onTemplateSelected(placeHolderItem: TemplateContent.TemplateItem)
    fun onColorSelected(color: Int)
}
