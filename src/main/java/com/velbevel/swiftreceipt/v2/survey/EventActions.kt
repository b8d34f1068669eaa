/*
 * User actions from the survey screen: skipping, submitting, editing a form field's text, or
 * choosing a survey by its index.
 */
package com.velbevel.swiftreceipt.v2.survey

sealed class EventActions{
    object OnSkip : EventActions()
    object OnSubmitClicked : EventActions()
    data class FormFieldChanged(val s: String, val field: SurveyViewModel.FormField) :
        EventActions()
    data class OnSurveySelected(val index: Int) : EventActions()
}
