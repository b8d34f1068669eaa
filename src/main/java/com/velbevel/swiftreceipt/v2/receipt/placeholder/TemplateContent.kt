/*
 * Holds two fixed catalogs of template entries, one for receipts and one for invoices, each
 * pairing a preview drawable with a layout resource, an id and a display name. Both lists are
 * filled once by the init blocks when the object is first used, and getItems picks one by its
 * flag.
 */
package com.velbevel.swiftreceipt.v2.receipt.placeholder

import com.velbevel.swiftreceipt.R

object TemplateContent {
    private val RECEIPT_ITEMS: MutableList<TemplateItem> = ArrayList()
    private val INVOICE_ITEMS: MutableList<TemplateItem> = ArrayList()

    fun getItems(isInvoice: Boolean): List<TemplateItem> {
        // Returns the backing list itself under a read-only type, so every caller shares the same
        // instance.
        return if (isInvoice) INVOICE_ITEMS else RECEIPT_ITEMS
    }

    private fun createPlaceholderItem(drawable: Int, layout: Int, id: Int, name: String): TemplateItem {
        return TemplateItem(drawable, layout, id, name)
    }

    init {
        // Each id equals the entry's index in this list, not the number in its name: "Template 3"
        // has id 0 and "Template 5" has id 4.
        RECEIPT_ITEMS.addAll(
            listOf(
                createPlaceholderItem(R.drawable.template3, R.layout.stemplate3, 0, "Template 3"),
                createPlaceholderItem(R.drawable.template4, R.layout.stemplate4, 1, "Template 4"),
                createPlaceholderItem(R.drawable.template1, R.layout.stemplate1, 2, "Template 1"),
                createPlaceholderItem(R.drawable.template2, R.layout.stemplate2, 3, "Template 2"),
                createPlaceholderItem(R.drawable.old_template1, R.layout.template1, 4, "Template 5"),
                createPlaceholderItem(R.drawable.old_template2, R.layout.template2, 5, "Template 6"),
                createPlaceholderItem(R.drawable.old_template3, R.layout.template3, 6, "Template 7"),
                createPlaceholderItem(R.drawable.old_template4, R.layout.template4, 7, "Template 8"),
            )
        )
    }

    init {
        INVOICE_ITEMS.addAll(
            listOf(
                createPlaceholderItem(R.drawable.invoice_template4, R.layout.invoice_template4, 0, "Template 4"),
                createPlaceholderItem(R.drawable.invoice_template3, R.layout.invoice_template3, 1, "Template 3"),
                createPlaceholderItem(R.drawable.invoice_template1, R.layout.invoice_template1, 2, "Template 1"),
                createPlaceholderItem(R.drawable.invoice_template2, R.layout.invoice_template2, 3, "Template 2"),
            )
        )
    }

    /**
     * Value type for one entry, where drawable and layout hold Android resource ids.
     */
    data class TemplateItem(
        val drawable: Int,
        val layout: Int,
        val id: Int,
        val name: String
    )
}
