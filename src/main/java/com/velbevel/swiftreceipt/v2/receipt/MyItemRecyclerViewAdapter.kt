/*
 * Shows a fixed list of template items, loading each item's drawable into its image view with Coil
 * and putting a foreground drawable on the selected row. A click redraws the old and new selected
 * rows, then hands the clicked item to the caller's listener.
 */
package com.velbevel.swiftreceipt.v2.receipt

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.velbevel.swiftreceipt.R
import com.velbevel.swiftreceipt.databinding.FragmentTemplateItemsBinding
import com.velbevel.swiftreceipt.v2.receipt.placeholder.TemplateContent

/**
 * [RecyclerView.Adapter] that can display a [TemplateContent.TemplateItem].
 */
class MyItemRecyclerViewAdapter(
    private val values: List<TemplateContent.TemplateItem>,
    private val listener: (TemplateContent.TemplateItem) -> Unit
) : RecyclerView.Adapter<MyItemRecyclerViewAdapter.ViewHolder>() {

    /**
     * Starts at 0. onClick stores the clicked row's adapter position here, and bind compares it
     * with each item's id to choose the highlighted row.
     */
    private var selectedTemplateId = 0;

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        return ViewHolder(
            FragmentTemplateItemsBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

    }


    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = values[position]
        holder.bind(item)
    }

    override fun getItemCount(): Int = values.size

    inner class ViewHolder(val binding: FragmentTemplateItemsBinding) :
        RecyclerView.ViewHolder(binding.root), View.OnClickListener {
        lateinit var item: TemplateContent.TemplateItem;

        fun bind(_item: TemplateContent.TemplateItem) {
            this.item = _item;
            binding.root.setOnClickListener(this)
            binding.templateView.let {iv ->
                iv.load(item.drawable)
            }
            // Both branches set the foreground because recycled holders would otherwise keep the
            // highlight from the row they showed before.
            if (selectedTemplateId == item.id) {
                binding.frameLayout.foreground =
                    ContextCompat.getDrawable(binding.root.context, R.drawable.selected_template_background)
            } else {
                binding.frameLayout.foreground = null
            }
        }

        override fun onClick(v: View) {
            // A holder that is being removed or is not yet laid out reports NO_POSITION. Returning
            // early keeps that value out of the selection and out of notifyItemChanged.
            if (absoluteAdapterPosition == RecyclerView.NO_POSITION) {
                return;
            }
            // The old value is notified before it is overwritten and the new one after, so both
            // rows rebind and the highlight moves.
            notifyItemChanged(selectedTemplateId)
            selectedTemplateId = absoluteAdapterPosition;
            notifyItemChanged(selectedTemplateId)
            listener(item)
        }
    }

}
