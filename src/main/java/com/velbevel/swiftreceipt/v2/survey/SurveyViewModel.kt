/*
 * Runs a single-choice survey screen: on creation it logs a launch event, marks the survey as seen
 * and lists four reasons in random order with "Other" appended last. Selecting an item rebuilds
 * the list so only that index is marked, and remembers its title and whether "Other" was picked.
 * Submit and skip log the answer or skip, update the stored flags, and report one-off outcomes
 * through actionState.
 */
package com.velbevel.swiftreceipt.v2.survey

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.velbevel.swiftreceipt.EventLogger
import com.velbevel.swiftreceipt.data.SharedPrefsRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class SurveyViewModel @Inject constructor(
    private val mixpanel: EventLogger,
    private val sharedPrefsRepository: SharedPrefsRepository,
    private val surveyFeatureManager: SurveyFeatureManager
) : ViewModel() {

    /**
     * With no replay or buffer, each emit waits until current collectors receive it, and is
     * dropped if none are collecting.
     */
    val actionState = MutableSharedFlow<ActionState>()

    val isActive = MutableStateFlow(false)

    val otherText = MutableStateFlow<FormField.Others>(FormField.Others())
    private val othersVal get() = otherText.value

    private var isOtherSelected: Boolean = false
    val surveyItems: MutableStateFlow<List<SurveyModel>>

    sealed class ActionState {
        data object OnSkipClicked : ActionState()
        data object NavToSuccessScreen : ActionState()
        data class ShowError(val error: String) : ActionState()
    }

    private var selectedSurveyItem: String? = null

    init {
        mixpanel.trackEvent("survey-screen-launched")
        sharedPrefsRepository.setUserHasSeenSurvey()
        val list = mutableListOf(
            SurveyModel("Customers making fraudulent payment", false),
            SurveyModel("Losing your goods due to theft or fire or damages", false),
            SurveyModel("Not being able to get bookings online", false),
            SurveyModel("Not knowing how to find customers online", false),
        )
        // Only the four fixed reasons are shuffled, so "Other" keeps its index.
        list.shuffle()
        // The "Other" option always stays last, at index 4
        list.add(SurveyModel("Other (Please specify below)", false))
        surveyItems = MutableStateFlow(list)
    }

    /**
     * Every item is rebuilt with a fresh selection flag, so at most one is selected; for example,
     * it = 2 marks only the third item and leaves isOtherSelected false. An index outside 0..4
     * selects nothing but still sets isActive.
     */
    fun userSurveyItemSelector(it: Int) {
        viewModelScope.launch {
            val list = mutableListOf<SurveyModel>()
            surveyItems.value.forEachIndexed { index, surveyModel ->
                if (index == it) {
                    selectedSurveyItem = surveyModel.title
                    list.add(SurveyModel(surveyModel.title, true))
                } else {
                    list.add(SurveyModel(surveyModel.title, false))
                }
                isActive.emit(true)
                isOtherSelected = it == 4
            }
            surveyItems.emit(list)
        }
    }

    fun onSkipClicked() {
        viewModelScope.launch {
            // The event is sent before the stored skip counter is incremented.
            mixpanel.trackEvent("survey-skipped", mapOf("survey-skip-count" to surveyFeatureManager.skipCount.toString()))
            sharedPrefsRepository.incrementSurveySkipCounter()
            actionState.emit(ActionState.OnSkipClicked)
        }
    }

    fun onSubmitClicked() {
        viewModelScope.launch {
            // Only an empty string is rejected here; a reason of spaces passes isEmpty.
            if (isOtherSelected && othersVal.text.isEmpty()) {
                actionState.emit(ActionState.ShowError("Enter a valid reason"))
            } else {
                mixpanel.trackEvent("survey-submitted", mapOf(
                    "reason" to selectedSurveyItem.toString(),
                    "additionalInfo" to othersVal.text
                ))
                sharedPrefsRepository.setUserHasSubmittedSurvey()
                actionState.emit(ActionState.NavToSuccessScreen)
            }
        }
    }

    fun onFormFieldChanged(text: String, field: FormField) {
        when (field) {
            is FormField.Others -> {
                // copy keeps the existing error value and replaces only the text.
                otherText.value = othersVal.copy(text = text)
            }
        }
    }

    sealed class FormField {
        abstract val text: String
        abstract val error: String?
        data class Others(
            override val text: String = "",
            override val error: String? = null
        ) : FormField()
    }
}
