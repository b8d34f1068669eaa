/*
 * Shows the first invite screen, which offers yes, no and close, with "Invoices" styled in its
 * description. Yes moves to the email entry fragment. No, close and system Back all go through the
 * activity-scoped InvoiceInviteViewModel, which sets navToMain. The fragment observes navToMain
 * and leaves for the main screen, so every exit path from this fragment takes the same route.
 */
package com.velbevel.swiftreceipt.inviteinvoice

import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.velbevel.swiftreceipt.EventLogger
import com.velbevel.swiftreceipt.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class InvoiceInviteIntroFragment: Hilt_InvoiceInviteIntroFragment() {
    @Inject lateinit var eventLogger: EventLogger

    /**
     * Scoped to the activity, so this fragment shares the InvoiceInviteViewModel instance created
     * for the host activity rather than creating its own.
     */
    private val activityViewModel by activityViewModels<InvoiceInviteViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Tied to this fragment's lifecycle, so the callback only handles Back while the fragment
        // is started. It replaces the default pop with a logged close.
        activity?.onBackPressedDispatcher?.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    eventLogger.trackEvent(
                        "Invoice Invite Intro - Back Pressed"
                    )
                    // Goes through navToMain, the same route as the close and no buttons, and is
                    // handled by the observer set in onViewCreated.
                    activityViewModel.closeInvite()
                }
            }
        )

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_invite_invoice_intro, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        styleDescription()

        val yesBtn = view.findViewById<Button>(R.id.yesBtn)
        val noBtn = view.findViewById<Button>(R.id.noBtn)
        val close = view.findViewById<ImageButton>(R.id.close)

        yesBtn.setOnClickListener {
            eventLogger.trackEvent("Invoice Invite Intro - Yes Clicked")
            findNavController().navigate(
                R.id.enterEmailInviteInvoiceFragment
            )
        }
        noBtn.setOnClickListener {
            eventLogger.trackEvent("Invoice Invite Intro - No Clicked")
            activityViewModel.onCloseClicked()
        }
        close.setOnClickListener {
            eventLogger.trackEvent("Invoice Invite Intro - Close Clicked")
            activityViewModel.onCloseClicked()
        }

        // Observed with viewLifecycleOwner, so the observer is removed when the view is destroyed.
        // Each signal clears the task and starts AddBusinessActivity.
        activityViewModel.navToMain.observe(viewLifecycleOwner) {
            InvoiceInviteActivity.navToMain(requireContext())
        }

    }

    /**
     * Show the word "Invoices" in the description in bold black.
     */
    private fun styleDescription() {
        // Called from onViewCreated, when view is already set, so the lookup at the end finds the
        // TextView.
        val invitedDescRes = R.string.invite_invoice_intro_desc
        val descStr = getString(invitedDescRes)
        val descSpan = SpannableString(descStr)
        val colorSpan = ForegroundColorSpan(Color.BLACK)
        val boldSpan = StyleSpan(Typeface.BOLD)
        // The span range expects the string to contain "Invoices"; for example, if it starts at
        // index 10, the span covers 10 to 18.
        val start = descStr.indexOf("Invoices")
        // Adds 8, the length of "Invoices", giving an end that is exclusive.
        val end = start + 8
        descSpan.setSpan(
            colorSpan, start, end,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // Two spans over the same range stack, so the word is both black and bold.
        descSpan.setSpan(
            boldSpan, start, end,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        view?.findViewById<TextView>(R.id.desc)?.text = descSpan

    }
}
