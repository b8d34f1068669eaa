package com.velbevel.swiftreceipt

import com.velbevel.swiftreceipt.data.SharedPrefsRepository
import javax.inject.Inject
import javax.inject.Singleton

private const val SESSIONS_IN_ONE_RUN = 0

@Singleton
class VersionReviewManager @Inject constructor(
    private val sharedPrefsRepository: SharedPrefsRepository
) {

    // Values from session will help to track how many times
    // the review form needs to be displayed in a single run.
    private var session = 0

    fun onDismiss() {
        sharedPrefsRepository.incrementNewVersionReviewDismissCounter()
    }

    fun onFilledReviewForm() {
        sharedPrefsRepository.saveFilledNewVersionReviewValue()
    }

    fun shouldShow(): Boolean {
        val dismissedFewerThanTwice = sharedPrefsRepository.fetchNewVersionReviewDismissCounter() < 2

        // show only while the form was dismissed fewer than 2 times,
        // and only once per run
        val shouldShow = dismissedFewerThanTwice && session == SESSIONS_IN_ONE_RUN
        // Every call increments, so only the first call per process can return true. If the
        // dismiss limit blocks that call, later calls in the same run still return false.
        session++

        return shouldShow
    }
}
