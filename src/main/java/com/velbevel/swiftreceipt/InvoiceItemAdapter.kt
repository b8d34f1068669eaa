/*
 * Lays out the product table as a RecyclerView list whose position 0 is always the title row and
 * whose position n shows products[n - 1]. The product list and the unit column's visibility are
 * fixed when the adapter is built. onBindViewHolder resolves the colour on each bind and applies
 * it to the title row only.
 */
package com.velbevel.swiftreceipt

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.velbevel.swiftreceipt.databinding.ProductPurchasedItemBinding
import com.velbevel.swiftreceipt.databinding.ProductPurchasedTitleItemBinding
import com.velbevel.swiftreceipt.model.ProductPurchased

/**
 * The product table of a rendered template (SelectTemplateActivityV2): a column-title row, then one
 * row per product with its description, quantity, the document's unit and the unit price. The unit
 * column shows only when the document has a unit. stemplate2 draws its title row in the chosen
 * colour; the other templates colour the title texts.
 */
class InvoiceItemAdapter(
    private val context: Context,
    list: List<ProductPurchased?>?,
    private val colorRes: Int,
    private val currency: String?,
    private val unit: String?,
    private val isStemplate2: Boolean
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * A null list becomes empty and null entries are dropped, so [a, null, b] yields products [a,
     * b] and three rows in all.
     */
    private val products = list.orEmpty().filterNotNull()
    /**
     * Worked out once; a null, empty or all-space unit hides the unit column in the title and in
     * each row.
     */
    private val unitVisibility = if (unit.isNullOrBlank()) View.GONE else View.VISIBLE

    private class TitleHolder(val binding: ProductPurchasedTitleItemBinding) : RecyclerView.ViewHolder(binding.root)
    private class ItemHolder(val binding: ProductPurchasedItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemViewType(position: Int) = if (position == 0) VIEW_TYPE_TITLE else VIEW_TYPE_ITEM

    /**
     * One more than the products for the title row, so an empty list still shows the title alone
     * (count 1).
     */
    override fun getItemCount() = products.size + 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == VIEW_TYPE_TITLE) {
            TitleHolder(ProductPurchasedTitleItemBinding.inflate(inflater, parent, false))
        } else {
            ItemHolder(ProductPurchasedItemBinding.inflate(inflater, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val color = ContextCompat.getColor(context, colorRes)
        when (holder) {
            is TitleHolder -> with(holder.binding) {
                unitTitleTV.visibility = unitVisibility
                if (isStemplate2) {
                    root.setBackgroundColor(color)
                } else {
                    qtyTitleTV.setTextColor(color)
                    unitTitleTV.setTextColor(color)
                }
            }
            is ItemHolder -> with(holder.binding) {
                // Offset past the title row: position 1 reads products[0].
                val product = products[position - 1]
                productDescTV.text = product.description
                quantityTV.text = product.quantity
                unitTV.text = unit
                unitTV.visibility = unitVisibility
                // listOfNotNull drops a null currency, leaving only the formatted price. Otherwise
                // currency and price are joined by one space.
                unitPriceTV.text = listOfNotNull(currency, Utils.commarize(product.unitPrice)).joinToString(" ")
            }
        }
    }

    private companion object {
        const val VIEW_TYPE_TITLE = 0
        const val VIEW_TYPE_ITEM = 1
    }
}
