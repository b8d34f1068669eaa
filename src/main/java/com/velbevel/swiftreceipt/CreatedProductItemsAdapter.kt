/*
 * A RecyclerView adapter that shows a header row and then one row per purchased product, and lets
 * the user edit or remove products. Adapter position 0 is always the header, so adapter position p
 * maps to list index p - 1. Tapping a row opens a bottom sheet with that product's values filled
 * in. When the input is valid, the sheet reports a new ProductPurchased and its list index to
 * OnProductUpdated. Tapping a row's cancel icon reports the product to OnCancelClicked. The
 * adapter never changes its list in response to these callbacks; the change only shows up after
 * the caller passes a new list to updateProductListItems.
 */
package com.velbevel.swiftreceipt

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.textfield.MaterialAutoCompleteTextView
import com.google.android.material.textfield.TextInputEditText
import com.velbevel.swiftreceipt.databinding.AddProductItemBinding
import com.velbevel.swiftreceipt.databinding.CreatedProductListItemBinding
import com.velbevel.swiftreceipt.databinding.ProductTitleItemBinding
import com.velbevel.swiftreceipt.model.ProductPurchased

/**
 * productsPurchased is the adapter's backing list and is changed in place by
 * updateProductListItems. onProductClickedListener is a var, so the update callback can be
 * replaced after construction.
 */
class CreatedProductItemsAdapter(
    private val productsPurchased: MutableList<ProductPurchased>,
    private val onCancelListener: OnCancelClicked,
    var onProductClickedListener: OnProductUpdated
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    /**
     * View type returned for adapter position 0.
     */
    private val VIEW_TYPE_HEADER = 0

    /**
     * View type returned for every position after the header.
     */
    private val VIEW_TYPE_ITEM = 1

    /**
     * Any view type other than VIEW_TYPE_HEADER is inflated as a product row.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == VIEW_TYPE_HEADER) {
            val titleItemBinding = ProductTitleItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return HeaderViewHolder(titleItemBinding)
        }


        val binding = CreatedProductListItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return MyViewHolder(binding)
    }

    /**
     * The header holder is bound with no data. For example, position 3 binds productsPurchased[2]
     * with index 2, and the holder later hands that index to showDialog.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Position 0 is the header row, so items are offset by one
        if (position > 0) {
            (holder as MyViewHolder).bind(
                productsPurchased[position - 1], position - 1
            )
        }
    }

    /**
     * The extra one is the header, so an empty list still shows one row.
     */
    override fun getItemCount(): Int {
        return productsPurchased.size + 1
    }

    override fun getItemViewType(position: Int): Int {
        return if (position == 0) VIEW_TYPE_HEADER else VIEW_TYPE_ITEM
    }

    /**
     * Every row is rebound because no per-item change is reported.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun updateProductListItems(newProductsPurchased: List<ProductPurchased>) {
        productsPurchased.clear()
        productsPurchased.addAll(newProductsPurchased)
        notifyDataSetChanged()
    }

    /**
     * Reuses the add-product sheet layout in update mode: the confirm button is relabelled and the
     * fields start with the product's stored text. The position argument is the list index, not
     * the adapter position.
     */
    @SuppressLint("SetTextI18n")
    private fun showDialog(
        position: Int,
        productPurchased: ProductPurchased,
        context: Context
    ) {
        val dialog = BottomSheetDialog(context)

        val layoutBinding: AddProductItemBinding =
            AddProductItemBinding.inflate(LayoutInflater.from(context))
        dialog.setContentView(layoutBinding.root)

        val addDescriptionEt: MaterialAutoCompleteTextView = layoutBinding.descriptionEt
        val addQtyEt: TextInputEditText = layoutBinding.qtyEt
        val addUnitPriceEt: TextInputEditText = layoutBinding.unitPriceEt
        val addProductBtn: Button = layoutBinding.addBtn
        val cancelAddProductBtn: ImageButton = layoutBinding.cancelBtn

        addProductBtn.text = context.getString(R.string.update)

        addDescriptionEt.setText(productPurchased.description)
        addQtyEt.setText(productPurchased.quantity)
        addUnitPriceEt.setText(productPurchased.unitPrice)

        // Old errors are cleared first so that only the current problems are shown. All three
        // fields are checked before returning, so every empty field gets its message at once.
        addProductBtn.setOnClickListener {

            layoutBinding.descriptionTil.error = null
            layoutBinding.qtyTil.error = null
            layoutBinding.unitPriceTil.error = null

            val description = addDescriptionEt.text.toString().trim()
            val qty = addQtyEt.text.toString().trim()
            val unitPrice = addUnitPriceEt.text.toString().trim()

            var isInputValid = true
            if (description.isEmpty()) {
                layoutBinding.descriptionTil.error = "Description cannot be empty"
                isInputValid = false
            }
            if (qty.isEmpty()) {
                addQtyEt.error = "Quantity cannot be empty"
                isInputValid = false
            }
            if (unitPrice.isEmpty()) {
                addUnitPriceEt.error = "Unit price cannot be empty"
                isInputValid = false
            }

            if (isInputValid) {
                // The context must be a GenerateReceiptActivity, because it is cast here and in
                // the cancel handler.
                Utils.hideKeyboard(context as GenerateReceiptActivity)
                dialog.dismiss()
                // The new ProductPurchased is built only from the three trimmed strings.
                onProductClickedListener.onProductUpdated(
                    position,
                    ProductPurchased(description, qty, unitPrice)
                )
            }
        }
        // Closes the sheet without calling either listener.
        cancelAddProductBtn.setOnClickListener {
            Utils.hideKeyboard(context as GenerateReceiptActivity)
            dialog.dismiss()
        }
        dialog.show()
    }


    /**
     * One click listener serves both the cancel icon and the whole row; onClick tells them apart
     * by view id.
     */
    inner class MyViewHolder(val binding: CreatedProductListItemBinding) :
        RecyclerView.ViewHolder(binding.root), View.OnClickListener {

        /**
         * Set in bind before the click listeners are attached, so onClick can always read it.
         */
        lateinit var productPurchased: ProductPurchased

        fun bind(productPurchased: ProductPurchased, position: Int) {
            this.productPurchased = productPurchased
            this.position = position
            binding.unitPriceTV.text = productPurchased.unitPrice
            binding.quantityTV.text = productPurchased.quantity
            binding.descTV.text = productPurchased.description
            binding.cancelIV.setOnClickListener(this)
            binding.container.setOnClickListener(this)
        }

        /**
         * Stays null until bind runs; while null, a row tap opens no dialog.
         */
        var position: Int? = null

        /**
         * Removal passes the product object itself, while editing passes the stored list index.
         */
        override fun onClick(v: View?) {
            v?.id?.let { id ->
                if (id == binding.cancelIV.id) {
                    onCancelListener.onRemoveClicked(productPurchased)
                } else if (id == binding.container.id) {
                    position?.let {
                        showDialog(it, productPurchased, itemView.context)
                    }
                }
            }
        }
    }

    inner class HeaderViewHolder(val binding: ProductTitleItemBinding) :
        RecyclerView.ViewHolder(binding.root)
}
