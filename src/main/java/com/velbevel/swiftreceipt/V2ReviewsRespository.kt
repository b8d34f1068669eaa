/*
 * Stores a user's review of the second version as a new document in the Firestore "v2_reviews"
 * collection. The outcome is reported through the given callbacks, which run asynchronously after
 * saveReview returns.
 */
package com.velbevel.swiftreceipt

import com.google.firebase.firestore.FirebaseFirestore
import javax.inject.Inject

class V2ReviewsRespository @Inject constructor(private val firestore: FirebaseFirestore) {

    fun saveReview(
        v2Preferred: Boolean,
        comment: String,
        companyName: String,
        companyEmail: String,
        companyPhone: String,
        success: () -> Unit,
        failure: (String) -> Unit
    ) {
        val data = hashMapOf(
            "v2_preferred" to v2Preferred,
            "comment" to comment,
            "companyName" to companyName,
            "companyEmail" to companyEmail,
            "companyPhone" to companyPhone
        )

        // add() creates a document with a generated ID on each call, so repeated submits store
        // separate reviews.
        firestore.collection("v2_reviews")
            .add(data)
            .addOnSuccessListener { success() }
            .addOnFailureListener {
                failure(it.message!!)
            }
    }
}
