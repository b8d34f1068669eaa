/*
 * Hosts the invoice invite screens through activity_invite_invoice. Its companion function lets
 * those screens leave the flow for AddBusinessActivity.
 */
package com.velbevel.swiftreceipt.inviteinvoice

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.velbevel.swiftreceipt.AddBusinessActivity
import com.velbevel.swiftreceipt.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class InvoiceInviteActivity: Hilt_InvoiceInviteActivity() {

    companion object {
        fun navToMain(context: Context) {
            // NEW_TASK together with CLEAR_TASK clears the current task before AddBusinessActivity
            // starts. As a result, Back cannot return to the invite screens.
            context.startActivity(
                Intent(context, AddBusinessActivity::class.java)
                    .setFlags(
                        Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                    )
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_invite_invoice)
    }
}
