/*
 * Light-themed alert dialog that shows the progress_dialog_lay layout. The cancellable flag, true
 * by default, controls both back-button cancelling and dismissal by tapping outside.
 */
package com.velbevel.swiftreceipt

import android.app.AlertDialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.WindowManager

class ProgressDialog(context: Context, private val cancellable: Boolean = true): AlertDialog(context, android.R.style.Theme_DeviceDefault_Light) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.progress_dialog_lay)
        // Clearing the dim flag and making the window transparent leaves the screen behind
        // undarkened around the layout.
        window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setCanceledOnTouchOutside(cancellable)
        setCancelable(cancellable)
    }
}
