package com.velbevel.swiftreceipt.components

/**
 * Has no constructor parameters or members, so it holds no state.
 */
class SurveyItemView
