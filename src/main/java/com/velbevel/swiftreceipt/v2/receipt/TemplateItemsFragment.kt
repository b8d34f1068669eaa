/*
 * Shows a horizontal list of template items and reports a tapped item to the hosting context.
 * newInstance stores a title and an invoice flag as arguments. onViewCreated reads the flag to
 * pick which items TemplateContent supplies and puts the title into a heading. The host must
 * implement TemplateStyleListener, which onAttach enforces before any view is created.
 */
package com.velbevel.swiftreceipt.v2.receipt

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.velbevel.swiftreceipt.articulate
import com.velbevel.swiftreceipt.databinding.FragmentTemplateItemsListBinding
import com.velbevel.swiftreceipt.v2.receipt.placeholder.TemplateContent
import java.util.Locale

/**
 * A fragment representing a list of Items.
 */
class TemplateItemsFragment : Fragment() {
    private var _binding: FragmentTemplateItemsListBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView. Other access throws IllegalStateException.
     */
    private val binding get() = checkNotNull(_binding)
    /**
     * Set in onAttach from the host context; adapter taps are forwarded to it.
     */
    private var _mClickListener: TemplateStyleListener? = null


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentTemplateItemsListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding.list) {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            // Defaults to false when the fragment has no arguments, such as when it is created
            // without newInstance.
            val isInvoice = arguments?.getBoolean(IS_INVOICE_KEY) ?: false
            val items = TemplateContent.getItems(isInvoice)
            adapter = MyItemRecyclerViewAdapter(items) {
                _mClickListener?.onTemplateSelected(it)
            }
        }
        // The title is lowercased with the root locale, so the heading does not depend on the
        // device language, before articulate is applied.
        binding.actionTV.text =
            "Choose ${arguments?.getString(TITLE_KEY)?.lowercase(Locale.ROOT)?.articulate()} template"
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that does not implement the listener fails at attach with a message naming the
        // context, rather than later on the first tap.
        _mClickListener = try {
            context as TemplateStyleListener
        } catch (e: ClassCastException) {
            throw ClassCastException("$context must implement TemplateStyleListener")
        }
    }

    companion object {
        private const val IS_INVOICE_KEY = "is inovice key"
        private const val TITLE_KEY = "title key"

        /**
         * Arguments go in a bundle so they are restored when the system recreates the fragment.
         */
        @JvmStatic
        fun newInstance(title: String, isInvoice: Boolean): TemplateItemsFragment {
            return TemplateItemsFragment().apply {
                arguments = bundleOf(
                    TITLE_KEY to title,
                    IS_INVOICE_KEY to isInvoice
                )
            }
        }
    }
}
