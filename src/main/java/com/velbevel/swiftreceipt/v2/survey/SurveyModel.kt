package com.velbevel.swiftreceipt.v2.survey

/**
 * Holds one survey option's display title and whether it is selected.
 */
data class SurveyModel(val title: String, val isSelected: Boolean)
