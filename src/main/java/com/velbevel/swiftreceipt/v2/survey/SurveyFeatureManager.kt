/*
 * Decides whether to show the survey: never after a submission, not once it has been seen and
 * skipped at least twice, and otherwise per the show_survey_screen remote config flag.
 */
package com.velbevel.swiftreceipt.v2.survey

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.velbevel.swiftreceipt.data.SharedPrefsRepository
import javax.inject.Inject

class SurveyFeatureManager @Inject constructor(
    private val remoteConfig: FirebaseRemoteConfig,
    private val sharedPrefsRepository: SharedPrefsRepository
) {

    var skipCount = 0

    fun shouldShowSurvey(): Boolean {
        if (hasUserSubmittedSurvey()) {
            return false
        }
        // The && short-circuits, so hasSkippedTwice runs and bumps skipCount only once the survey
        // has been seen.
        if (sharedPrefsRepository.hasUserSeenSurvey() && hasSkippedTwice()) {
            return false
        }
        return remoteConfig.getBoolean("show_survey_screen")
    }

    private fun hasSkippedTwice(): Boolean {
        val skippedTwice = sharedPrefsRepository.fetchSurveySkipCounter() >= 2
        skipCount++
        return skippedTwice
    }

    private fun hasUserSubmittedSurvey() = sharedPrefsRepository.hasUserSubmittedSurvey()
}
