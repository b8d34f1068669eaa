/*
 * Screen that lists saved receipts, newest last in storage but first on screen, and turns the
 * ViewModel's navigation states into activity launches. onCreate inflates the binding before
 * setUpObservers runs, because both observers write to binding. The receipts observer builds a
 * fresh ReceiptsAdapter for each emission, and the adapter's row taps come back here by action
 * type. The actionState observer opens the template screen or the edit screen and ignores every
 * other state.
 */
package com.velbevel.swiftreceipt

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.velbevel.swiftreceipt.databinding.ActivitySavedReceiptsBinding
import com.velbevel.swiftreceipt.v2.receipt.SelectTemplateActivityV2
import com.velbevel.swiftreceipt.viewmodel.SavedReceiptsViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SavedReceiptsActivity : Hilt_SavedReceiptsActivity() {

    private lateinit var binding: ActivitySavedReceiptsBinding
    /**
     * The ViewModel is scoped to this activity, so it and its LiveData outlive configuration
     * changes.
     */
    private val vm: SavedReceiptsViewModel by viewModels()

    companion object {
        // The three actions a receipt row can request, which ReceiptsAdapter passes back with the
        // receipt.
        enum class SavedReceiptActionType {
            DELETE,
            GENERATE,
            EDIT
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySavedReceiptsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setUpObservers()

        binding.backBtn.setOnClickListener { onBackPressed() }
    }

    private fun setUpObservers() {
        with(vm) {
            actionState.observe(this@SavedReceiptsActivity) {
                when (it) {
                    is SavedReceiptsViewModel.ActionState.NavToMain -> {
                        startActivity(Intent(
                            this@SavedReceiptsActivity,
                            SelectTemplateActivityV2::class.java
                        ).putExtra("flow", "old"))
                    }
                    is SavedReceiptsViewModel.ActionState.NavToEditReceipt -> {
                        startActivity(Intent(
                            this@SavedReceiptsActivity,
                            GenerateReceiptActivity::class.java
                        ).apply {
                            // CLEAR_TASK with NEW_TASK finishes this task's activities, so Back
                            // from the edit screen does not return here.
                            flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                        }.putExtra("is edit request", true))
                    }
                    else -> {}
                }
            }

            receiptsLd.observe(this@SavedReceiptsActivity) { receipts ->
                receipts?.let {
                    binding.receiptRV.layoutManager = LinearLayoutManager(this@SavedReceiptsActivity)
                    // A new adapter per emission resets the scroll position, and reversed() shows
                    // the last stored receipt first: A, B, C appear as C, B, A.
                    binding.receiptRV.adapter = ReceiptsAdapter(receipts.reversed()) {
                            receipt, actionType ->

                        when (actionType) {
                            // The receipt passed here comes from the reversed list, so it is the
                            // one the user tapped.
                            SavedReceiptActionType.DELETE -> deleteReceipt(receipt)
                            SavedReceiptActionType.GENERATE -> generateReceipt(receipt)
                            SavedReceiptActionType.EDIT -> editExistingReceipt(receipt)
                        }
                    }

                    // Recomputed on each emission, the label is visible only when the list has no
                    // receipts.
                    binding.emptyStateTV.isVisible = receipts.isEmpty()
                }
            }
        }
    }
}
