package com.velbevel.swiftreceipt

/**
 * Readers and writers of the date array must share this exact key.
 */
const val GENERATE_STATEMENT_ACTIVITY_DATE_ARRAY_KEY = "date_array_key"
