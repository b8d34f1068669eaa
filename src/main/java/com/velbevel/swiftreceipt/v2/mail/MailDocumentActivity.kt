/*
 * Runs a Compose navigation graph for mailing a document, then hands the finished mail to an
 * external app. The main screen and an email-entry bottom sheet share one activity-scoped view
 * model, so an address saved in the sheet is seen by the main screen once the sheet pops. When the
 * main screen asks to send, the activity builds a mailto query intent and an ACTION_SEND intent
 * carrying subject, body, PDF attachment and optional CC. It then opens a chooser over them and
 * shows a toast if no app can handle it.
 */
package com.velbevel.swiftreceipt.v2.mail

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import androidx.activity.viewModels
import androidx.compose.ui.platform.ComposeView
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.google.accompanist.navigation.material.ModalBottomSheetLayout
import com.google.accompanist.navigation.material.bottomSheet
import com.google.accompanist.navigation.material.rememberBottomSheetNavigator
import com.velbevel.swiftreceipt.R
import com.velbevel.swiftreceipt.getSelectiveIntentChooser
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MailDocumentActivity : Hilt_MailDocumentActivity() {

    /**
     * Scoped to the activity, not to a nav destination, so the main screen and the bottom sheet's
     * save callback act on the same instance.
     */
    private val viewModel: MailDocumentViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.compose_view_activity)

        findViewById<ComposeView>(R.id.composeView).setContent {
            val bottomSheetNavigator = rememberBottomSheetNavigator()
            // The controller is built with the bottom sheet navigator so that destinations
            // declared with bottomSheet open as modal sheets over the main screen.
            val navigator = rememberNavController(bottomSheetNavigator)

            ModalBottomSheetLayout(
                bottomSheetNavigator = bottomSheetNavigator,
            ) {
                NavHost(
                    navController = navigator,
                    startDestination = "mailDocument",
                ) {
                    composable("mailDocument") {
                        MailDocumentScreen(
                            viewModel = viewModel,
                            navController = navigator,
                            onSendEmail = { sendData: MailDocumentViewModel.SendEmailData ->
                                sendToEmail(sendData)
                            },
                            onBackPressed = { super.onBackPressed() }
                        )
                    }

                    bottomSheet(
                        route = "enterMail?email={email}&id={id}",
                    ) { sheetBackStackEntry ->
                        val enterEmailViewModel = hiltViewModel<EnterEmailViewModel>()
                        // A missing email argument becomes an empty string, but the id has no
                        // fallback: navigating here without an id throws a NullPointerException.
                        val email: String = sheetBackStackEntry.arguments?.getString("email") ?: ""
                        val customerId: String = sheetBackStackEntry.arguments?.getString("id")!!
                        EnterEmailScreen(
                            navigator,
                            enterEmailViewModel,
                            email,
                            customerId
                        ) { newEmail ->
                            viewModel.saveEmail(newEmail)
                            // The email is saved before popping, so the main screen already holds
                            // the new address when it becomes visible again.
                            navigator.popBackStack()
                        }
                    }
                }
            }
        }
    }

    private fun sendToEmail(sendEmailData: MailDocumentViewModel.SendEmailData) {
        // The mailto URI has no recipient; it only serves as the query for apps that handle email.
        val emailIntent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
        val dataIntent = getDataIntent(sendEmailData)

        val chooserIntent = getSelectiveIntentChooser(
            context = this,
            queryIntent = emailIntent,
            fallbackIntent = dataIntent
        )

        // If no activity can take the chooser intent, the user sees a toast instead of a crash.
        try {
            startActivity(
                Intent.createChooser(
                    chooserIntent,
                    "Send mail using..."
                )
            )
        } catch (ex: ActivityNotFoundException) {
            Toast.makeText(
                this,
                "Sorry, you don't have an email app",
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    private fun getDataIntent(sendEmailData: MailDocumentViewModel.SendEmailData): Intent {
        return Intent(Intent.ACTION_SEND).apply {
            // With the message/rfc822 MIME type, the send intent targets mail apps, and it carries
            // the PDF through EXTRA_STREAM.
            type = "message/rfc822"
            putExtra(Intent.EXTRA_EMAIL, arrayOf(sendEmailData.customerEmail))
            putExtra(Intent.EXTRA_SUBJECT, sendEmailData.title)
            putExtra(Intent.EXTRA_TEXT, sendEmailData.message)
            putExtra(Intent.EXTRA_STREAM, Uri.parse(sendEmailData.pdfUri))

            // The company address is copied in as CC only when the sender chose to receive a copy.
            if (sendEmailData.sendToSelf)
                putExtra(Intent.EXTRA_CC, arrayOf(sendEmailData.companyEmail))
        }
    }

    companion object {
        const val IS_RECEIPT = "isReceipt"
        const val MAIL_URI = "mailUri"

        const val COMPANY_EMAIL = "companyEmail"
        const val CUSTOMER_EMAIL = "customerEmail"
        const val CUSTOMER_ID = "customerId"

        const val MAIL_TITLE = "mailTitle"
        const val MAIL_BODY = "mailBody"

        const val TEMPLATE_NAME = "templateName"
    }
}
