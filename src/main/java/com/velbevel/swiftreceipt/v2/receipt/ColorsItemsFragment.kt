/*
 * Shows six color swatches, each with a check overlay, and reports the picked color resource to
 * the host. Clicking a swatch hides every other overlay and toggles its own. Only a toggle to
 * visible calls onColorSelected on the listener that onAttach takes from the context. The title
 * argument set by newInstance fills the header text, and the view binding exists only between
 * onCreateView and onDestroyView.
 */
package com.velbevel.swiftreceipt.v2.receipt

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.velbevel.swiftreceipt.R
import com.velbevel.swiftreceipt.articulate
import com.velbevel.swiftreceipt.databinding.FragmentColorsItemsListBinding
import java.util.Locale

class ColorsItemsFragment() : Fragment(), View.OnClickListener {

    /**
     * Receives the chosen color resource id; it is assigned in onAttach from the host context.
     */
    var _mClickListener: TemplateStyleListener? = null

    private val TITLE_KEY = "title key"

    private var _binding : FragmentColorsItemsListBinding? = null

    /**
     * Throws if read outside the view's lifetime, because onDestroyView clears _binding.
     */
    private val binding get() = _binding!!

    /**
     * Built on each read, so access must come while the view exists; each pair ties a swatch to its
     * check overlay.
     */
    private val colorArrays get() =
        arrayOf(
            binding.brownView to binding.brownCheckedOverlay,
            binding.greenView to binding.greenCheckedOverlay,
            binding.pinkView to binding.pinkCheckedOverlay,
            binding.blackView to binding.blackCheckedOverlay,
            binding.yellowView to binding.yellowCheckedOverlay,
            binding.darkBlueView to binding.darkBlueCheckedOverlay
        )

    companion object {
        @JvmStatic
        fun newInstance(
            title: String
        ) = ColorsItemsFragment().apply {
            // The key must equal TITLE_KEY, which onViewCreated and getTitle read back.
            arguments = bundleOf(
                "title key" to title
            )
        }
    }





    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentColorsItemsListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.brownView.setOnClickListener(this)
        binding.greenView.setOnClickListener(this)
        binding.pinkView.setOnClickListener(this)
        binding.darkBlueView.setOnClickListener(this)
        binding.blackView.setOnClickListener(this)
        binding.yellowView.setOnClickListener(this)
        // The title is lowercased with the root locale and passed through articulate before it
        // goes into the header.
        binding.actionTv.text = "Choose " + arguments?.getString(TITLE_KEY)?.lowercase(Locale.ROOT)?.articulate() + " color"
    }

    fun getTitle() : String {
        // Builds a similar phrase with the fixed article a instead of calling articulate.
        return "Choose a " + arguments?.getString(TITLE_KEY)?.lowercase(Locale.ROOT) + " color"
    }

    /**
     * Example: with the green overlay shown, clicking pink hides green, shows pink and reports
     * R.color.pink. Clicking pink again only hides its overlay and reports nothing.
     */
    override fun onClick(v: View?) {
        v?.let {
            colorArrays.forEach {
                if(it.first.id == v.id){
                    it.second.visibility = if(it.second.visibility != View.GONE){
                        View.GONE
                    }else{
                        _mClickListener?.onColorSelected(getColor(v))
                        View.VISIBLE
                    }
                }else{
                    it.second.visibility = View.GONE
                }

            }
        }
    }

    /**
     * Maps a swatch view id to its color resource id, or to -1 for any other view.
     */
    private fun getColor(view : View) : Int {
        return when(view.id) {
            binding.darkBlueView.id -> R.color.darkblue
            binding.blackView.id -> R.color.black
            binding.yellowView.id -> R.color.yellow
            binding.pinkView.id -> R.color.pink
            binding.greenView.id -> R.color.green
            binding.brownView.id -> R.color.brown
            else -> {-1}
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the old view hierarchy be collected while the fragment itself
        // lives on.
        _binding = null
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // This makes sure that the container activity has implemented
        // the callback interface. If not, it throws an exception.
        _mClickListener = try {
            context as TemplateStyleListener?
        } catch (e: ClassCastException) {
            throw ClassCastException("$context must implement TemplateStyleListener")
        }
    }




}
