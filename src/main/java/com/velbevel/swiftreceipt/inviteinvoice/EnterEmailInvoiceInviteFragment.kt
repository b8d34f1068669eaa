/*
 * Shows a screen where the user enters an email for an invoice invite. Each click is logged
 * through the injected event logger and then handed on. Close goes to the activity-scoped view
 * model, and submit sends the trimmed email to this fragment's own view model. Observers turn the
 * action state into navigation to the success screen or a short toast, the email error into the
 * input layout's error, and the shared navToMain event into a jump to the main screen.
 */
package com.velbevel.swiftreceipt.inviteinvoice

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.Toast
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.velbevel.swiftreceipt.EventLogger
import com.velbevel.swiftreceipt.R
import com.velbevel.swiftreceipt.inviteinvoice.EnterEmailInvoiceInviteViewModel.ActionState
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class EnterEmailInvoiceInviteFragment : Hilt_EnterEmailInvoiceInviteFragment() {
    /**
     * Scoped to the host activity, so this fragment and the activity share the same instance.
     */
    private val activityViewModel by activityViewModels<InvoiceInviteViewModel>()
    private val viewModel by viewModels<EnterEmailInvoiceInviteViewModel>()
    /**
     * Assigned in onCreateView; reading these views before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var emailTil: TextInputLayout
    private lateinit var emailEt: TextInputEditText
    private lateinit var closeBtn: ImageButton
    private lateinit var submitBtn: Button
    @Inject lateinit var eventLogger: EventLogger

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_enter_email_invite_invoice, container, false)
        emailTil = view.findViewById(R.id.emailTil)
        emailEt = view.findViewById(R.id.emailEt)
        closeBtn = view.findViewById(R.id.close)
        submitBtn = view.findViewById(R.id.submit)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tied to viewLifecycleOwner, so observers stop when the view is destroyed and are added
        // again when it is recreated.
        setupObservers()
        closeBtn.setOnClickListener {
            eventLogger.trackEvent("Invoice Invite Email - Close Clicked")
            activityViewModel.onCloseClicked()
        }
        submitBtn.setOnClickListener {
            eventLogger.trackEvent("Invoice Invite Email - Email Submitted")
            viewModel.onEmailSubmitted(emailEt.text.toString().trim())
        }
    }

    private fun setupObservers() {
        viewModel.actionState.observe(viewLifecycleOwner) {
            // Any other action state does nothing here.
            if (it == ActionState.NavToSuccess) {
                findNavController().navigate(R.id.successInviteInvoiceFragment)
            } else if (it is ActionState.ShowError) {
                Toast.makeText(requireContext(), it.error, Toast.LENGTH_SHORT).show()
            }
        }
        viewModel.emailError.observe(viewLifecycleOwner) {
            emailTil.error = it
        }
        activityViewModel.navToMain.observe(viewLifecycleOwner) {
            // The emitted value is ignored; every emission navigates.
            InvoiceInviteActivity.navToMain(requireContext())
        }
    }
}
