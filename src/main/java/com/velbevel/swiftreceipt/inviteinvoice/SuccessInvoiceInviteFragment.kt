/*
 * Shows the screen that confirms an invoice invite succeeded. Both the system back button and the
 * continue button log an event and ask the activity-scoped InvoiceInviteViewModel to close the
 * invite. The fragment then waits for that view model's navToMain LiveData to emit, and navigates
 * through InvoiceInviteActivity when it does. Sharing the view model with the hosting activity
 * through activityViewModels is what links the close request to the navigation signal.
 */
package com.velbevel.swiftreceipt.inviteinvoice

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.activityViewModels
import com.velbevel.swiftreceipt.EventLogger
import com.velbevel.swiftreceipt.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class SuccessInvoiceInviteFragment : Hilt_SuccessInvoiceInviteFragment() {

    private val activityViewModel: InvoiceInviteViewModel by activityViewModels()

    @Inject
    lateinit var eventLogger: EventLogger

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The fragment is passed as lifecycle owner, so the callback runs only while the fragment
        // is started and is removed when the fragment is destroyed. Because it is created enabled,
        // back no longer pops or finishes by default and only closes the invite.
        activity?.onBackPressedDispatcher?.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    eventLogger.trackEvent("Invoice Invite Success - Back Pressed")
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
        return inflater.inflate(R.layout.fragment_success_invite_invoice, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.findViewById<Button>(R.id.continueBtn).setOnClickListener {
            eventLogger.trackEvent("Invoice Invite Success - Continue Clicked")
            activityViewModel.closeInvite()
        }

        // The emitted value is ignored, so any emission navigates. Observing with
        // viewLifecycleOwner detaches the observer when the view is destroyed, which keeps it from
        // calling requireContext on a detached fragment.
        activityViewModel.navToMain.observe(viewLifecycleOwner) {
            InvoiceInviteActivity.navToMain(requireContext())
        }
    }
}
