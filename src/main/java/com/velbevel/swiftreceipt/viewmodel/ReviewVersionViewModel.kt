/*
 * Handles the version-review form. saveReview sends the user's choice and comments together with
 * the stored company's contact details, and onDismissClicked records a dismissal. Both report back
 * through actionState as a NavigateBack event.
 */
package com.velbevel.swiftreceipt.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.velbevel.swiftreceipt.V2ReviewsRespository
import com.velbevel.swiftreceipt.VersionReviewManager
import com.velbevel.swiftreceipt.data.SharedPrefsRepository
import com.velbevel.swiftreceipt.screens.ReviewResult
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class ReviewVersionViewModel @Inject constructor(
    private val v2ReviewsRepository: V2ReviewsRespository,
    private val sharedPrefsRepository: SharedPrefsRepository,
    private val reviewManager: VersionReviewManager
) : ViewModel() {

    val actionState = MutableLiveData<ActionState>()

    fun saveReview(result: ReviewResult) {
        // A missing company, or missing fields on it, are sent as empty strings.
        val company = sharedPrefsRepository.fetchCompany()

        reviewManager.onFilledReviewForm()

        // Failure is logged to Crashlytics, but the user still sees the thanks message, the same
        // as on success.
        v2ReviewsRepository.saveReview(
            v2Preferred = result.position,
            comment = result.comments,
            companyName = company?.name.orEmpty(),
            companyEmail = company?.email.orEmpty(),
            companyPhone = company?.phoneNo.orEmpty(),
            success = {
                actionState.value = ActionState.NavigateBack(showThanksMessage = true)
            },
            failure = {
                FirebaseCrashlytics.getInstance().log(it)
                actionState.value = ActionState.NavigateBack(showThanksMessage = true)
            }
        )
    }

    fun onDismissClicked() {
        reviewManager.onDismiss()
        // Only a dismissal skips the thanks message.
        actionState.value = ActionState.NavigateBack(showThanksMessage = false)
    }

    sealed interface ActionState {
        class NavigateBack(val showThanksMessage: Boolean) : ActionState
    }
}
