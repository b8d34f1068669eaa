package com.velbevel.swiftreceipt

import com.google.firebase.firestore.FirebaseFirestore
import javax.inject.Inject

/**
 * Keeps the emails of users who asked to test invoices, one Firestore document each.
 */
class InvoiceTestersRepository @Inject constructor(private val firestore: FirebaseFirestore) {

    fun saveEmail(
        email: String,
        success: () -> Unit,
        failure: (String) -> Unit
    ) {
        firestore.collection("invoice_testers")
            .add(hashMapOf("email" to email))
            .addOnSuccessListener { success() }
            .addOnFailureListener { failure(it.message ?: "") }
    }
}
