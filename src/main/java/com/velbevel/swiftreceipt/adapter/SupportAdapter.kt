/*
 * Lists support actions in a RecyclerView, with each row showing an icon, title and description
 * from the action's resource IDs. A click goes from the row's view holder to the listener,
 * carrying the action last bound to that holder. DiffCallback treats two rows as the same item
 * when their title resources match.
 */
package com.velbevel.swiftreceipt.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.velbevel.swiftreceipt.databinding.SupportItemBinding
import com.velbevel.swiftreceipt.model.SupportAction

class SupportAdapter(
    val listener: (SupportAction) -> Unit
) : ListAdapter<SupportAction, SupportAdapter.ViewHolder>(DiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = SupportItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position), position)
    }

    inner class ViewHolder(
        val binding: SupportItemBinding
    ) : RecyclerView.ViewHolder(binding.root), View.OnClickListener {

        /**
         * bind sets this before the row is shown. The single click listener set in init reads it,
         * so a recycled holder reports its current action.
         */
        lateinit var supportAction: SupportAction

        init {
            binding.root.setOnClickListener(this)
        }

        override fun onClick(p0: View?) {
            listener(supportAction)
        }

        fun bind(supportAction: SupportAction, position: Int) {
            this.supportAction = supportAction

            binding.helpIcon.setImageResource(supportAction.supportIcon)
            binding.helpTitle.text = itemView.context.getString(supportAction.supportTitle)
            binding.helpDesc.text = itemView.context.getString(supportAction.supportDesc)

            // The last row hides its divider but keeps its space: with four items, only position 3
            // gets INVISIBLE.
            if (itemCount - 1 == position) {
                binding.divider.visibility = View.INVISIBLE
            } else {
                binding.divider.visibility = View.VISIBLE
            }
        }
    }

    class DiffCallback : DiffUtil.ItemCallback<SupportAction>() {

        override fun areItemsTheSame(oldItem: SupportAction, newItem: SupportAction): Boolean {
            // Identity is by title resource ID, so two actions sharing a title count as one item.
            return oldItem.supportTitle == newItem.supportTitle
        }

        override fun areContentsTheSame(oldItem: SupportAction, newItem: SupportAction): Boolean {
            return oldItem == newItem
        }

    }
}
