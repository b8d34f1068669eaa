package com.velbevel.swiftreceipt

import com.velbevel.swiftreceipt.data.SharedPrefsRepository
import javax.inject.Inject

/**
 * Tells whether the new (v2) screens are used. The settings toggle stores the choice; until it is
 * set, the new version is used.
 */
class NewVersionManager @Inject constructor(
    private val sharedPrefsRepository: SharedPrefsRepository
) {
    fun shouldUseNewVersion(): Boolean = sharedPrefsRepository.isNewVersion() ?: true
}
