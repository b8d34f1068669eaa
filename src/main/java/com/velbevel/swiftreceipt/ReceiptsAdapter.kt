/*
 * Shows saved receipts as a RecyclerView list, with one row per receipt that displays the
 * customer, a numbered product list and three action buttons. Each row's buttons do not act on
 * their own: they send the row's receipt and an action type to the listener supplied by the
 * caller. Rows are inflated in onCreateViewHolder and filled by ViewHolder.bind on every
 * onBindViewHolder call, so every view and click handler is reset each time a recycled row shows a
 * new receipt.
 */
package com.velbevel.swiftreceipt

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.velbevel.swiftreceipt.databinding.ReceiptListItemBinding
import com.velbevel.swiftreceipt.model.Receipt

class ReceiptsAdapter(
    val receipts: List<Receipt>,
    val listener: (Receipt, SavedReceiptsActivity.Companion.SavedReceiptActionType) -> Unit
    ) : RecyclerView.Adapter<ReceiptsAdapter.ViewHolder>() {

    inner class ViewHolder(val binding: ReceiptListItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(receipt: Receipt) {
            binding.nameTV.text = receipt.customer.name
            // Falls back to email only when phoneNo is null, so an empty phone number still wins
            // over the email.
            binding.contactTV.text = receipt.customer.phoneNo?: receipt.customer.email


                var stringBuilder = String()
                // Products with a null or empty description are dropped before numbering, so
                // numbers stay consecutive: descriptions Rice, empty, Oil give "1. Rice\n2. Oil".
                val products = receipt.productPurchased.filter {  !it.description.isNullOrEmpty() }
                products.filter { !it.description.isNullOrEmpty() }.forEachIndexed { index, product ->
                     stringBuilder += "${index + 1}. ${product.description}"
                     // Comparing with the last index of the filtered list keeps a newline between
                     // items but none after the final one.
                     if (index != products.size - 1) stringBuilder += "\n"
                }

            binding.procuctTV.text = stringBuilder

            // Handlers are set again on each bind so a recycled row reports its current receipt,
            // not an earlier one.
            binding.generateBtn.setOnClickListener {
                listener(receipt, SavedReceiptsActivity.Companion.SavedReceiptActionType.GENERATE)
            }

            binding.deleteBtn.setOnClickListener {
                listener(receipt, SavedReceiptsActivity.Companion.SavedReceiptActionType.DELETE)
            }

            binding.editBtn.setOnClickListener {
                listener(receipt, SavedReceiptsActivity.Companion.SavedReceiptActionType.EDIT)
            }
            // Set on every bind, so each row shows the edit button whatever visibility the view
            // had before.
            binding.editBtn.isVisible = true
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            ReceiptListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return receipts.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Positions index the list as given, so the order shown is exactly the order passed in.
        holder.bind(receipts[position])
    }
}
